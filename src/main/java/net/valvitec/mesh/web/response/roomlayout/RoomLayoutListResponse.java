/*
 * Envelope whose data array becomes RoomLayout entries; getRoomLayouts returns the parsed list as
 * is, or null when the answer has no data.
 */
package net.valvitec.mesh.web.response.roomlayout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.web.base.BaseResponse;

public class RoomLayoutListResponse extends BaseResponse {

    @SerializedName("data")
    public List<RoomLayout> roomLayouts;

    public List<RoomLayout> getRoomLayouts() {
        return roomLayouts;
    }
}
