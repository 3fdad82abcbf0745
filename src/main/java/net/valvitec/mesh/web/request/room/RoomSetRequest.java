/*
 * Carries a room update body that Gson binds. It names the room by room_id and holds its name,
 * floor, station credentials and the same numeric and string settings as RoomAddRequest, without
 * hotel_id. Every int field is primitive, so any key left out of the body parses as 0 rather than
 * being marked missing.
 */
package net.valvitec.mesh.web.request.room;

import com.google.gson.annotations.SerializedName;

public class RoomSetRequest {

    @SerializedName("boxid")
    public String boxid;

    @SerializedName("channel")
    public int channel;

    @SerializedName("code")
    public String code;

    @SerializedName("cuid")
    public String cuid;

    /**
     * floor_id keeps the snake-case field name and accessors getFloor_id and setFloor_id, matching
     * RoomAddRequest.
     */
    @SerializedName("floor_id")
    public int floor_id;

    @SerializedName("name")
    public String name;

    @SerializedName("port")
    public int port;

    /**
     * A missing room_id becomes 0, the same value a client could send on purpose.
     */
    @SerializedName("room_id")
    public int room_id;

    @SerializedName("rtid")
    public int rtid;

    /**
     * The key station_password maps to camel-case stationPassword. The annotation fixes the JSON
     * key, so renaming the field does not change it.
     */
    @SerializedName("station_password")
    public String stationPassword;

    /**
     * Stays null when station_ssid is absent or sent as JSON null, like the other string fields
     * here.
     */
    @SerializedName("station_ssid")
    public String stationSsid;

    public String getBoxid() {
        return this.boxid;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getCode() {
        return this.code;
    }

    public String getCuid() {
        return this.cuid;
    }

    public int getFloor_id() {
        return this.floor_id;
    }

    public String getName() {
        return this.name;
    }

    public int getPort() {
        return this.port;
    }

    public int getRoom_id() {
        return this.room_id;
    }

    public int getRtid() {
        return this.rtid;
    }

    public String getStationPassword() {
        return this.stationPassword;
    }

    public String getStationSsid() {
        return this.stationSsid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setRtid(int rtid) {
        this.rtid = rtid;
    }

    public void setStationPassword(String stationPassword) {
        this.stationPassword = stationPassword;
    }

    public void setStationSsid(String stationSsid) {
        this.stationSsid = stationSsid;
    }
}
