/*
 * Describes a room type with its hotel link, counters, room layouts and preset devices; Gson
 * decodes it, and as a Parcelable it can pass between components. Through IPickerViewData it also
 * serves as a picker item that shows its name. writeToParcel and the RoomType(Parcel) constructor
 * must keep one field order. The nested lists depend on the parcel formats of RoomLayout and
 * PresetDevice.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomType implements IPickerViewData, Parcelable {
    public static final String ID = "room_type_id";
    public static final String ROOM_TYPE = "room_type";

    @SerializedName("id")
    public int id;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("name")
    public String name;
    /**
     * When reading, Gson accepts either roomCount or count as the key for this field; when
     * writing, it uses roomCount.
     */
    @SerializedName(value = "roomCount", alternate = "count")
    public int roomCount;
    @SerializedName("roomtypeSceneCount")
    public int roomtypeSceneCount;

    /**
     * The nested layouts come from the layouts key. A RoomLayout's select flag is not parceled, so
     * the layouts lose their selection when a RoomType is unparceled.
     */
    @SerializedName("layouts")
    public List<RoomLayout> roomLayouts;
    @SerializedName("equipments")
    public List<PresetDevice> presetDevices;

    public RoomType() {
    }

    public int getHotelId() {
        return hotelId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * An empty string stands in for a null name, so the picker never receives null.
     */
    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }

    public List<PresetDevice> getPresetDevices() {
        return presetDevices;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public List<RoomLayout> getRoomLayouts() {
        return roomLayouts;
    }

    public int getRoomtypeSceneCount() {
        return roomtypeSceneCount;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresetDevices(List<PresetDevice> presetDevices) {
        this.presetDevices = presetDevices;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomLayouts(List<RoomLayout> roomLayouts) {
        this.roomLayouts = roomLayouts;
    }

    public void setRoomtypeSceneCount(int roomtypeSceneCount) {
        this.roomtypeSceneCount = roomtypeSceneCount;
    }

    @Override
    public String toString() {
        // Leaves out roomCount and roomtypeSceneCount. The nested lists print through their
        // elements' toString.
        return "RoomType{" +
                "id=" + id +
                ", hotelId=" + hotelId +
                ", name='" + name + '\'' +
                ", roomLayouts=" + roomLayouts +
                ", presetDevices=" + presetDevices +
                '}';
    }

    public RoomType(Parcel in) {
        id = in.readInt();
        hotelId = in.readInt();
        name = in.readString();
        roomCount = in.readInt();
        roomtypeSceneCount = in.readInt();
        // Each list comes back null if it was null when written, because writeTypedList records a
        // -1 length that createTypedArrayList turns back into null.
        roomLayouts = in.createTypedArrayList(RoomLayout.CREATOR);
        presetDevices = in.createTypedArrayList(PresetDevice.CREATOR);
    }

    public static final Creator<RoomType> CREATOR = new Creator<RoomType>() {
        @Override
        public RoomType createFromParcel(Parcel in) {
            return new RoomType(in);
        }

        @Override
        public RoomType[] newArray(int size) {
            return new RoomType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(hotelId);
        dest.writeString(name);
        dest.writeInt(roomCount);
        dest.writeInt(roomtypeSceneCount);
        dest.writeTypedList(roomLayouts);
        dest.writeTypedList(presetDevices);
    }
}
