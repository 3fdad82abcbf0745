/*
 * Holds a room id and a name for a new room layout, read and written as JSON under the keys
 * "room_id" and "name" that the annotations fix.
 */
package net.valvitec.mesh.web.request.roomlayout;

import com.google.gson.annotations.SerializedName;

public class RoomLayoutAddRequest {
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("name")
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
