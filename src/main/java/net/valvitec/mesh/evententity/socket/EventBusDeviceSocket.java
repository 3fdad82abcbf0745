/*
 * Wraps one socket event. It carries an integer type plus three optional payload slots, one for
 * each kind of event named by the constants.
 */
package net.valvitec.mesh.evententity.socket;

import com.google.gson.annotations.SerializedName;

public class EventBusDeviceSocket {
    /**
     * Each constant matches by name one payload field. Nothing here ties type to the payload that
     * is filled, so a reader should switch on getType and use the matching getter, treating the
     * other two as possibly null.
     */
    public static final int BRIDGE_ONLINE = 1;
    public static final int DEVICE_ONLINE = 2;
    public static final int DEVICE_STATUS = 3;

    @SerializedName("type")
    public int type;

    /**
     * The JSON keys are snake_case, unlike the camelCase Java names.
     */
    @SerializedName("bridge_online")
    public BridgeOnline bridgeOnline;
    @SerializedName("device_online")
    public DeviceOnline deviceOnline;
    @SerializedName("device_status")
    public DeviceStatus deviceStatus;

    public BridgeOnline getBridgeOnline() {
        return bridgeOnline;
    }

    public DeviceOnline getDeviceOnline() {
        return deviceOnline;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public int getType() {
        return type;
    }

    public void setBridgeOnline(BridgeOnline bridgeOnline) {
        this.bridgeOnline = bridgeOnline;
    }

    public void setDeviceOnline(DeviceOnline deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setType(int type) {
        this.type = type;
    }
}
