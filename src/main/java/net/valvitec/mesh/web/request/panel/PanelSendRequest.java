/*
 * Carries a panel send body that Gson binds from device_id, key_name and room_id. The accessors
 * only read and write the public fields.
 */
package net.valvitec.mesh.web.request.panel;

import com.google.gson.annotations.SerializedName;

public class PanelSendRequest {

    /**
     * deviceId and roomId are primitive ints, so a body missing either key yields 0 instead of
     * null; keyName stays null.
     */
    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("key_name")
    public String keyName;

    @SerializedName("room_id")
    public int roomId;

    public int getDeviceId() {
        return this.deviceId;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
