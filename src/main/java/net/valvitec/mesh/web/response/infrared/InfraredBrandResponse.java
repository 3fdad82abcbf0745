/*
 * Reply type whose JSON "data" array becomes a list of InfraredBrand entries, next to the
 * inherited BaseResponse fields.
 */
package net.valvitec.mesh.web.response.infrared;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.InfraredBrand;
import net.valvitec.mesh.web.base.BaseResponse;

public class InfraredBrandResponse extends BaseResponse {

    /**
     * Null when the reply carries no "data" key.
     */
    @SerializedName("data")
    public List<InfraredBrand> infraredBrands;

    public List<InfraredBrand> getInfraredBrands() {
        return infraredBrands;
    }

    public void setInfraredBrands(List<InfraredBrand> infraredBrands) {
        this.infraredBrands = infraredBrands;
    }
}
