/*
 * Envelope whose data array becomes Room entries; getRooms returns that list, or null when data is
 * absent.
 */
package net.valvitec.mesh.web.response.room;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.web.base.BaseResponse;

public class RoomListResponse extends BaseResponse {

    @SerializedName("data")
    public List<Room> rooms;

    public List<Room> getRooms() {
        return rooms;
    }
}
