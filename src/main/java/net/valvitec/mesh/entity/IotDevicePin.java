/*
 * Describes one pin record that Gson fills from JSON and that Android can parcel, including its
 * nested lists of IotDeviceLink and IotDevicePinPlugin. writeToParcel defines the field order, and
 * both the Parcel constructor (through CREATOR) and readFromParcel read it back. The nested lists
 * are written with each element's own writeToParcel and rebuilt through that class's CREATOR, so
 * those classes' layouts are part of this one. Several getters turn null into 0, while clone
 * copies the raw fields so that nulls survive. getShowLinks offers a filtered view of links.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IotDevicePin implements Parcelable {

    @SerializedName("id")
    public Integer id;

    /**
     * When reading, Gson takes this field from "pin_index" or from the fallback "btn_idx"
     * (IotDeviceLink maps only "btn_idx"); when writing, it uses "pin_index".
     */
    @SerializedName(value = "pin_index", alternate = {"btn_idx"})
    public int btnIndex;

    @SerializedName("iotpins_id")
    public int iotpinsId;

    @SerializedName("bind_equipments_id")
    public Integer bindEquipmentsId;//	绑定的ID

    /**
     * A String here, while IotDeviceLink maps the same JSON key to an Integer.
     */
    @SerializedName("link_equipment_id")
    public String linkEquipmentId;//	该按键关联的id

    @SerializedName("name")
    public String name;//	名称

    @SerializedName("facilities_id")
    public Integer facilitiesId;

    @SerializedName("ltid")
    public Integer ltid;

    @SerializedName("layout_name")
    public String layoutName;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("highlightUrl")
    public String highlightUrl;

    /**
     * These boxed fields keep null when the key is absent, but their getters below report null as
     * 0.
     */
    @SerializedName("led_pin")
    public Integer ledPin;

    @SerializedName("in_pin")
    public Integer inPin;

    @SerializedName("out_pin")
    public Integer outPin;

    @SerializedName(value = "n", alternate = {"serial"})
    public Integer n;

    @SerializedName(value = "d", alternate = {"dValue"})
    public Integer d;

    @SerializedName("dLks")
    public String dLks;

    /**
     * 是否是产品定义的按键
     */
    @SerializedName("is_product_pin")
    public boolean isProductPin = false;

    /**
     * Both lists stay null when the JSON lacks the key, so callers must handle null as well as an
     * empty list.
     */
    @SerializedName("links")
    public List<IotDeviceLink> links;

    @SerializedName("plugins")
    public List<IotDevicePinPlugin> pinPlugins;

    public Integer getBindEquipmentsId() {
        return bindEquipmentsId;
    }

    public int getBtnIndex() {
        return btnIndex;
    }

    /**
     * Returns 0 when the field is null; for example, a pin parsed with neither "d" nor "dValue"
     * gives 0. getN, getLedPin, getInPin and getOutPin do the same, so through these getters an
     * absent value looks the same as 0.
     */
    public Integer getD() {
        return d == null ? 0 : d;
    }

    public Integer getFacilitiesId() {
        return facilitiesId;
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

    public Integer getInPin() {
        return inPin == null ? 0 : inPin;
    }

    public int getIotpinsId() {
        return iotpinsId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public Integer getLedPin() {
        return ledPin == null ? 0 : ledPin;
    }

    public String getLinkEquipmentId() {
        return linkEquipmentId;
    }

    public List<IotDeviceLink> getLinks() {
        return links;
    }

    public Integer getLtid() {
        return ltid;
    }

    public Integer getN() {
        return n == null ? 0 : n;
    }

    public String getName() {
        return name;
    }

    public Integer getOutPin() {
        return outPin == null ? 0 : outPin;
    }

    public List<IotDevicePinPlugin> getPinPlugins() {
        return pinPlugins;
    }

    /**
     * Returns links itself when it is null or empty, and otherwise a new list with only the links
     * whose devId is non-null. For example, [A(devId "x"), B(devId null), C(devId "y")] gives [A,
     * C]. The result can be null, and adding to or removing from a filtered result doesn't touch
     * links.
     */
    public List<IotDeviceLink> getShowLinks() {
        if (links == null || links.isEmpty()) {
            return links;
        }

        List<IotDeviceLink> iotDeviceLinks = new ArrayList<>();

        for (IotDeviceLink link : links) {
            if (link.getDevId() != null) {
                iotDeviceLinks.add(link);
            }
        }

        return iotDeviceLinks;
    }

    public String getdLks() {
        return dLks;
    }

    public boolean isProductPin() {
        return isProductPin;
    }

    /**
     * Same read sequence as the Parcel constructor, ending with the boolean byte and the two typed
     * lists; both readers must mirror writeToParcel exactly.
     */
    public void readFromParcel(Parcel source) {
        id = (Integer) source.readValue(Integer.class.getClassLoader());
        btnIndex = source.readInt();
        iotpinsId = source.readInt();
        bindEquipmentsId = (Integer) source.readValue(Integer.class.getClassLoader());
        linkEquipmentId = source.readString();
        name = source.readString();
        facilitiesId = (Integer) source.readValue(Integer.class.getClassLoader());
        ltid = (Integer) source.readValue(Integer.class.getClassLoader());
        layoutName = source.readString();
        iconUrl = source.readString();
        highlightUrl = source.readString();
        ledPin = (Integer) source.readValue(Integer.class.getClassLoader());
        inPin = (Integer) source.readValue(Integer.class.getClassLoader());
        outPin = (Integer) source.readValue(Integer.class.getClassLoader());
        n = (Integer) source.readValue(Integer.class.getClassLoader());
        d = (Integer) source.readValue(Integer.class.getClassLoader());
        dLks = source.readString();
        // The boolean was written as byte 1 or 0, so any non-zero byte reads back as true.
        isProductPin = source.readByte() != 0;
        // createTypedArrayList rebuilds each element through the given CREATOR and returns null
        // when writeTypedList was given a null list.
        links = source.createTypedArrayList(IotDeviceLink.CREATOR);
        pinPlugins = source.createTypedArrayList(IotDevicePinPlugin.CREATOR);
    }

    public void setBindEquipmentsId(Integer bindEquipmentsId) {
        this.bindEquipmentsId = bindEquipmentsId;
    }

    public void setBtnIndex(int btnIndex) {
        this.btnIndex = btnIndex;
    }

    public void setD(Integer d) {
        this.d = d;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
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

    public void setInPin(Integer inPin) {
        this.inPin = inPin;
    }

    public void setIotpinsId(int iotpinsId) {
        this.iotpinsId = iotpinsId;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setLedPin(Integer ledPin) {
        this.ledPin = ledPin;
    }

    public void setLinkEquipmentId(String linkEquipmentId) {
        this.linkEquipmentId = linkEquipmentId;
    }

    public void setLinks(List<IotDeviceLink> links) {
        this.links = links;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutPin(Integer outPin) {
        this.outPin = outPin;
    }

    public void setPinPlugins(List<IotDevicePinPlugin> pinPlugins) {
        this.pinPlugins = pinPlugins;
    }

    public void setProductPin(boolean productPin) {
        isProductPin = productPin;
    }

    public void setdLks(String dLks) {
        this.dLks = dLks;
    }

    public static final Creator<IotDevicePin> CREATOR = new Creator<IotDevicePin>() {
        public IotDevicePin[] newArray(int size) {
            return new IotDevicePin[size];
        }

        public IotDevicePin createFromParcel(Parcel in) {
            return new IotDevicePin(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the layout that both readers follow. links and pinPlugins come last,
        // written through each element's own writeToParcel.
        dest.writeValue(id);
        dest.writeInt(btnIndex);
        dest.writeInt(iotpinsId);
        dest.writeValue(bindEquipmentsId);
        dest.writeString(linkEquipmentId);
        dest.writeString(name);
        dest.writeValue(facilitiesId);
        dest.writeValue(ltid);
        dest.writeString(layoutName);
        dest.writeString(iconUrl);
        dest.writeString(highlightUrl);
        dest.writeValue(ledPin);
        dest.writeValue(inPin);
        dest.writeValue(outPin);
        dest.writeValue(n);
        dest.writeValue(d);
        dest.writeString(dLks);
        dest.writeByte(isProductPin ? (byte) 1 : (byte) 0);
        dest.writeTypedList(links);
        dest.writeTypedList(pinPlugins);
    }

    public IotDevicePin() {
    }

    /**
     * Scalar fields are copied through the setters; they hold Strings, Integers, ints or a
     * boolean, so sharing the references is enough for an independent copy.
     */
    @Override
    public IotDevicePin clone()  {
        IotDevicePin pin = new IotDevicePin();
        pin.setId(getId());
        pin.setBtnIndex(getBtnIndex());
        pin.setIotpinsId(getIotpinsId());
        pin.setBindEquipmentsId(getBindEquipmentsId());
        pin.setLinkEquipmentId(getLinkEquipmentId());
        pin.setName(getName());
        pin.setFacilitiesId(getFacilitiesId());
        pin.setLtid(getLtid());
        pin.setLayoutName(getLayoutName());
        pin.setIconUrl(getIconUrl());
        pin.setHighlightUrl(getHighlightUrl());
        // Reads the raw fields instead of getLedPin() and the similar getters, because those
        // getters turn null into 0 and the copy would no longer hold null.
        pin.setLedPin(ledPin);
        pin.setInPin(inPin);
        pin.setOutPin(outPin);
        pin.setN(n);
        pin.setD(d);
        pin.setProductPin(isProductPin());
        pin.setdLks(getdLks());

        // Copies links deeply with IotDeviceLink.clone, so editing a copied link leaves the
        // original unchanged; a null list stays null in the copy.
        if (getLinks() != null) {
            List<IotDeviceLink> pinLinks = new ArrayList<>();
            for (IotDeviceLink link : getLinks()) {
                pinLinks.add(link.clone());
            }
            pin.setLinks(pinLinks);
        }
        // Gives the copy a new list that holds the same IotDevicePinPlugin objects. Adding or
        // removing entries affects only one pin, but changing a plugin's fields shows in both.
        if (getPinPlugins() != null) {
            pin.setPinPlugins(new ArrayList<>(getPinPlugins()));
        }
        return pin;
    }

    /**
     * Reads the values in writeToParcel's order and is what CREATOR calls; any change here must
     * also be made in readFromParcel.
     */
    public IotDevicePin(Parcel in) {
        isProductPin = false;
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        btnIndex = in.readInt();
        iotpinsId = in.readInt();
        bindEquipmentsId = (Integer) in.readValue(Integer.class.getClassLoader());
        linkEquipmentId = in.readString();
        name = in.readString();
        facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        layoutName = in.readString();
        iconUrl = in.readString();
        highlightUrl = in.readString();
        ledPin = (Integer) in.readValue(Integer.class.getClassLoader());
        inPin = (Integer) in.readValue(Integer.class.getClassLoader());
        outPin = (Integer) in.readValue(Integer.class.getClassLoader());
        n = (Integer) in.readValue(Integer.class.getClassLoader());
        d = (Integer) in.readValue(Integer.class.getClassLoader());
        dLks = in.readString();
        isProductPin = in.readByte() != 0;
        links = in.createTypedArrayList(IotDeviceLink.CREATOR);
        pinPlugins = in.createTypedArrayList(IotDevicePinPlugin.CREATOR);
    }

}
