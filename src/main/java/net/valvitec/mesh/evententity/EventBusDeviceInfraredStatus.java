package net.valvitec.mesh.evententity;

import e.i.c.b0.b_2;

/**
 * Every numeric field is Integer, not int, so an unset field stays null. Unboxing one without a
 * null check throws NullPointerException.
 */
public class EventBusDeviceInfraredStatus {
    @b_2("irsendcode")
    public String irsendcode;
    @b_2("wind_speed")
    public Integer windSpeed;
    @b_2("temp")
    public Integer temp;
    @b_2("AON")
    public Integer aon;
    @b_2("mode")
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
