/*
 * Holds one device attribute as Gson reads it from JSON and as it travels between screens in a
 * Parcel. It is shown in a picker by its name. Only the four JSON fields are parceled, in a fixed
 * order that writeToParcel sets and the Parcel constructor reads back. operators are filled on
 * screen and are lost whenever the object is parceled or rebuilt from JSON.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One controllable attribute of a device: the pin it sits on and its key (ON, open, AON, dtemp,
 * Lyellow, ...). operators are the scene choices built for it on screen; they are neither JSON
 * nor parceled.
 */
public class DeviceAttrs implements IPickerViewData, Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("pin_index")
    public int pinIndex;
    @SerializedName("json_key_name")
    public String jsonKeyName;
    @SerializedName("name")
    public String name;

    /**
     * transient keeps Gson from reading or writing it. The Parcel code skips it too, so after a
     * parcel round trip it is null.
     */
    public transient List<DeviceAttrsOperator> operators;

    public DeviceAttrs() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPinIndex() {
        return pinIndex;
    }

    public String getJsonKeyName() {
        return jsonKeyName;
    }

    public void setJsonKeyName(String jsonKeyName) {
        this.jsonKeyName = jsonKeyName;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<DeviceAttrsOperator> getOperators() {
        return operators;
    }

    public void setOperators(List<DeviceAttrsOperator> operators) {
        this.operators = operators;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, pinIndex, jsonKeyName, name. Reordering
     * either side corrupts every field after the change.
     */
    public DeviceAttrs(Parcel in) {
        id = in.readInt();
        pinIndex = in.readInt();
        jsonKeyName = in.readString();
        name = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel, including arrays of them.
     */
    public static final Creator<DeviceAttrs> CREATOR = new Creator<DeviceAttrs>() {
        @Override
        public DeviceAttrs createFromParcel(Parcel in) {
            return new DeviceAttrs(in);
        }

        @Override
        public DeviceAttrs[] newArray(int size) {
            return new DeviceAttrs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pinIndex);
        dest.writeString(jsonKeyName);
        dest.writeString(name);
    }
}
