/*
 * Body for password login; both fields are set once by the constructor and sent as username and
 * password.
 */
package net.valvitec.mesh.web.request.user;

import com.google.gson.annotations.SerializedName;

/**
 * Password login. The password arrives already hashed by the caller.
 */
public class LoginRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
