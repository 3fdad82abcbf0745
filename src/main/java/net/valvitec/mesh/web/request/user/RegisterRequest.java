/*
 * Holds the values a client sends to register an account: username, smsCode and password. Gson
 * reads and writes each field under the JSON key in its annotation, so renaming a Java field
 * leaves the wire format unchanged.
 */
package net.valvitec.mesh.web.request.user;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("smsCode")
    public String smsCode;
    @SerializedName("password")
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
     * This is the only constructor, so code that builds a request must pass all three values in
     * this order. The public fields can still be changed afterwards.
     */
    public RegisterRequest(String username, String smsCode, String password) {
        this.username = username;
        this.smsCode = smsCode;
        this.password = password;
    }
}
