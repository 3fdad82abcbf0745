/*
 * Body for adding a floor to a hotel; both fields are filled by setters, and an unset hotelId goes
 * out as 0.
 */
package net.valvitec.mesh.web.request.floor;

import com.google.gson.annotations.SerializedName;

public class FloorAddRequest {

    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("name")
    public String name;

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
