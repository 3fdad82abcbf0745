/*
 * Carries a token request body whose single room_id key Gson binds to a primitive int, which stays
 * 0 when the key is absent.
 */
package net.valvitec.mesh.web.request.pair;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("room_id")
    public int room_id;

    public int getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
