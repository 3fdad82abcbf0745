/*
 * Reply type whose JSON "data" array becomes an ArrayList of IotDevice entries, next to the
 * inherited BaseResponse fields.
 */
package net.valvitec.mesh.web.response.iotdevice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.web.base.BaseResponse;

public class IotDeviceListResponse extends BaseResponse {

    /**
     * The concrete ArrayList type means the setter rejects other List types.
     */
    @SerializedName("data")
    public ArrayList<IotDevice> iotDevices;

    public ArrayList<IotDevice> getIotDevices() {
        return iotDevices;
    }

    public void setIotDevices(ArrayList<IotDevice> iotDevices) {
        this.iotDevices = iotDevices;
    }
}
