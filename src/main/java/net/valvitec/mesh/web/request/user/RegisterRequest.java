package net.valvitec.mesh.web.request.user;

import e.i.c.b0.b_2;

/**
 * Has no no-argument constructor. Every instance is built through the three-argument constructor,
 * which sets all fields.
 */
public class RegisterRequest {

    @b_2("username")
    public String username;
    @b_2("smsCode")
    public String smsCode;
    @b_2("password")
    public String password;

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Arguments are stored as given. Null or empty values are not checked here.
     */
    public RegisterRequest(String username, String smsCode, String password) {
        this.username = username;
        this.smsCode = smsCode;
        this.password = password;
    }
}
