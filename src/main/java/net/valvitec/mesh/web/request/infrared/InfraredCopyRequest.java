/*
 * Carries an infrared copy body that Gson binds from three JSON keys. The getters and setters only
 * read and write the public fields.
 */
package net.valvitec.mesh.web.request.infrared;

import com.google.gson.annotations.SerializedName;

public class InfraredCopyRequest {

    /**
     * The JSON key is camel-case devId, unlike the snake-case keys beside it, so clients must send
     * it spelled exactly this way.
     */
    @SerializedName("devId")
    public String devId;

    /**
     * Primitive int, so a missing key leaves 0, which looks the same as an explicit 0.
     */
    @SerializedName("hotel_irremotes_id")
    public int hotelIrremotesId;

    @SerializedName("name")
    public String name;

    public String getDevId() {
        return this.devId;
    }

    public int getHotelIrremotesId() {
        return this.hotelIrremotesId;
    }

    public String getName() {
        return this.name;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setHotelIrremotesId(int hotelIrremotesId) {
        this.hotelIrremotesId = hotelIrremotesId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
