/*
 * Request body that sends one key code to a device in a room, naming the device by a string id
 * rather than the numeric id used by DeviceSendRequest.
 */
package net.valvitec.mesh.web.request.device;

import com.google.gson.annotations.SerializedName;

/**
 * 设备控制请求参数
 */
public class DigitalTvSendRequest {

    @SerializedName("room_id")
    public int roomId;
    @SerializedName("devId")
    public String devId;
    /**
     * Field key is an int although its JSON key is key_name, which Command in DeviceSendRequest
     * sends as a string.
     */
    @SerializedName("key_name")
    public int key;

    public DigitalTvSendRequest(int roomId, String devId, int key) {
        this.roomId = roomId;
        this.devId = devId;
        this.key = key;
    }

    public String getDevId() {
        return devId;
    }

    public int getKey() {
        return key;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public DigitalTvSendRequest() {
    }

}
