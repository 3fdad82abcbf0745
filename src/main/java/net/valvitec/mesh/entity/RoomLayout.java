/*
 * Models a room layout that can appear as a picker item through IPickerViewData and move between
 * components as a Parcelable, with id and name read from JSON by Gson. The select flag lives only
 * in memory. It is transient, so Gson skips it under its default rules, and the parcel code
 * neither writes nor reads it, so an unparceled copy always starts unselected.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

public class RoomLayout implements IPickerViewData, Parcelable {
    public static final String ID = "room_layout_id";
    public static final String NAME = "room_layout_name";
    public static final String ROOM_LAYOUT = "room_layout";

    @SerializedName("select")
    public transient boolean select;
    /**
     * Boxed so that a missing id stays null. writeValue and readValue carry that null through the
     * parcel, and getId maps it to -1.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;

    public RoomLayout() {
    }

    public RoomLayout(String name) {
        this.name = name;
    }

    public RoomLayout(boolean select, String name) {
        this.select = select;
        this.name = name;
    }

    // -1 when no id has been assigned
    public Integer getId() {
        return id != null ? id : -1;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns an empty string instead of null, so the picker always gets text to show.
     */
    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "RoomLayout{" +
                "select=" + select +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public RoomLayout(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<RoomLayout> CREATOR = new Creator<RoomLayout>() {
        @Override
        public RoomLayout createFromParcel(Parcel in) {
            return new RoomLayout(in);
        }

        @Override
        public RoomLayout[] newArray(int size) {
            return new RoomLayout[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
    }
}
