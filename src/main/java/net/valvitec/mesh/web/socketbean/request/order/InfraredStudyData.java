/*
 * Payload with msgtype 1 and objtype 6. Its only own field is key_name, which stays null until
 * setKeyName is called.
 */
package net.valvitec.mesh.web.socketbean.request.order;

import com.google.gson.annotations.SerializedName;

public class InfraredStudyData extends BaseData {

    @SerializedName("key_name")
    public String keyName;

    public InfraredStudyData(long deviceId) {
        super(deviceId, 1, 6);
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
