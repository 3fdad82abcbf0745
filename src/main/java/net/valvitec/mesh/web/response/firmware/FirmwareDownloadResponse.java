/*
 * Envelope whose data array is parsed into Firmware entries, returned as is by getData, or null
 * when absent.
 */
package net.valvitec.mesh.web.response.firmware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Firmware;
import net.valvitec.mesh.web.base.BaseResponse;

public class FirmwareDownloadResponse extends BaseResponse {

    @SerializedName("data")
    public List<Firmware> data;

    public List<Firmware> getData() {
        return data;
    }
}
