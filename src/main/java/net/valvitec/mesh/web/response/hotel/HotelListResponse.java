/*
 * Envelope whose data array becomes the hotel list, or null when the answer carries no data.
 */
package net.valvitec.mesh.web.response.hotel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.web.base.BaseResponse;

public class HotelListResponse extends BaseResponse {

    @SerializedName("data")
    public List<Hotel> hotels;

    public List<Hotel> getHotels() {
        return hotels;
    }
}
