/*
 * Envelope whose data array becomes the floor list; getFloors gives null rather than an empty list
 * when data is absent.
 */
package net.valvitec.mesh.web.response.floor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Floor;
import net.valvitec.mesh.web.base.BaseResponse;

public class FloorListResponse extends BaseResponse {

    @SerializedName("data")
    public List<Floor> floors;

    public List<Floor> getFloors() {
        return floors;
    }
}
