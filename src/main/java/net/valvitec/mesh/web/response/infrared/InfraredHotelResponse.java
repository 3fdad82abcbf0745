/*
 * Reply type whose JSON "data" array becomes a list of InfraredHotelControl entries, next to the
 * inherited BaseResponse fields.
 */
package net.valvitec.mesh.web.response.infrared;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.InfraredHotelControl;
import net.valvitec.mesh.web.base.BaseResponse;

public class InfraredHotelResponse extends BaseResponse {

    /**
     * Null when the reply carries no "data" key. An empty array gives an empty list instead.
     */
    @SerializedName("data")
    public List<InfraredHotelControl> infraredHotelControls;

    public List<InfraredHotelControl> getInfraredHotelControls() {
        return infraredHotelControls;
    }

    public void setInfraredHotelControls(List<InfraredHotelControl> infraredHotelControls) {
        this.infraredHotelControls = infraredHotelControls;
    }
}
