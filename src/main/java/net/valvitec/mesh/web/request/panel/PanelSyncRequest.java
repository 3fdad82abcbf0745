package net.valvitec.mesh.web.request.panel;

import e.i.c.b0.b_2;

/**
 * Same ids as PanelSendRequest without keyName. Both are primitive ints that read 0 when unset.
 */
public class PanelSyncRequest {

    @b_2("device_id")
    public int deviceId;

    @b_2("room_id")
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
