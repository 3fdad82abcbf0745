package net.valvitec.mesh.web.request.roomscene;

import e.i.c.b0.b_2;

public class RoomTypeSceneRunRequest {
    @b_2("room_id")
    public int roomId;
    @b_2("roomtype_scenes_id")
    public int roomTypeScenesId;

    public RoomTypeSceneRunRequest() {}

    public int getRoomId() {
        return this.roomId;
    }

    public int getRoomTypeScenesId() {
        return this.roomTypeScenesId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomTypeScenesId(int roomTypeScenesId) {
        this.roomTypeScenesId = roomTypeScenesId;
    }

    /**
     * Takes the scene id first and the room id second, the reverse of the field order. Both are
     * int, so swapped arguments still compile.
     */
    public RoomTypeSceneRunRequest(int roomTypeScenesId, int roomId) {
        this.roomTypeScenesId = roomTypeScenesId;
        this.roomId = roomId;
    }
}
