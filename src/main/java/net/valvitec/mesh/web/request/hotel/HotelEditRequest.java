/*
 * Request body shared by hotel add and edit, filled field by field through setters before Gson
 * serializes it.
 */
package net.valvitec.mesh.web.request.hotel;

import com.google.gson.annotations.SerializedName;

/**
 * Body of hotels/add and hotels/set. hotelId stays null when adding, so the key is left out.
 */
public class HotelEditRequest {

    /**
     * Integer rather than int, so it can stay null; Gson leaves null fields out by default.
     */
    @SerializedName("hotel_id")
    public Integer hotelId;
    @SerializedName("name")
    public String name;
    @SerializedName("contact")
    public String contact;
    @SerializedName("tel")
    public String tel;
    /**
     * The doubles are always sent, as 0.0 when their setters are not called.
     */
    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;
    @SerializedName("distance")
    public double distance;
    @SerializedName("address")
    public String address;

    public void setHotelId(int hotelId) {
        // This autoboxing is the only way hotel_id gets a value and so appears in the JSON.
        this.hotelId = hotelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
