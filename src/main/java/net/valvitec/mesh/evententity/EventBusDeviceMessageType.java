/*
 * A socket message from JSON whose "data" array holds one EventBusDeviceStatus entry per device
 * status in the message.
 */
package net.valvitec.mesh.evententity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.web.base.SocketBaseType;

public class EventBusDeviceMessageType extends SocketBaseType {

    @SerializedName("data")
    public List<EventBusDeviceStatus> deviceStatuses;

    public List<EventBusDeviceStatus> getDeviceStatuses() {
        return deviceStatuses;
    }

    public void setDeviceStatuses(List<EventBusDeviceStatus> deviceStatuses) {
        this.deviceStatuses = deviceStatuses;
    }

}
