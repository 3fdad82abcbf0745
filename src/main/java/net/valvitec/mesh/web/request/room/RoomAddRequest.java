/*
 * Carries a room add body that Gson binds. It holds the room's name, its floor and hotel ids, a
 * set of numeric and string settings, and station credentials. Most fields keep the JSON key as
 * their own name. stationSsid and stationPassword are the exceptions, and their snake-case keys
 * are mapped by annotation. RoomSetRequest holds the same settings, with room_id in place of
 * hotel_id.
 */
package net.valvitec.mesh.web.request.room;

import com.google.gson.annotations.SerializedName;

public class RoomAddRequest {

    @SerializedName("boxid")
    public String boxid;

    /**
     * channel, port and rtid are primitive ints. A missing key gives 0, which cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("channel")
    public int channel;

    @SerializedName("code")
    public String code;

    @SerializedName("cuid")
    public String cuid;

    /**
     * floor_id and hotel_id keep snake-case field and accessor names such as getFloor_id, matching
     * RoomSetRequest.
     */
    @SerializedName("floor_id")
    public int floor_id;

    @SerializedName("hotel_id")
    public int hotel_id;

    @SerializedName("name")
    public String name;

    @SerializedName("port")
    public int port;

    @SerializedName("rtid")
    public int rtid;

    /**
     * The key station_password maps to the camel-case field, so renaming the field leaves the JSON
     * key unchanged.
     */
    @SerializedName("station_password")
    public String stationPassword;

    /**
     * String fields like this stay null when the key is absent or sent as JSON null.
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

    public int getHotel_id() {
        return this.hotel_id;
    }

    public String getName() {
        return this.name;
    }

    public int getPort() {
        return this.port;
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

    public void setHotel_id(int hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setRtid(int rtid) {
        this.rtid = rtid;
    }

    public void setStationPassword(String stationPassword) {
        this.stationPassword = stationPassword;
    }

    /**
     * Stores the reference as given, with no trimming or checks.
     */
    public void setStationSsid(String stationSsid) {
        this.stationSsid = stationSsid;
    }
}
