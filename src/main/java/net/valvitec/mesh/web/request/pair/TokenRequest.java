package net.valvitec.mesh.web.request.pair;

import e.i.c.b0.b_2;

/**
 * room_id is a primitive int, so a request built without setting it carries 0.
 */
public class TokenRequest {

    @b_2("room_id")
    public int room_id;

    public int getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
