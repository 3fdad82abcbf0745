/*
 * Holds one device record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. Apart from Gson's reflection, state lives only in the public fields, and the
 * getters and setters read and write them with no checks. Three methods share one field order:
 * writeToParcel writes the fields, and both the Parcel constructor (reached through CREATOR) and
 * readFromParcel read them back in exactly that order. Boxed Integer fields can be null and go
 * through writeValue/readValue. int fields go through writeInt/readInt and String fields through
 * writeString/readString.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IotDeviceBridge implements Parcelable {

    /**
     * Boxed Integer fields such as this one stay null when Gson finds no matching key, while int
     * fields such as otaType fall back to 0; the parcel code keeps that difference by using
     * writeValue and readValue only for the boxed ones.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("devId")
    public String devId;

    @SerializedName("ota_type")
    public int otaType;

    @SerializedName("name")
    public String name;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("highlightUrl")
    public String highlightUrl;

    /**
     * When reading, Gson takes this field from "n" or from the alternate key "serial" (the same
     * holds for d with "dValue"); when writing, it uses only the first key.
     */
    @SerializedName(value = "n", alternate = {"serial"})
    public int n;

    @SerializedName(value = "d", alternate = {"dValue"})
    public int d;

    @SerializedName("facilities_id")
    public Integer facilitiesId;

    @SerializedName("ltid")
    public Integer ltid;

    @SerializedName("layout_name")
    public String layoutName;

    @SerializedName("iotproducts_id")
    public int productId;

    @SerializedName("iotproducts_type_id")
    public int productTypeId;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("product_iconUrl")
    public String productIconUrl;

    @SerializedName("preset_device_id")
    public Integer presetDeviceId;

    @SerializedName("facilities_roletype_typeid")
    public Integer facilitiesRoleTypeTypeId;

    @SerializedName("roletype_typeid")
    public Integer roleTypeTypeId;


    public int getD() {
        return d;
    }

    public String getDevId() {
        return devId;
    }

    public Integer getFacilitiesId() {
        return facilitiesId;
    }

    public Integer getFacilitiesRoleTypeTypeId() {
        return facilitiesRoleTypeTypeId;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public Integer getLtid() {
        return ltid;
    }

    public int getN() {
        return n;
    }

    public String getName() {
        return name;
    }

    public int getOtaType() {
        return otaType;
    }

    public Integer getPresetDeviceId() {
        return presetDeviceId;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public Integer getRoleTypeTypeId() {
        return roleTypeTypeId;
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor. Parcel
     * data carries no field names, so both readers must stay in step with writeToParcel, and one
     * reordered or added field shifts every later read.
     */
    public void readFromParcel(Parcel source) {
        // readValue gives back the boxed value, or null if null was written; the cast relies on
        // writeToParcel having stored an Integer in this slot.
        id = (Integer) source.readValue(Integer.class.getClassLoader());
        devId = source.readString();
        otaType = source.readInt();
        name = source.readString();
        iconUrl = source.readString();
        highlightUrl = source.readString();
        n = source.readInt();
        d = source.readInt();
        facilitiesId = (Integer) source.readValue(Integer.class.getClassLoader());
        ltid = (Integer) source.readValue(Integer.class.getClassLoader());
        layoutName = source.readString();
        productId = source.readInt();
        productTypeId = source.readInt();
        productName = source.readString();
        productIconUrl = source.readString();
        presetDeviceId = (Integer) source.readValue(Integer.class.getClassLoader());
        facilitiesRoleTypeTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
        roleTypeTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public void setD(int d) {
        this.d = d;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public void setN(int n) {
        this.n = n;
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

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setRoleTypeTypeId(Integer roleTypeTypeId) {
        this.roleTypeTypeId = roleTypeTypeId;
    }

    /**
     * Android looks up this public static field to rebuild instances: createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<IotDeviceBridge> CREATOR = new Creator<IotDeviceBridge>() {
        public IotDeviceBridge[] newArray(int size) {
            return new IotDeviceBridge[size];
        }

        public IotDeviceBridge createFromParcel(Parcel in) {
            return new IotDeviceBridge(in);
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls is the layout the readers follow. writeValue records a type tag
        // so that null Integers survive the round trip, writeString also carries null, and
        // writeInt is used for the int fields, which can't be null.
        dest.writeValue(id);
        dest.writeString(devId);
        dest.writeInt(otaType);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(highlightUrl);
        dest.writeInt(n);
        dest.writeInt(d);
        dest.writeValue(facilitiesId);
        dest.writeValue(ltid);
        dest.writeString(layoutName);
        dest.writeInt(productId);
        dest.writeInt(productTypeId);
        dest.writeString(productName);
        dest.writeString(productIconUrl);
        dest.writeValue(presetDeviceId);
        dest.writeValue(facilitiesRoleTypeTypeId);
        dest.writeValue(roleTypeTypeId);
    }

    /**
     * Leaves every field at its default, null for objects and 0 for ints; Gson can create
     * instances through it before setting fields.
     */
    public IotDeviceBridge() {
    }

    /**
     * Reads the values in writeToParcel's order and is what CREATOR calls; any change here must be
     * made in readFromParcel too.
     */
    public IotDeviceBridge(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        devId = in.readString();
        otaType = in.readInt();
        name = in.readString();
        iconUrl = in.readString();
        highlightUrl = in.readString();
        n = in.readInt();
        d = in.readInt();
        facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        layoutName = in.readString();
        productId = in.readInt();
        productTypeId = in.readInt();
        productName = in.readString();
        productIconUrl = in.readString();
        presetDeviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        facilitiesRoleTypeTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        roleTypeTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
