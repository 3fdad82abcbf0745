/*
 * Holds an infrared remote saved at hotel level that Gson fills from JSON: its id, name, icon URL
 * and the name of its source room.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An infrared remote saved to the hotel, with the room it was copied from.
 */
public class InfraredHotelControl {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("roomName")
    public String roomName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRoomName() {
        return roomName;
    }
}
