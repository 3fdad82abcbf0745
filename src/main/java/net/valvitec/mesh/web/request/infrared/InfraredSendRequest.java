package net.valvitec.mesh.web.request.infrared;

import e.i.c.b0.b_2;

/**
 * Every id here is boxed, so unset ids stay null rather than 0. PanelSendRequest differs: its
 * deviceId and roomId are primitive ints.
 */
public class InfraredSendRequest {

    @b_2("brand_id")
    public Integer brandId;

    /**
     * bridgeId and devId are Strings kept apart from the Integer deviceId. Setting one leaves the
     * others unchanged.
     */
    @b_2("bridgeId")
    public String bridgeId;

    @b_2("devId")
    public String devId;

    @b_2("device_id")
    public Integer deviceId;

    @b_2("key_name")
    public String keyName;

    @b_2("room_id")
    public Integer roomId;

    public Integer getBrandId() {
        return this.brandId;
    }

    public String getBridgeId() {
        return this.bridgeId;
    }

    public String getDevId() {
        return this.devId;
    }

    public Integer getDeviceId() {
        return this.deviceId;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public Integer getRoomId() {
        return this.roomId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBridgeId(String bridgeId) {
        this.bridgeId = bridgeId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }
}
