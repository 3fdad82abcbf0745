package net.valvitec.mesh.web.response.version;

import e.i.c.b0.b_2;

import net.valvitec.mesh.entity.Version;
import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Carries a single Version, which stays null until set.
 */
public class VersionResponse extends BaseResponse{

    @b_2("data")
    public Version version;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
