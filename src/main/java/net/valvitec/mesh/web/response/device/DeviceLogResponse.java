/*
 * Envelope whose data array is parsed into Log entries; a missing data key leaves getLogs null.
 */
package net.valvitec.mesh.web.response.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Log;
import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceLogResponse extends BaseResponse {

    @SerializedName("data")
    public List<Log> logs;

    public List<Log> getLogs() {
        return logs;
    }
}
