/*
 * Names a room type scene and a room to run it in, sent as "roomtype_scenes_id" and "room_id".
 */
package net.valvitec.mesh.web.request.roomscene;

import com.google.gson.annotations.SerializedName;

public class RoomTypeSceneRunRequest {
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("roomtype_scenes_id")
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
     * Takes the scene id first and the room id second, the reverse of the field order. Swapped
     * arguments still compile, so check the order when calling.
     */
    public RoomTypeSceneRunRequest(int roomTypeScenesId, int roomId) {
        this.roomTypeScenesId = roomTypeScenesId;
        this.roomId = roomId;
    }
}
