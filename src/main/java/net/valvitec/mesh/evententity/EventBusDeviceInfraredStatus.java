/*
 * Holds the JSON "status" object of a device event: an irsendcode string plus wind_speed, temp,
 * AON and mode values.
 */
package net.valvitec.mesh.evententity;

import com.google.gson.annotations.SerializedName;

public class EventBusDeviceInfraredStatus {
    @SerializedName("irsendcode")
    public String irsendcode;
    /**
     * The numeric fields are boxed Integers, so a key that is missing from the JSON stays null and
     * can be told apart from a real 0.
     */
    @SerializedName("wind_speed")
    public Integer windSpeed;
    @SerializedName("temp")
    public Integer temp;
    @SerializedName("AON")
    public Integer aon;
    @SerializedName("mode")
    public Integer mode;

    public String getIrsendcode() {
        return irsendcode;
    }

    public void setIrsendcode(String irsendcode) {
        this.irsendcode = irsendcode;
    }

    public Integer getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Integer windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Integer getTemp() {
        return temp;
    }

    public void setTemp(Integer temp) {
        this.temp = temp;
    }

    public Integer getAon() {
        return aon;
    }

    public void setAon(Integer aon) {
        this.aon = aon;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }
}
