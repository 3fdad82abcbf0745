/*
 * Envelope whose data object is parsed as a single Room; getRoom is null when data is absent.
 */
package net.valvitec.mesh.web.response.room;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.web.base.BaseResponse;

public class RoomInfoResponse extends BaseResponse {

    @SerializedName("data")
    public Room room;

    public Room getRoom() {
        return room;
    }
}
