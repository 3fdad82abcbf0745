/*
 * Holds one device status entry from a socket message, with identifiers, a numeric value, the key
 * it belongs to, and optional nested infrared status and raw data objects. The primitive fields
 * default to 0 when their key is absent, while the nested objects stay null.
 */
package net.valvitec.mesh.evententity;

import com.google.gson.annotations.SerializedName;

public class EventBusDeviceStatus {
    @SerializedName("devId")
    public String devId;
    @SerializedName("value")
    public double value;
    /**
     * Gson accepts either "json_key_name" or "jsonkey" when reading, but always writes
     * "json_key_name".
     */
    @SerializedName(value = "json_key_name", alternate = "jsonkey")
    public String jsonKeyName;
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("btn_idx")
    public int btnIdx;
    @SerializedName("isfrom")
    public int isFrom;
    /**
     * The JSON key "status" maps to an EventBusDeviceInfraredStatus object here, and it is null
     * whenever the message has no such key.
     */
    @SerializedName("status")
    public EventBusDeviceInfraredStatus infraredStatus;
    @SerializedName("rawData")
    public EventBusDeviceStatusRawData rawData;
    @SerializedName("online")
    public int online;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getJsonKeyName() {
        return jsonKeyName;
    }

    public void setJsonKeyName(String jsonKeyName) {
        this.jsonKeyName = jsonKeyName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getBtnIdx() {
        return btnIdx;
    }

    public void setBtnIdx(int btnIdx) {
        this.btnIdx = btnIdx;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public EventBusDeviceInfraredStatus getInfraredStatus() {
        return infraredStatus;
    }

    public void setInfraredStatus(EventBusDeviceInfraredStatus infraredStatus) {
        this.infraredStatus = infraredStatus;
    }

    public EventBusDeviceStatusRawData getRawData() {
        return rawData;
    }

    public void setRawData(EventBusDeviceStatusRawData rawData) {
        this.rawData = rawData;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }


}
