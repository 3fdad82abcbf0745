/*
 * Holds the values a client sends to change a password: mobilePhone, smsCode and the new password,
 * each under the JSON key in its annotation.
 */
package net.valvitec.mesh.web.request.user;

import com.google.gson.annotations.SerializedName;

public class UpdatePwdRequest {

    @SerializedName("mobilePhone")
    public String mobilePhone;
    @SerializedName("smsCode")
    public String smsCode;
    @SerializedName("password")
    public String password;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * This is the only constructor, so callers must supply all three values in this order. Passing
     * smsCode and password in swapped order would still compile, since both are strings.
     */
    public UpdatePwdRequest(String mobilePhone, String smsCode, String password) {
        this.mobilePhone = mobilePhone;
        this.smsCode = smsCode;
        this.password = password;
    }
}
