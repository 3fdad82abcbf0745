package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Hotel from hotels/list, handed between screens as a Parcelable. The parcel order is set by
 * writeToParcel and read back in the same order by Hotel(Parcel).
 */
public class Hotel implements Parcelable {

    /**
     * Selection state from the "select" key, carried in the Parcel as one byte, 1 for true and 0
     * for false.
     */
    @SerializedName("select")
    public boolean select;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("hotel_no")
    public String hotelNo;
    @SerializedName("contact")
    public String contact;
    @SerializedName("tel")
    public String tel;
    /**
     * Coordinates and distance are primitive doubles, so a key missing from the JSON leaves them
     * 0.0.
     */
    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
    @SerializedName("distance")
    public double distance;
    @SerializedName("address")
    public String address;

    public Hotel() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public String getContact() {
        return contact;
    }

    public String getTel() {
        return tel;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * HotelListLoader compares the old and new lists by their text, so this lists every field.
     */
    @Override
    public String toString() {
        return "Hotel{" +
                "select=" + select +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", hotelNo='" + hotelNo + '\'' +
                ", contact='" + contact + '\'' +
                ", tel='" + tel + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", distance=" + distance +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: select, id, name, hotelNo, contact, tel,
     * lat, lon, distance, address. Moving one field on either side corrupts every field after it.
     */
    public Hotel(Parcel in) {
        select = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        hotelNo = in.readString();
        contact = in.readString();
        tel = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        distance = in.readDouble();
        address = in.readString();
    }

    public static final Creator<Hotel> CREATOR = new Creator<Hotel>() {
        @Override
        public Hotel createFromParcel(Parcel in) {
            return new Hotel(in);
        }

        @Override
        public Hotel[] newArray(int size) {
            return new Hotel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null strings as null, so absent text fields stay null after the round
        // trip.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(hotelNo);
        dest.writeString(contact);
        dest.writeString(tel);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(distance);
        dest.writeString(address);
    }
}
