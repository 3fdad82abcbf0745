/*
 * Holds one logged sensor reading that Gson fills from JSON: a time string and a numeric value.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One logged reading of a temperature/humidity sensor.
 */
public class Humiture {

    @SerializedName("time")
    public String time;
    @SerializedName("value")
    public double value;

    public String getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }
}
