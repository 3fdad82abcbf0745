/*
 * Body for editing a member chosen by id; nickname, role and enabled state are sent together.
 */
package net.valvitec.mesh.web.request.member;

import com.google.gson.annotations.SerializedName;

public class MemberEditRequest {

    @SerializedName("id")
    public int id;
    @SerializedName("nickname")
    public String nickname;
    /**
     * Integer, so a null role leaves roles_id out of the JSON.
     */
    @SerializedName("roles_id")
    public Integer rolesId;
    /**
     * 1 enabled, 0 disabled.
     */
    @SerializedName("state")
    public int state;

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRolesId(Integer rolesId) {
        this.rolesId = rolesId;
    }

    /**
     * If this is never called, state goes out as 0, disabled.
     */
    public void setState(int state) {
        this.state = state;
    }
}
