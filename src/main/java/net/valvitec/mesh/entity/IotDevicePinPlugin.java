/*
 * Holds three int values that Gson fills from JSON and that Android parcels as elements of
 * IotDevicePin's pinPlugins list. writeToParcel and the Parcel constructor share the order id,
 * iotpinsId, pinIndex.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IotDevicePinPlugin implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("iotpins_id")
    public int iotpinsId;
    @SerializedName("pin_index")
    public int pinIndex;

    public int getId() {
        return id;
    }

    public int getIotpinsId() {
        return iotpinsId;
    }

    public int getPinIndex() {
        return pinIndex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIotpinsId(int iotpinsId) {
        this.iotpinsId = iotpinsId;
    }

    public void setPinIndex(int pinIndex) {
        this.pinIndex = pinIndex;
    }

    /**
     * IotDevicePin rebuilds its pinPlugins list through this CREATOR.
     */
    public static final Creator<IotDevicePinPlugin> CREATOR = new Creator<IotDevicePinPlugin>() {
        public IotDevicePinPlugin[] newArray(int size) {
            return new IotDevicePinPlugin[size];
        }

        public IotDevicePinPlugin createFromParcel(Parcel in) {
            return new IotDevicePinPlugin(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints in a fixed order that the Parcel constructor reads back in the same sequence;
        // as primitives, none can be null.
        dest.writeInt(id);
        dest.writeInt(iotpinsId);
        dest.writeInt(pinIndex);
    }

    public IotDevicePinPlugin() {
    }

    public IotDevicePinPlugin(Parcel in) {
        id = in.readInt();
        iotpinsId = in.readInt();
        pinIndex = in.readInt();
    }
}
