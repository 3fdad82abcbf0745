/*
 * Reply type whose JSON "data" array becomes a list of InfraredKey entries. The field is typed as
 * the List interface.
 */
package net.valvitec.mesh.web.response.infrared;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.web.base.BaseResponse;

public class InfraredKeyResponse extends BaseResponse {

    /**
     * Null if "data" is absent from the reply.
     */
    @SerializedName("data")
    public List<InfraredKey> infraredKeys;

    public List<InfraredKey> getInfraredKeys() {
        return infraredKeys;
    }

    public void setInfraredKeys(List<InfraredKey> infraredKeys) {
        this.infraredKeys = infraredKeys;
    }
}
