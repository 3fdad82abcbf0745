/*
 * Envelope whose data array is parsed into an ArrayList of Device; getDevices is null when data is
 * missing or null.
 */
package net.valvitec.mesh.web.response.device;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceListResponse extends BaseResponse {

    @SerializedName("data")
    public ArrayList<Device> devices;

    public ArrayList<Device> getDevices() {
        return devices;
    }
}
