/*
 * Gson-mapped record holding devId and btn_idx with pin numbers, display fields and nested links;
 * the device_links JSON array is read straight into a list of IotDeviceLinkTable objects.
 * Accessors are plain field reads and writes with no copying, so the list returned by
 * getIotDeviceLinkTables is the same object this record holds. Unlike IotDeviceBridgeTable, DValue
 * and serial are Integer here and can be null, and the icon URL is read from the key iconUrl
 * rather than icon_url.
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IotDevicePinTable {
    @SerializedName("btn_idx")
    public int btnIndex;
    /**
     * DValue is an Integer here, so a missing or null JSON value leaves it null; unboxing it into
     * an int throws NullPointerException.
     */
    @SerializedName("DValue")
    public Integer DValue;
    @SerializedName("devId")
    public String devId;
    @SerializedName("facilities_id")
    public Integer facilitiesId;
    @SerializedName("highlightUrl")
    public String highlightUrl;
    @SerializedName("hotel_id")
    public int hotelId;
    /**
     * This key is iconUrl in camel case, while IotDeviceBridgeTable reads its icon field from
     * icon_url, so the same JSON won't fill the icon URL of both classes.
     */
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("id")
    public Integer id;
    /**
     * inPin, ledPin and outPin are plain ints, so an absent key leaves 0, which can't be told
     * apart from a real 0.
     */
    @SerializedName("in_pin")
    public int inPin;
    /**
     * Gson builds each element from an entry of the device_links array using IotDeviceLinkTable's
     * own annotations. If the key is absent, the list stays null rather than empty.
     */
    @SerializedName("device_links")
    public List<IotDeviceLinkTable> iotDeviceLinkTables;
    @SerializedName("iotpins_id")
    public int iotpinsId;
    @SerializedName("is_upload")
    public boolean isUpload;
    @SerializedName("layout_name")
    public String layoutName;
    @SerializedName("led_pin")
    public int ledPin;
    /**
     * localId is not annotated and maps to the key localId.
     */
    public int localId;
    @SerializedName("ltid")
    public Integer ltid;
    @SerializedName("name")
    public String name;
    @SerializedName("out_pin")
    public int outPin;
    @SerializedName("preset_device_id")
    public Integer presetDeviceId;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("save_time")
    public long saveTime;
    /**
     * serial is an Integer here and may be null, whereas IotDeviceBridgeTable keeps it as an int.
     */
    @SerializedName("serial")
    public Integer serial;

    public int getBtnIndex() {
        return this.btnIndex;
    }

    public Integer getDValue() {
        return this.DValue;
    }

    public String getDevId() {
        return this.devId;
    }

    public Integer getFacilitiesId() {
        return this.facilitiesId;
    }

    public String getHighlightUrl() {
        return this.highlightUrl;
    }

    public int getHotelId() {
        return this.hotelId;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public Integer getId() {
        return this.id;
    }

    public int getInPin() {
        return this.inPin;
    }

    /**
     * Returns the held list itself, so changes made through it change this record; it may be null.
     */
    public List<IotDeviceLinkTable> getIotDeviceLinkTables() {
        return this.iotDeviceLinkTables;
    }

    public int getIotpinsId() {
        return this.iotpinsId;
    }

    public String getLayoutName() {
        return this.layoutName;
    }

    public int getLedPin() {
        return this.ledPin;
    }

    public int getLocalId() {
        return this.localId;
    }

    public Integer getLtid() {
        return this.ltid;
    }

    public String getName() {
        return this.name;
    }

    public int getOutPin() {
        return this.outPin;
    }

    public Integer getPresetDeviceId() {
        return this.presetDeviceId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public Integer getSerial() {
        return this.serial;
    }

    public boolean isUpload() {
        return this.isUpload;
    }

    public void setBtnIndex(int btnIndex) {
        this.btnIndex = btnIndex;
    }

    public void setDValue(Integer integer) {
        this.DValue = integer;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    public void setHighlightUrl(String highlightUrl) {
        this.highlightUrl = highlightUrl;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInPin(int inPin) {
        this.inPin = inPin;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setIotDeviceLinkTables(List<IotDeviceLinkTable> iotDeviceLinkTables) {
        this.iotDeviceLinkTables = iotDeviceLinkTables;
    }

    public void setIotpinsId(int iotpinsId) {
        this.iotpinsId = iotpinsId;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setLedPin(int ledPin) {
        this.ledPin = ledPin;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutPin(int outPin) {
        this.outPin = outPin;
    }

    public void setPresetDeviceId(Integer presetDeviceId) {
        this.presetDeviceId = presetDeviceId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSerial(Integer serial) {
        this.serial = serial;
    }

    public void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public String toString() {
        // Lists all 22 fields and ends with the link list, whose elements print through
        // IotDeviceLinkTable.toString. A null list prints as null and an empty one as [].
        StringBuilder newBuilder = new StringBuilder("IotDevicePinTable{localId=");
        newBuilder.append(this.localId);
        newBuilder.append(", id=");
        newBuilder.append(this.id);
        newBuilder.append(", devId='");
        newBuilder.append(this.devId).append('\'').append(", hotelId=");
        newBuilder.append(this.hotelId);
        newBuilder.append(", roomId=");
        newBuilder.append(this.roomId);
        newBuilder.append(", iotpinsId=");
        newBuilder.append(this.iotpinsId);
        newBuilder.append(", btnIndex=");
        newBuilder.append(this.btnIndex);
        newBuilder.append(", name='");
        newBuilder.append(this.name).append('\'').append(", presetDeviceId=");
        newBuilder.append(this.presetDeviceId);
        newBuilder.append(", facilitiesId=");
        newBuilder.append(this.facilitiesId);
        newBuilder.append(", ltid=");
        newBuilder.append(this.ltid);
        newBuilder.append(", layoutName='");
        newBuilder.append(this.layoutName).append('\'').append(", serial=");
        newBuilder.append(this.serial);
        newBuilder.append(", DValue=");
        newBuilder.append(this.DValue);
        newBuilder.append(", iconUrl='");
        newBuilder.append(this.iconUrl).append('\'').append(", highlightUrl='");
        newBuilder.append(this.highlightUrl).append('\'').append(", ledPin=");
        newBuilder.append(this.ledPin);
        newBuilder.append(", inPin=");
        newBuilder.append(this.inPin);
        newBuilder.append(", outPin=");
        newBuilder.append(this.outPin);
        newBuilder.append(", saveTime=");
        newBuilder.append(this.saveTime);
        newBuilder.append(", isUpload=");
        newBuilder.append(this.isUpload);
        newBuilder.append(", iotDeviceLinkTables=");
        newBuilder.append(this.iotDeviceLinkTables);
        newBuilder.append('}');
        return newBuilder.toString();
    }
}
