/*
 * Carries an infrared add body that Gson binds from device_id and hotel_id. Both are primitive
 * ints, so a missing key yields 0 rather than null.
 */
package net.valvitec.mesh.web.request.infrared;

import com.google.gson.annotations.SerializedName;

public class InfraredAddRequest {

    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("hotel_id")
    public int hotelId;

    public int getDeviceId() {
        return this.deviceId;
    }

    public int getHotelId() {
        return this.hotelId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }
}
