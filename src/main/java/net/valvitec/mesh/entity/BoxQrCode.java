/*
 * Holds a box code and a room name, read from and written to JSON under the keys boxCode and room;
 * the no-argument constructor lets Gson create it.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class BoxQrCode {

    @SerializedName("boxCode")
    public String boxCode;
    @SerializedName("room")
    public String room;

    public BoxQrCode() {
    }

    public BoxQrCode(String boxCode, String room) {
        this.boxCode = boxCode;
        this.room = room;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
