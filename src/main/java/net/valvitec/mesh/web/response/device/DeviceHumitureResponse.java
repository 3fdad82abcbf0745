/*
 * Reply type whose JSON "data" array becomes a list of Humiture entries, next to the fields
 * inherited from BaseResponse.
 */
package net.valvitec.mesh.web.response.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Humiture;
import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceHumitureResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    public List<Humiture> humitures;

    public List<Humiture> getHumitures() {
        return humitures;
    }

    public void setHumitures(List<Humiture> humitures) {
        this.humitures = humitures;
    }

}
