/*
 * Envelope whose data object is parsed as one Device; getDevice is null when data is missing.
 */
package net.valvitec.mesh.web.response.device;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceDetailResponse extends BaseResponse {

    @SerializedName("data")
    public Device device;

    public Device getDevice() {
        return device;
    }
}
