/*
 * Holds a floor as Gson reads it from JSON, optionally with its rooms, and passes it between
 * screens as a Parcel. It is shown in a picker by name, and the select flag is carried in both
 * JSON and the Parcel. toString spells out every field, rooms included, so two lists can be
 * compared by their text. The Parcel order is select, id, name, rooms, and the Parcel constructor
 * reads them back in the same order.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Floor from floors/list; floors/rooms/cascade also fills rooms. Shown in a picker and handed
 * between screens as a Parcelable.
 */
public class Floor implements IPickerViewData, Parcelable {

    /**
     * Selection state, read from the "select" key and carried in the Parcel as one byte.
     */
    @SerializedName("select")
    public boolean select;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * Null when the JSON has no "rooms" key.
     */
    @SerializedName("rooms")
    public List<Room> rooms;

    public Floor() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        // A null name shows as an empty string rather than null.
        return name == null ? "" : name;
    }

    /**
     * The floor loaders compare the old and new lists by their text, so this lists every field.
     */
    @Override
    public String toString() {
        return "Floor{" +
                "select=" + select +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", rooms=" + rooms +
                '}';
    }

    public Floor(Parcel in) {
        // Decodes the byte written by writeToParcel: any value other than 0 means selected.
        select = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        // Room must be Parcelable with a CREATOR. A null list is written by writeTypedList as -1
        // and comes back here as null, so null rooms survive the round trip.
        rooms = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Creator<Floor> CREATOR = new Creator<Floor>() {
        @Override
        public Floor createFromParcel(Parcel in) {
            return new Floor(in);
        }

        @Override
        public Floor[] newArray(int size) {
            return new Floor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(rooms);
    }
}
