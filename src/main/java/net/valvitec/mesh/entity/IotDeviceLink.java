/*
 * Describes one link entry that Gson fills from JSON and that travels inside IotDevicePin's parcel
 * as an element of its links list. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR connects the constructor to Android's unparcelling. clone makes an
 * independent copy field by field; IotDevicePin.clone uses it when it copies a pin's links.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IotDeviceLink implements Parcelable {

    @SerializedName("devId")
    public String devId;

    /**
     * Kept as a boxed Integer, so a missing JSON key or a parcelled null stays null; IotDevicePin
     * maps the same JSON key to a String field instead.
     */
    @SerializedName("link_equipment_id")
    public Integer linkEquipmentId;

    @SerializedName("btn_idx")
    public int btnIndex;

    @SerializedName("iotDeviceIconUrl")
    public String iotDeviceIconUrl;

    @SerializedName("iotDeviceName")
    public String iotDeviceName;

    @SerializedName("iotDeviceNameHint")
    public String iotDeviceNameHint;

    @SerializedName("iotDevicePinName")
    public String iotDevicePinName;

    @SerializedName("iotDevicePinNameHint")
    public String iotDevicePinNameHint;


    public int getBtnIndex() {
        return btnIndex;
    }

    public String getDevId() {
        return devId;
    }

    public String getIotDeviceIconUrl() {
        return iotDeviceIconUrl;
    }

    public String getIotDeviceName() {
        return iotDeviceName;
    }

    public String getIotDeviceNameHint() {
        return iotDeviceNameHint;
    }

    public String getIotDevicePinName() {
        return iotDevicePinName;
    }

    public String getIotDevicePinNameHint() {
        return iotDevicePinNameHint;
    }

    public Integer getLinkEquipmentId() {
        return linkEquipmentId;
    }

    public void setBtnIndex(int btnIndex) {
        this.btnIndex = btnIndex;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIotDeviceIconUrl(String iotDeviceIconUrl) {
        this.iotDeviceIconUrl = iotDeviceIconUrl;
    }

    public void setIotDeviceName(String iotDeviceName) {
        this.iotDeviceName = iotDeviceName;
    }

    public void setIotDeviceNameHint(String iotDeviceNameHint) {
        this.iotDeviceNameHint = iotDeviceNameHint;
    }

    public void setIotDevicePinName(String iotDevicePinName) {
        this.iotDevicePinName = iotDevicePinName;
    }

    public void setIotDevicePinNameHint(String iotDevicePinNameHint) {
        this.iotDevicePinNameHint = iotDevicePinNameHint;
    }

    public void setLinkEquipmentId(Integer linkEquipmentId) {
        this.linkEquipmentId = linkEquipmentId;
    }

    /**
     * Wraps the string fields in single quotes and prints the numbers bare, so a null devId shows
     * up as devId='null'.
     */
    @Override
    public String toString() {
        return "IotDeviceLink{" +
                "devId='" + devId + '\'' +
                ", linkEquipmentId=" + linkEquipmentId +
                ", btnIndex=" + btnIndex +
                ", iotDeviceIconUrl='" + iotDeviceIconUrl + '\'' +
                ", iotDeviceName='" + iotDeviceName + '\'' +
                ", iotDeviceNameHint='" + iotDeviceNameHint + '\'' +
                ", iotDevicePinName='" + iotDevicePinName + '\'' +
                ", iotDevicePinNameHint='" + iotDevicePinNameHint + '\'' +
                '}';
    }

    /**
     * IotDevicePin passes this CREATOR to createTypedArrayList to rebuild its links, so this
     * class's parcel layout is also part of IotDevicePin's layout.
     */
    public static final Creator<IotDeviceLink> CREATOR = new Creator<IotDeviceLink>() {
        public IotDeviceLink[] newArray(int size) {
            return new IotDeviceLink[size];
        }

        public IotDeviceLink createFromParcel(Parcel in) {
            return new IotDeviceLink(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in a fixed order that the Parcel constructor reads back in the same
        // sequence; only linkEquipmentId uses writeValue, which keeps its null.
        dest.writeString(devId);
        dest.writeValue(linkEquipmentId);
        dest.writeInt(btnIndex);
        dest.writeString(iotDeviceIconUrl);
        dest.writeString(iotDeviceName);
        dest.writeString(iotDeviceNameHint);
        dest.writeString(iotDevicePinName);
        dest.writeString(iotDevicePinNameHint);
    }
    public IotDeviceLink() {
    }

    public IotDeviceLink(Parcel in) {
        devId = in.readString();
        linkEquipmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        btnIndex = in.readInt();
        iotDeviceIconUrl = in.readString();
        iotDeviceName = in.readString();
        iotDeviceNameHint = in.readString();
        iotDevicePinName = in.readString();
        iotDevicePinNameHint = in.readString();
    }

    /**
     * Builds a new instance through the setters instead of Object.clone. Every field is a String,
     * an Integer or an int, all immutable, so sharing the references still gives an independent
     * copy. A field added to the class must also be copied here, or clones will lose it.
     */
    @Override
    public IotDeviceLink clone()  {
        IotDeviceLink iotDeviceLink = new IotDeviceLink();
        iotDeviceLink.setDevId(getDevId());
        iotDeviceLink.setLinkEquipmentId(getLinkEquipmentId());
        iotDeviceLink.setBtnIndex(getBtnIndex());
        iotDeviceLink.setIotDeviceIconUrl(getIotDeviceIconUrl());
        iotDeviceLink.setIotDeviceName(getIotDeviceName());
        iotDeviceLink.setIotDeviceNameHint(getIotDeviceNameHint());
        iotDeviceLink.setIotDevicePinName(getIotDevicePinName());
        iotDeviceLink.setIotDevicePinNameHint(getIotDevicePinNameHint());
        return iotDeviceLink;
    }
}
