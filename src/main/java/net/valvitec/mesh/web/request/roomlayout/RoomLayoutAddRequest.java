package net.valvitec.mesh.web.request.roomlayout;

import e.i.c.b0.b_2;

/**
 * Pairs a room id with a layout name. The name is stored as given, so null or empty passes through
 * unchecked.
 */
public class RoomLayoutAddRequest {
    @b_2("room_id")
    public int roomId;
    @b_2("name")
    public String name;

    public RoomLayoutAddRequest(int roomId, String name) {
        this.roomId = roomId;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
