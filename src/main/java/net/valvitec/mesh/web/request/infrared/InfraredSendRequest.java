/*
 * Carries an infrared send body that Gson binds, mixing snake-case and camel-case JSON keys. Every
 * numeric field is an Integer, so any id the client leaves out stays null rather than becoming 0.
 */
package net.valvitec.mesh.web.request.infrared;

import com.google.gson.annotations.SerializedName;

public class InfraredSendRequest {

    @SerializedName("brand_id")
    public Integer brandId;

    /**
     * bridgeId and devId use camel-case keys, while the other keys are snake-case. Gson fills each
     * field only when its key is spelled exactly as annotated.
     */
    @SerializedName("bridgeId")
    public String bridgeId;

    @SerializedName("devId")
    public String devId;

    @SerializedName("device_id")
    public Integer deviceId;

    /**
     * key_name arrives as free text; nothing in this class checks it against stored keys.
     */
    @SerializedName("key_name")
    public String keyName;

    @SerializedName("room_id")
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
