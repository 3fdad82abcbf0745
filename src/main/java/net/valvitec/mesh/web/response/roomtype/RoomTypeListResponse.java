/*
 * Holds a parsed room-type list: Gson fills roomTypes from the JSON "data" field, and getRoomTypes
 * returns it, null when absent.
 */
package net.valvitec.mesh.web.response.roomtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.web.base.BaseResponse;

public class RoomTypeListResponse extends BaseResponse {

    @SerializedName("data")
    public List<RoomType> roomTypes;

    public List<RoomType> getRoomTypes() {
        return roomTypes;
    }
}
