/*
 * Carries a panel sync body whose device_id and room_id Gson binds to primitive ints, so either
 * missing key leaves that field at 0.
 */
package net.valvitec.mesh.web.request.panel;

import com.google.gson.annotations.SerializedName;

public class PanelSyncRequest {

    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("room_id")
    public int roomId;

    public int getDeviceId() {
        return this.deviceId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
