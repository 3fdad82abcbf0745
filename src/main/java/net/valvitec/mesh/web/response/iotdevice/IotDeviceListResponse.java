package net.valvitec.mesh.web.response.iotdevice;

import e.i.c.b0.b_2;

import java.util.ArrayList;

import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.web.base.BaseResponse;

public class IotDeviceListResponse extends BaseResponse {

    /**
     * Declared as ArrayList, so only an ArrayList or a subclass can be assigned.
     */
    @b_2("data")
    public ArrayList<IotDevice> iotDevices;

    public ArrayList<IotDevice> getIotDevices() {
        return iotDevices;
    }

    public void setIotDevices(ArrayList<IotDevice> iotDevices) {
        this.iotDevices = iotDevices;
    }
}
