/*
 * Envelope whose data array becomes Role entries, a list a role picker can show; null without
 * data.
 */
package net.valvitec.mesh.web.response.role;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Role;
import net.valvitec.mesh.web.base.BaseResponse;

public class RoleListResponse extends BaseResponse {

    @SerializedName("data")
    public List<Role> roles;

    public List<Role> getRoles() {
        return roles;
    }
}
