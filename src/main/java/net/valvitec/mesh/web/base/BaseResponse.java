/*
 * Gson base of every response envelope: subclasses add the typed data field, and callers check
 * isSuccess before reading it.
 */
package net.valvitec.mesh.web.base;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every REST answer: {code, msg, data}. Code 0 is success. The subclasses declare
 * their own "data" field, so this class holds none; T only lets callers write BaseResponse<?>.
 */
public class BaseResponse<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        // An answer with no code key also passes, since the int stays 0.
        return code == 0;
    }
}
