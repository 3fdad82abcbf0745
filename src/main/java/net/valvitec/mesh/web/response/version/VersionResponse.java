/*
 * Reply that wraps a single Version object, which Gson reads from the JSON key data.
 */
package net.valvitec.mesh.web.response.version;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.entity.Version;
import net.valvitec.mesh.web.base.BaseResponse;

public class VersionResponse extends BaseResponse{

    /**
     * Stays null if the reply has no data key.
     */
    @SerializedName("data")
    public Version version;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
