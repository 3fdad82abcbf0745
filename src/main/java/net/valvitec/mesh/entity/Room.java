/*
 * Holds one room record that Gson decodes from the JSON keys in each @SerializedName, and carries
 * it between Android components as a Parcelable. The room's ids, floor and room-type links,
 * network settings, online and offline counters and its IotDevice list are public fields with
 * plain getters and setters. writeToParcel, the Room(Parcel) constructor and readFromParcel all
 * walk the fields in one fixed order. Any field added or moved must change in all three at the
 * same position, and CREATOR rebuilds instances from that stream.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Room implements Parcelable {
    public static final String ID = "room_id";
    public static final String ROOM = "room";

    @SerializedName("select")
    public boolean select;
    @SerializedName("id")
    public int id;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("floor_id")
    public int floorId;
    @SerializedName("floor_name")
    public String floorName;
    @SerializedName("rtid")
    public int rtid;
    @SerializedName("roomtype_name")
    public String roomTypeName;
    @SerializedName("name")
    public String name;
    @SerializedName("cuid")
    public String cuid;
    @SerializedName("boxid")
    public String boxid;
    @SerializedName("code")
    public String code;
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("password")
    public String password;
    @SerializedName("port")
    public int port;
    @SerializedName("station_ssid")
    public String stationSsid;
    @SerializedName("station_password")
    public String stationPassword;
    @SerializedName("channel")
    public int channel;
    /**
     * Gson builds a Room through the public no-argument constructor, so these initializers run
     * first, and a JSON object without sys_led_d or w_backward leaves 0 here.
     */
    @SerializedName("sys_led_d")
    public int sysLedD = 0;
    @SerializedName("w_backward")
    public int wBackward = 0;
    @SerializedName("operator")
    public int operator;
    /**
     * Filled from the JSON keys onlineCount and offlineCount, so the Java names differ from the
     * names in the JSON.
     */
    @SerializedName("onlineCount")
    public int online;
    @SerializedName("offlineCount")
    public int offline;

    /**
     * Stays null when the JSON has no iotDevices key. The parcel code keeps that null, because
     * writeTypedList marks a null list and createTypedArrayList returns null for that mark.
     */
    @SerializedName("iotDevices")
    public List<IotDevice> iotDevices;

    public Room() {
    }

    public String getBoxid() {
        return boxid;
    }

    public int getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getCuid() {
        return cuid;
    }

    public int getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getHotelId() {
        return hotelId;
    }

    public int getId() {
        return id;
    }

    public List<IotDevice> getIotDevices() {
        return iotDevices;
    }

    public String getName() {
        return name;
    }

    public int getOffline() {
        return offline;
    }

    public int getOnline() {
        return online;
    }

    public int getOperator() {
        return operator;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public int getRtid() {
        return rtid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStationPassword() {
        return stationPassword;
    }

    public String getStationSsid() {
        return stationSsid;
    }

    public int getSysLedD() {
        return sysLedD;
    }

    public int getwBackward() {
        return wBackward;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Refills an existing instance from a parcel, reading in exactly the order that writeToParcel
     * writes and the Room(Parcel) constructor reads. A mismatch shifts every later value onto the
     * wrong field. No field is cleared first, but every field is overwritten.
     */
    public void readFromParcel(Parcel source) {
        // The boolean travels as one byte: writeToParcel sends 1 or 0, and any nonzero byte reads
        // back as true.
        select = source.readByte() != 0;
        id = source.readInt();
        hotelId = source.readInt();
        floorId = source.readInt();
        floorName = source.readString();
        rtid = source.readInt();
        roomTypeName = source.readString();
        name = source.readString();
        cuid = source.readString();
        boxid = source.readString();
        code = source.readString();
        ssid = source.readString();
        password = source.readString();
        port = source.readInt();
        stationSsid = source.readString();
        stationPassword = source.readString();
        channel = source.readInt();
        sysLedD = source.readInt();
        wBackward = source.readInt();
        operator = source.readInt();
        online = source.readInt();
        offline = source.readInt();
        // IotDevice.CREATOR builds each element, so IotDevice must keep its own parcel format in
        // step with what writeTypedList wrote for it.
        iotDevices = source.createTypedArrayList(IotDevice.CREATOR);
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

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIotDevices(List<IotDevice> iotDevices) {
        this.iotDevices = iotDevices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setRtid(int rtid) {
        this.rtid = rtid;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStationPassword(String stationPassword) {
        this.stationPassword = stationPassword;
    }

    public void setStationSsid(String stationSsid) {
        this.stationSsid = stationSsid;
    }

    public void setSysLedD(int sysLedD) {
        this.sysLedD = sysLedD;
    }

    public void setwBackward(int wBackward) {
        this.wBackward = wBackward;
    }

    @Override
    public String toString() {
        // Prints each field except the online and offline counts. iotDevices is shown through the
        // list's own toString, which calls toString on each IotDevice.
        return "Room{" +
                "select=" + select +
                ", id=" + id +
                ", hotelId=" + hotelId +
                ", floorId=" + floorId +
                ", floorName='" + floorName + '\'' +
                ", rtid=" + rtid +
                ", roomTypeName='" + roomTypeName + '\'' +
                ", name='" + name + '\'' +
                ", cuid='" + cuid + '\'' +
                ", boxid='" + boxid + '\'' +
                ", code='" + code + '\'' +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", port=" + port +
                ", stationSsid='" + stationSsid + '\'' +
                ", stationPassword='" + stationPassword + '\'' +
                ", channel=" + channel +
                ", sysLedD=" + sysLedD +
                ", wBackward=" + wBackward +
                ", operator=" + operator +
                ", iotDevices=" + iotDevices +
                '}';
    }

    /**
     * CREATOR calls this constructor. It reads the same sequence as readFromParcel, from the
     * select byte to the device list, so both readers must change together with writeToParcel.
     */
    public Room(Parcel in) {
        select = in.readByte() != 0;
        id = in.readInt();
        hotelId = in.readInt();
        floorId = in.readInt();
        floorName = in.readString();
        rtid = in.readInt();
        roomTypeName = in.readString();
        name = in.readString();
        cuid = in.readString();
        boxid = in.readString();
        code = in.readString();
        ssid = in.readString();
        password = in.readString();
        port = in.readInt();
        stationSsid = in.readString();
        stationPassword = in.readString();
        channel = in.readInt();
        sysLedD = in.readInt();
        wBackward = in.readInt();
        operator = in.readInt();
        online = in.readInt();
        offline = in.readInt();
        iotDevices = in.createTypedArrayList(IotDevice.CREATOR);
    }

    /**
     * Android looks up this static field named CREATOR to unparcel a Room. newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order both readers expect. The flags argument is not forwarded:
     * writeTypedList writes each IotDevice with flags of 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(hotelId);
        dest.writeInt(floorId);
        dest.writeString(floorName);
        dest.writeInt(rtid);
        dest.writeString(roomTypeName);
        dest.writeString(name);
        dest.writeString(cuid);
        dest.writeString(boxid);
        dest.writeString(code);
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeInt(port);
        dest.writeString(stationSsid);
        dest.writeString(stationPassword);
        dest.writeInt(channel);
        dest.writeInt(sysLedD);
        dest.writeInt(wBackward);
        dest.writeInt(operator);
        dest.writeInt(online);
        dest.writeInt(offline);
        // A null list is written as a -1 length marker, which createTypedArrayList later turns
        // back into null rather than an empty list.
        dest.writeTypedList(iotDevices);
    }
}
