/*
 * Carries an infrared study body that Gson binds. It names a device both by a string devId and by
 * an int device_id, and adds key_name and name strings.
 */
package net.valvitec.mesh.web.request.infrared;

import com.google.gson.annotations.SerializedName;

public class InfraredStudyRequest {

    @SerializedName("devId")
    public String devId;

    /**
     * Primitive int, so a missing device_id parses as 0, while absent string keys leave their
     * fields null.
     */
    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("key_name")
    public String keyName;

    @SerializedName("name")
    public String name;

    public String getDevId() {
        return this.devId;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public String getName() {
        return this.name;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
