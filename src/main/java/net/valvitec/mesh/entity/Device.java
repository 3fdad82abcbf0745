/*
 * Models a mesh device as returned in JSON: identity, naming, icons, product and brand ids,
 * connection flags, a status object, and lists of attributes, linked devices and scenes. Gson
 * fills the fields by their SerializedName keys through the public no-argument constructor, and
 * the class travels between Android components as a Parcelable. writeToParcel defines one field
 * order that the Parcel constructor and readFromParcel both repeat exactly, so all three must
 * change together. Nested lists are parceled through the CREATOR of DeviceAttrs, Scene and Device
 * itself, so linked devices are written recursively with their own lists.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device implements Parcelable {
    /**
     * Neither DEVICES nor DEVICE is referenced within this class.
     */
    public final static String DEVICES = "devices";
    public final static String DEVICE = "device";
    /**
     * Boxed Integer fields such as this one stay null when the JSON key is missing and are
     * parceled with writeValue so that null survives; plain int fields read 0 instead.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("devId")
    public String devId;
    @SerializedName("name")
    public String name;
    /**
     * name_hint is a separate key from name; both are parceled as plain strings that may be null.
     */
    @SerializedName("name_hint")
    public String nameHint;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("highlightUrl")
    public String highlightUrl;
    /**
     * A primitive, so an absent serial deserializes as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("serial")
    public int serial;
    @SerializedName("facilities_id")
    public Integer facilitiesId;
    @SerializedName("facilities_roletype_typeid")
    public Integer facilitiesRoletypeTypeid;
    @SerializedName("ltid")
    public Integer ltid;
    @SerializedName("layout_name")
    public String layoutName;
    @SerializedName("attrs")
    public List<DeviceAttrs> deviceAttrs;
    /**
     * Maps the JSON key iotproducts_id; as an int it is 0 when the key is missing.
     */
    @SerializedName("iotproducts_id")
    public int productId;
    @SerializedName("iotproducts_type_id")
    public int productTypeId;
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("protocol")
    public String protocol;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_iconUrl")
    public String productIconUrl;
    /**
     * Boxed like id, so a device with no preset id keeps null through both Gson and parceling.
     */
    @SerializedName("preset_device_id")
    public Integer presetDeviceId;
    @SerializedName("online")
    public boolean online;
    @SerializedName("isEnable")
    public boolean isEnable;
    @SerializedName("isDefaultRemote")
    public boolean isDefaultRemote;
    /**
     * Holds further Device objects under the JSON key link_node_pin. writeToParcel recurses into
     * each one, so the links must form a tree; a cycle would recurse until the stack overflows.
     */
    @SerializedName("link_node_pin")
    public List<Device> linkDevices;
    /**
     * Room-type scenes and plain scenes come from separate keys, roomtypeScenes and scenes, and
     * are kept in separate lists.
     */
    @SerializedName("roomtypeScenes")
    public List<Scene> linkRoomTypeScenes;
    @SerializedName("scenes")
    public List<Scene> linkScenes;
    @SerializedName("iotproducts_type")
    public int iotproductsType;
    /**
     * An int rather than a boolean, copied unchanged by both Gson and the parcel code.
     */
    @SerializedName("isModeLight")
    public int isModeLight;
    @SerializedName("dLks")
    public String dLks;
    @SerializedName("btn_idx")
    public int btnIdx;
    /**
     * Parceled with writeParcelable, which records the class name, so it is read back with
     * DeviceStatus's class loader; null is allowed.
     */
    @SerializedName("status")
    public DeviceStatus deviceStatus;

    /**
     * Used by Gson, which leaves every field that has no JSON key at its Java default.
     */
    public Device() {
    }

    public Integer getId() {
        return id;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public int getSerial() {
        return serial;
    }

    public Integer getFacilitiesId() {
        return facilitiesId;
    }

    public Integer getFacilitiesRoletypeTypeid() {
        return facilitiesRoletypeTypeid;
    }

    public Integer getLtid() {
        return ltid;
    }

    /**
     * Returns the field itself, not a copy, so callers that modify the list change this device.
     */
    public List<DeviceAttrs> getDeviceAttrs() {
        return deviceAttrs;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public Integer getPresetDeviceId() {
        return presetDeviceId;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isDefaultRemote() {
        return isDefaultRemote;
    }

    public List<Device> getLinkDevices() {
        return linkDevices;
    }

    public List<Scene> getLinkRoomTypeScenes() {
        return linkRoomTypeScenes;
    }

    public List<Scene> getLinkScenes() {
        return linkScenes;
    }

    public int getIotproductsType() {
        return iotproductsType;
    }

    public int getIsModeLight() {
        return isModeLight;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getNameHint() {
        return nameHint;
    }

    public String getdLks() {
        return dLks;
    }

    public int getBtnIdx() {
        return btnIdx;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setHighlightUrl(String highlightUrl) {
        this.highlightUrl = highlightUrl;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    public void setFacilitiesRoletypeTypeid(Integer facilitiesRoletypeTypeid) {
        this.facilitiesRoletypeTypeid = facilitiesRoletypeTypeid;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public void setDeviceAttrs(List<DeviceAttrs> deviceAttrs) {
        this.deviceAttrs = deviceAttrs;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setPresetDeviceId(Integer presetDeviceId) {
        this.presetDeviceId = presetDeviceId;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setDefaultRemote(boolean defaultRemote) {
        isDefaultRemote = defaultRemote;
    }

    public void setLinkDevices(List<Device> linkDevices) {
        this.linkDevices = linkDevices;
    }

    public void setLinkRoomTypeScenes(List<Scene> linkRoomTypeScenes) {
        this.linkRoomTypeScenes = linkRoomTypeScenes;
    }

    public void setLinkScenes(List<Scene> linkScenes) {
        this.linkScenes = linkScenes;
    }

    public void setIotproductsType(int iotproductsType) {
        this.iotproductsType = iotproductsType;
    }

    public void setIsModeLight(int isModeLight) {
        this.isModeLight = isModeLight;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setNameHint(String nameHint) {
        this.nameHint = nameHint;
    }

    public void setdLks(String dLks) {
        this.dLks = dLks;
    }

    public void setBtnIdx(int btnIdx) {
        this.btnIdx = btnIdx;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    /**
     * Overwrites every field of this instance from a parcel laid out by writeToParcel, reading in
     * exactly the constructor's order; the parcel must be positioned at the start of a Device
     * record.
     */
    public void readFromParcel(Parcel in) {
        // readValue returns null when null was written, so the Integer cast and the field can both
        // be null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devId = in.readString();
        this.name = in.readString();
        this.nameHint = in.readString();
        this.iconUrl = in.readString();
        this.highlightUrl = in.readString();
        this.serial = in.readInt();
        this.facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.facilitiesRoletypeTypeid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.layoutName = in.readString();
        this.productId = in.readInt();
        this.productTypeId = in.readInt();
        this.brandId = in.readInt();
        this.protocol = in.readString();
        this.productName = in.readString();
        this.productIconUrl = in.readString();
        this.presetDeviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // as true.
        this.online = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
        this.isDefaultRemote = in.readByte() != 0;
        this.iotproductsType = in.readInt();
        this.isModeLight = in.readInt();
        this.dLks = in.readString();
        this.btnIdx = in.readInt();
        this.deviceStatus = in.readParcelable(DeviceStatus.class.getClassLoader());

        // The four lists come last in the stream, after deviceStatus, though deviceAttrs is
        // declared earlier; the stream order must match, not the order of declaration.
        this.deviceAttrs = in.createTypedArrayList(DeviceAttrs.CREATOR);
        // Each element is rebuilt through Device.CREATOR, which calls the Parcel constructor again
        // for every nested device.
        this.linkDevices = in.createTypedArrayList(Device.CREATOR);
        this.linkRoomTypeScenes = in.createTypedArrayList(Scene.CREATOR);
        this.linkScenes = in.createTypedArrayList(Scene.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type and handles null, unlike writeInt, which is why
        // the boxed ids use it.
        dest.writeValue(this.id);
        dest.writeString(this.devId);
        dest.writeString(this.name);
        dest.writeString(this.nameHint);
        dest.writeString(this.iconUrl);
        dest.writeString(this.highlightUrl);
        dest.writeInt(this.serial);
        dest.writeValue(this.facilitiesId);
        dest.writeValue(this.facilitiesRoletypeTypeid);
        dest.writeValue(this.ltid);
        dest.writeString(this.layoutName);
        dest.writeInt(this.productId);
        dest.writeInt(this.productTypeId);
        dest.writeInt(this.brandId);
        dest.writeString(this.protocol);
        dest.writeString(this.productName);
        dest.writeString(this.productIconUrl);
        dest.writeValue(this.presetDeviceId);
        // For example, online true writes byte 1, which the readers turn back into true through !=
        // 0.
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDefaultRemote ? (byte) 1 : (byte) 0);
        dest.writeInt(this.iotproductsType);
        dest.writeInt(this.isModeLight);
        dest.writeString(this.dLks);
        dest.writeInt(this.btnIdx);
        // flags is passed on so the nested status sees the same write context.
        dest.writeParcelable(this.deviceStatus, flags);

        // writeTypedList writes a length, or -1 for a null list, then each element's own
        // writeToParcel output; createTypedArrayList returns null for -1, so null and empty lists
        // stay distinct.
        dest.writeTypedList(this.deviceAttrs);
        // Recurses into each linked device's writeToParcel, including that device's own
        // linkDevices.
        dest.writeTypedList(this.linkDevices);
        dest.writeTypedList(this.linkRoomTypeScenes);
        dest.writeTypedList(this.linkScenes);
    }

    /**
     * Reads the fields in the same order as readFromParcel; keep both in step with writeToParcel.
     */
    public Device(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devId = in.readString();
        this.name = in.readString();
        this.nameHint = in.readString();
        this.iconUrl = in.readString();
        this.highlightUrl = in.readString();
        this.serial = in.readInt();
        this.facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.facilitiesRoletypeTypeid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.layoutName = in.readString();
        this.productId = in.readInt();
        this.productTypeId = in.readInt();
        this.brandId = in.readInt();
        this.protocol = in.readString();
        this.productName = in.readString();
        this.productIconUrl = in.readString();
        this.presetDeviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.online = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
        this.isDefaultRemote = in.readByte() != 0;
        this.iotproductsType = in.readInt();
        this.isModeLight = in.readInt();
        this.dLks = in.readString();
        this.btnIdx = in.readInt();
        this.deviceStatus = in.readParcelable(DeviceStatus.class.getClassLoader());

        this.deviceAttrs = in.createTypedArrayList(DeviceAttrs.CREATOR);
        this.linkDevices = in.createTypedArrayList(Device.CREATOR);
        this.linkRoomTypeScenes = in.createTypedArrayList(Scene.CREATOR);
        this.linkScenes = in.createTypedArrayList(Scene.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild Device objects from a parcel;
     * newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor rather than to readFromParcel.
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
