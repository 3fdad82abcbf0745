/*
 * Body for adding a hotel member, filled through setters before serializing; every key is sent
 * except a null role.
 */
package net.valvitec.mesh.web.request.member;

import com.google.gson.annotations.SerializedName;

public class MemberAddRequest {

    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("username")
    public String username;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("password")
    public String password;
    /**
     * Integer so a member can be sent without a role; Gson skips the key when it is null.
     */
    @SerializedName("roles_id")
    public Integer rolesId;
    /**
     * 1 enabled, 0 disabled.
     */
    @SerializedName("state")
    public int state;

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRolesId(Integer rolesId) {
        this.rolesId = rolesId;
    }

    /**
     * Without this call, state goes out as 0, a disabled member.
     */
    public void setState(int state) {
        this.state = state;
    }
}
