/*
 * Builds a control command for one pin of one device: the outer object names the room, device and
 * pin, and the nested Command carries a code, a numeric value and a key name, all bound to
 * snake_case JSON keys by Gson.
 */
package net.valvitec.mesh.web.request.device;

import com.google.gson.annotations.SerializedName;

/**
 * 设备控制请求参数
 */
public class DeviceSendRequest {

    // 房间ID
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("iotpins_id")
    public int iotPinsId;
    @SerializedName("command")
    public Command command;

    public DeviceSendRequest() {
    }

    /**
     * Leaves roomId at 0; callers that need a room must call setRoomId after constructing.
     */
    public DeviceSendRequest(int deviceId, int iotPinsId, Command command) {
        this.deviceId = deviceId;
        this.iotPinsId = iotPinsId;
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getIotPinsId() {
        return iotPinsId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setIotPinsId(int iotPinsId) {
        this.iotPinsId = iotPinsId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Command has only a three-argument constructor, so code that builds a command always supplies
     * code, value and keyName together.
     */
    public static class Command {
        @SerializedName("code")
        public String code;
        /**
         * A long, wider than the int ids above, so it can carry values beyond int range.
         */
        @SerializedName("value")
        public long value;
        @SerializedName("key_name")
        public String keyName;

        public Command(String code, long value, String keyName) {
            this.code = code;
            this.value = value;
            this.keyName = keyName;
        }

        public String getCode() {
            return code;
        }

        public String getKeyName() {
            return keyName;
        }

        public long getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }
}
