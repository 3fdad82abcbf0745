package net.valvitec.mesh.evententity;

import e.i.c.b0.b_2;

import java.util.List;

import net.valvitec.mesh.web.base.SocketBaseType;

public class EventBusDeviceMessageType extends SocketBaseType {

    /**
     * The status list carried by this message. It stays null until set, so check it before
     * iterating.
     */
    @b_2("data")
    public List<EventBusDeviceStatus> deviceStatuses;

    public List<EventBusDeviceStatus> getDeviceStatuses() {
        return deviceStatuses;
    }

    public void setDeviceStatuses(List<EventBusDeviceStatus> deviceStatuses) {
        this.deviceStatuses = deviceStatuses;
    }

}
