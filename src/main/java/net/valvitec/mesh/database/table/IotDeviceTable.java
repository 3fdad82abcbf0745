/*
 * Holds one device record as Gson maps it from JSON, with each annotated field bound to the key in
 * its @SerializedName, and nests the device's pin and bridge rows as lists. The getters and
 * setters only read and write the public fields, so code may use either form and the effect is the
 * same. Because Gson fills the fields directly, the JSON keys matter, not the Java names or the
 * accessors. toString dumps every field, including the nested lists, for logging.
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IotDeviceTable {

    /**
     * Integer rather than int, so a missing key leaves null here, while the int fields below fall
     * back to 0.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("DValue")
    public int DValue;

    /**
     * The Java name differs from the key "iotproducts_id"; renaming the field is harmless for
     * JSON, but changing the annotation breaks reading existing data.
     */
    @SerializedName("iotproducts_id")
    public int productId;

    @SerializedName("product_name")
    public String productName;
    @SerializedName("preset_device_id")
    public Integer presetDeviceId;

    @SerializedName("serial")
    public int serial;

    /**
     * version and saveTime are long, so values above Integer.MAX_VALUE survive parsing.
     */
    @SerializedName("version")
    public long version;

    @SerializedName("sys_led_pin")
    public int sysLedPin;

    @SerializedName("zero_pin")
    public int zeroPin;

    @SerializedName("save_time")
    public long saveTime;
    /**
     * The accessors are isUpload() and setUpload(), but Gson reads the field, so the key stays
     * "is_upload" whatever the methods are called.
     */
    @SerializedName("is_upload")
    public boolean isUpload;

    /**
     * Both lists stay null when their keys are absent, so callers must check before iterating.
     */
    @SerializedName("device_pins")
    public List<IotDevicePinTable> iotDevicePinTables;

    @SerializedName("device_bridges")
    public List<IotDeviceBridgeTable> iotDeviceBridgeTables;
    @SerializedName("ota_type")
    public int otaType;
    @SerializedName("devId")
    public String devId;
    /**
     * Defaults to Integer.MAX_VALUE minus one; with the implicit no-arg constructor, Gson keeps
     * this initializer when the "role" key is missing.
     */
    @SerializedName("role")
    public int role = 2147483646;
    /**
     * Explicit 0, the same as Java's default for an int.
     */
    @SerializedName("oem_id")
    public int oemId = 0;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("name")
    public String name;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("highlightUrl")
    public String highlightUrl;
    @SerializedName("facilities_id")
    public Integer facilitiesId;
    @SerializedName("ltid")
    public Integer ltid;
    @SerializedName("layout_name")
    public String layoutName;
    public int localId;

    public int getDValue() {
        return DValue;
    }

    public void setDValue(int DValue) {
        this.DValue = DValue;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getOemId() {
        return oemId;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public int getOtaType() {
        return otaType;
    }

    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    public int getHotelId() {
        return hotelId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public void setHighlightUrl(String highlightUrl) {
        this.highlightUrl = highlightUrl;
    }

    public Integer getFacilitiesId() {
        return facilitiesId;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    public Integer getLtid() {
        return ltid;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getPresetDeviceId() {
        return presetDeviceId;
    }

    public void setPresetDeviceId(Integer presetDeviceId) {
        this.presetDeviceId = presetDeviceId;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }

    public int getZeroPin() {
        return zeroPin;
    }

    public void setZeroPin(int zeroPin) {
        this.zeroPin = zeroPin;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<IotDevicePinTable> getIotDevicePinTables() {
        return iotDevicePinTables;
    }

    public void setIotDevicePinTables(List<IotDevicePinTable> iotDevicePinTables) {
        this.iotDevicePinTables = iotDevicePinTables;
    }

    public List<IotDeviceBridgeTable> getIotDeviceBridgeTables() {
        return iotDeviceBridgeTables;
    }

    public void setIotDeviceBridgeTables(List<IotDeviceBridgeTable> iotDeviceBridgeTables) {
        this.iotDeviceBridgeTables = iotDeviceBridgeTables;
    }

    public int getLocalId() {
        return localId;
    }


    public void setLocalId(int localId) {
        this.localId = localId;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with localId first; string
        // fields are wrapped in quotes, so a null name prints as name='null' and reads the same as
        // the text "null".
        return "IotDeviceTable{" +
                "localId=" + localId +
                ", id=" + id +
                ", devId='" + devId + '\'' +
                ", role=" + role +
                ", oemId=" + oemId +
                ", otaType=" + otaType +
                ", hotelId=" + hotelId +
                ", roomId=" + roomId +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", highlightUrl='" + highlightUrl + '\'' +
                ", facilitiesId=" + facilitiesId +
                ", ltid=" + ltid +
                ", layoutName='" + layoutName + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", presetDeviceId=" + presetDeviceId +
                ", serial=" + serial +
                ", DValue=" + DValue +
                ", version=" + version +
                ", sysLedPin=" + sysLedPin +
                ", zeroPin=" + zeroPin +
                ", saveTime=" + saveTime +
                ", isUpload=" + isUpload +
                ", iotDevicePinTables=" + iotDevicePinTables +
                ", iotDeviceBridgeTables=" + iotDeviceBridgeTables +
                '}';
    }
}
