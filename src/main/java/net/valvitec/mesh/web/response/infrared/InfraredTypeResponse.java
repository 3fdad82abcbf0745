/*
 * Reply type whose JSON "data" array becomes a list of InfraredType entries, next to the inherited
 * BaseResponse fields.
 */
package net.valvitec.mesh.web.response.infrared;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.InfraredType;
import net.valvitec.mesh.web.base.BaseResponse;

public class InfraredTypeResponse extends BaseResponse {

    /**
     * Null if "data" is absent from the reply.
     */
    @SerializedName("data")
    public List<InfraredType> infraredTypes;

    public List<InfraredType> getInfraredTypes() {
        return infraredTypes;
    }

    public void setInfraredTypes(List<InfraredType> infraredTypes) {
        this.infraredTypes = infraredTypes;
    }

}
