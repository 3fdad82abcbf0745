/*
 * Gson holder for two device lists returned together, read from the keys
 * roomLayoutIotDeviceCurrent and roomLayoutIotDeviceOther. It is not Parcelable and does nothing
 * beyond storing the lists. The two-argument constructor keeps the passed lists themselves, not
 * copies, so later changes by the caller show through the getters.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomLayoutIotDevice {
    @SerializedName("roomLayoutIotDeviceCurrent")
    public List<Device> roomLayoutIotDeviceCurrent;
    @SerializedName("roomLayoutIotDeviceOther")
    public List<Device> roomLayoutIotDeviceOther;

    public RoomLayoutIotDevice() {
    }

    public RoomLayoutIotDevice(List<Device> roomLayoutIotDeviceCurrent, List<Device> roomLayoutIotDeviceOther) {
        this.roomLayoutIotDeviceCurrent = roomLayoutIotDeviceCurrent;
        this.roomLayoutIotDeviceOther = roomLayoutIotDeviceOther;
    }

    public List<Device> getRoomLayoutIotDeviceCurrent() {
        return roomLayoutIotDeviceCurrent;
    }

    public List<Device> getRoomLayoutIotDeviceOther() {
        return roomLayoutIotDeviceOther;
    }

    public void setRoomLayoutIotDeviceCurrent(List<Device> roomLayoutIotDeviceCurrent) {
        this.roomLayoutIotDeviceCurrent = roomLayoutIotDeviceCurrent;
    }

    public void setRoomLayoutIotDeviceOther(List<Device> roomLayoutIotDeviceOther) {
        this.roomLayoutIotDeviceOther = roomLayoutIotDeviceOther;
    }
}
