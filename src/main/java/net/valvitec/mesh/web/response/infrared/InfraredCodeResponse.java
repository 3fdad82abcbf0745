/*
 * Reply type whose "data" array becomes InfraredKey entries, the same element type
 * InfraredKeyResponse uses. Here the field is declared as ArrayList.
 */
package net.valvitec.mesh.web.response.infrared;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.web.base.BaseResponse;

public class InfraredCodeResponse extends BaseResponse {

    /**
     * Declared as ArrayList, so Gson builds that concrete type and the setter accepts only an
     * ArrayList.
     */
    @SerializedName("data")
    public ArrayList<InfraredKey> infraredKeys;


    public ArrayList<InfraredKey> getInfraredKeys() {
        return infraredKeys;
    }

    public void setInfraredKeys(ArrayList<InfraredKey> infraredKeys) {
        this.infraredKeys = infraredKeys;
    }
}
