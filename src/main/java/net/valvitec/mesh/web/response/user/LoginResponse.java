/*
 * Envelope whose data object carries the token and a User; of the user only the id is parsed, and
 * any other key is dropped.
 */
package net.valvitec.mesh.web.response.user;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Answer of the password and SMS logins: data holds the session token and the user.
 */
public class LoginResponse extends BaseResponse {

    /**
     * Null when the answer has no data key, so callers check isSuccess before getData.
     */
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("token")
        public String token;

        @SerializedName("user")
        public User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {

        @SerializedName("id")
        public int id;

        public int getId() {
            return id;
        }
    }
}
