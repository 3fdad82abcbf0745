/*
 * Holds a phone number and smsCode sent as a login request, serialized under the JSON keys named
 * in the annotations.
 */
package net.valvitec.mesh.web.request.user;

import com.google.gson.annotations.SerializedName;

public class SmsLoginRequest {

    @SerializedName("mobilePhone")
    public String mobilePhone;
    @SerializedName("smsCode")
    public String smsCode;

    /**
     * Leaves both fields null so the object can be filled later through the setters.
     */
    public SmsLoginRequest() {
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public SmsLoginRequest(String mobilePhone, String smsCode) {
        this.mobilePhone = mobilePhone;
        this.smsCode = smsCode;
    }
}
