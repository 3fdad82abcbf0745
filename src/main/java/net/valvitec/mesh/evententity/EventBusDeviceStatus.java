package net.valvitec.mesh.evententity;

import e.i.c.b0.b_2;

/**
 * Per-device status update. devId is a String and deviceId is an int; they are separate fields,
 * and neither is derived from the other.
 */
public class EventBusDeviceStatus {
    @b_2("devId")
    public String devId;
    @b_2("value")
    public double value;
    /**
     * Two key names are listed for this one field.
     */
    @b_2(value = "json_key_name", alternate = "jsonkey")
    public String jsonKeyName;
    @b_2("device_id")
    public int deviceId;
    @b_2("btn_idx")
    public int btnIdx;
    /**
     * Primitive ints default to 0 when unset, so a 0 here cannot be told apart from a missing
     * value.
     */
    @b_2("isfrom")
    public int isFrom;
    @b_2("status")
    public EventBusDeviceInfraredStatus infraredStatus;
    @b_2("rawData")
    public EventBusDeviceStatusRawData rawData;
    @b_2("online")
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
