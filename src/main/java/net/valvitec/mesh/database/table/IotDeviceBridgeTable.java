/*
 * Gson-mapped record of one device entry, with plain accessors and a toString that prints its
 * fields. Fields typed Integer stay null when their JSON key is absent or null, while the int,
 * long and boolean fields fall back to 0 or false. Callers must therefore check the boxed fields
 * before unboxing them. The upload flag is read through isUpload() and written through
 * setUpload(), unlike the get/set pairs of the other fields.
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

public class IotDeviceBridgeTable {
    /**
     * DValue keeps its capitalised name both as the Java field and as the JSON key.
     */
    @SerializedName("DValue")
    public int DValue;
    @SerializedName("devId")
    public String devId;
    /**
     * facilitiesId, facilitiesRoleTypeTypeId, id, ltid, presetDeviceId and roleTypeTypeId are all
     * Integer, so each can hold null; unboxing a null one into an int throws NullPointerException.
     */
    @SerializedName("facilities_id")
    public Integer facilitiesId;
    @SerializedName("facilities_roletype_typeid")
    public Integer facilitiesRoleTypeTypeId;
    @SerializedName("highlightUrl")
    public String highlightUrl;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("id")
    public Integer id;
    @SerializedName("is_upload")
    public boolean isUpload;
    @SerializedName("layout_name")
    public String layoutName;
    /**
     * localId has no annotation and is mapped under its own name, localId; an absent key leaves it
     * at 0.
     */
    public int localId;
    @SerializedName("ltid")
    public Integer ltid;
    @SerializedName("name")
    public String name;
    @SerializedName("ota_type")
    public int otaType;
    @SerializedName("preset_device_id")
    public Integer presetDeviceId;
    /**
     * productId is filled from the iotproducts_id key, not from a key named after the field, so
     * renaming the field leaves the JSON mapping intact.
     */
    @SerializedName("iotproducts_id")
    public int productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("roletype_typeid")
    public Integer roleTypeTypeId;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("save_time")
    public long saveTime;
    @SerializedName("serial")
    public int serial;

    public int getDValue() {
        return this.DValue;
    }

    public String getDevId() {
        return this.devId;
    }

    public Integer getFacilitiesId() {
        return this.facilitiesId;
    }

    public Integer getFacilitiesRoleTypeTypeId() {
        return this.facilitiesRoleTypeTypeId;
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

    public String getLayoutName() {
        return this.layoutName;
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

    public int getOtaType() {
        return this.otaType;
    }

    public Integer getPresetDeviceId() {
        return this.presetDeviceId;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public Integer getRoleTypeTypeId() {
        return this.roleTypeTypeId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public int getSerial() {
        return this.serial;
    }

    /**
     * Reads the flag bound to the is_upload key; setUpload is its matching writer.
     */
    public boolean isUpload() {
        return this.isUpload;
    }

    public void setDValue(int i) {
        this.DValue = i;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    public void setFacilitiesRoleTypeTypeId(Integer facilitiesRoleTypeTypeId) {
        this.facilitiesRoleTypeTypeId = facilitiesRoleTypeTypeId;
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

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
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

    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    public void setPresetDeviceId(Integer presetDeviceId) {
        this.presetDeviceId = presetDeviceId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleTypeTypeId(Integer roleTypeTypeId) {
        this.roleTypeTypeId = roleTypeTypeId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public String toString() {
        // Builds one line listing every field except DValue. String fields are wrapped in single
        // quotes, so a null name prints as 'null', while a null Integer prints as a bare null. For
        // example, a new object's output begins IotDeviceBridgeTable{localId=0, id=null,
        // devId='null', otaType=0.
        StringBuilder newBuilder = new StringBuilder("IotDeviceBridgeTable{localId=");
        newBuilder.append(this.localId);
        newBuilder.append(", id=");
        newBuilder.append(this.id);
        newBuilder.append(", devId='");
        newBuilder.append(this.devId).append('\'').append(", otaType=");
        newBuilder.append(this.otaType);
        newBuilder.append(", hotelId=");
        newBuilder.append(this.hotelId);
        newBuilder.append(", roomId=");
        newBuilder.append(this.roomId);
        newBuilder.append(", name='");
        newBuilder.append(this.name).append('\'').append(", iconUrl='");
        newBuilder.append(this.iconUrl).append('\'').append(", highlightUrl='");
        newBuilder.append(this.highlightUrl).append('\'').append(", serial=");
        newBuilder.append(this.serial);
        newBuilder.append(", facilitiesId=");
        newBuilder.append(this.facilitiesId);
        newBuilder.append(", ltid=");
        newBuilder.append(this.ltid);
        newBuilder.append(", layoutName='");
        newBuilder.append(this.layoutName).append('\'').append(", productId=");
        newBuilder.append(this.productId);
        newBuilder.append(", productName='");
        newBuilder.append(this.productName).append('\'').append(", presetDeviceId=");
        newBuilder.append(this.presetDeviceId);
        newBuilder.append(", facilitiesRoleTypeTypeId=");
        newBuilder.append(this.facilitiesRoleTypeTypeId);
        newBuilder.append(", roleTypeTypeId=");
        newBuilder.append(this.roleTypeTypeId);
        newBuilder.append(", saveTime=");
        newBuilder.append(this.saveTime);
        newBuilder.append(", isUpload=");
        newBuilder.append(this.isUpload);
        newBuilder.append('}');
        return newBuilder.toString();
    }
}
