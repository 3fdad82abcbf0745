/*
 * Holds the last reported state of one device, filled by Gson from the device's JSON keys and
 * carried between screens as a Parcel. Switch, curtain, lamp and sensor values are primitives and
 * default to 0. The air-conditioner values are Integer, so null means never reported. isStatusOn
 * reads the power and lamp fields, and setStatusValue chooses which of them a switched value goes
 * to from the device's role type.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Last known state of a device, under the attribute keys the devices report (ON, open, AON, ...).
 * The air-conditioner values are Integer, so a value never reported stays null. The parcel order
 * is set by writeToParcel and read back in the same order by DeviceStatus(Parcel).
 */
public class DeviceStatus implements Parcelable {

    /**
     * Power of a switch or mode light (0 off).
     */
    @SerializedName(value = "ON", alternate = {"on"})
    public int on;
    /**
     * Curtain state.
     */
    @SerializedName("open")
    public long open;
    /**
     * Air-conditioner power (1 on).
     */
    @SerializedName("AON")
    public Integer aon;
    /**
     * Air-conditioner mode, fan speed and set temperature, each null until reported.
     */
    @SerializedName("mode")
    public Integer mode;
    @SerializedName("wind_speed")
    public Integer windSpeed;
    @SerializedName("temp")
    public Integer temp;
    /**
     * Sensor temperature and humidity.
     */
    @SerializedName("dtemp")
    public double dtemp;
    /**
     * Filled only from the exact JSON key "dhumiity"; a differently spelled key leaves it 0.
     */
    @SerializedName("dhumiity")
    public double dhumiity;
    /**
     * Lamp channel levels, warm and cool.
     */
    @SerializedName("Lyellow")
    public long lyellow;
    @SerializedName("Lwhite")
    public long lwhite;

    public DeviceStatus() {
    }

    /**
     * On when the power value or either lamp channel is not 0.
     */
    public boolean isStatusOn() {
        // For example, on 0 with lyellow 0 and lwhite 40 gives true, while all three at 0 gives
        // false. Curtain and air-conditioner fields are not consulted.
        return on != 0 || lyellow != 0 || lwhite != 0;
    }

    /**
     * Stores a switched value for a device of the given role type. A lamp (30) is switched on all
     * its channels at once, so both channel levels take the value; a curtain (5) keeps it as open;
     * every other role keeps it as ON.
     */
    public void setStatusValue(Integer roletypeTypeid, int value) {
        // The null check comes first because comparing the Integer with 30 unboxes it, and a null
        // would throw. For example, setStatusValue(30, 100) sets both lamp channels to 100 and
        // leaves on untouched.
        if (roletypeTypeid != null && roletypeTypeid == 30) {
            lyellow = value;
            lwhite = value;
        } else if (roletypeTypeid != null && roletypeTypeid == 5) {
            open = value;
        } else {
            // A null role type also lands here. For example, setStatusValue(null, 1) sets on to 1.
            on = value;
        }
    }

    public void setOn(int on) {
        this.on = on;
    }

    public long getOpen() {
        return open;
    }

    public void setOpen(long open) {
        this.open = open;
    }

    public Integer getAon() {
        return aon;
    }

    public void setAon(Integer aon) {
        this.aon = aon;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Integer windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Integer getTemp() {
        return temp;
    }

    public void setTemp(Integer temp) {
        this.temp = temp;
    }

    public double getDtemp() {
        return dtemp;
    }

    public void setDtemp(double dtemp) {
        this.dtemp = dtemp;
    }

    public double getDhumiity() {
        return dhumiity;
    }

    public void setDhumiity(double dhumiity) {
        this.dhumiity = dhumiity;
    }

    public long getLyellow() {
        return lyellow;
    }

    public long getLwhite() {
        return lwhite;
    }

    public DeviceStatus(Parcel in) {
        on = in.readInt();
        open = in.readLong();
        // readValue with a class loader pairs with writeValue, which writes a type tag, so a null
        // Integer survives the round trip as null.
        aon = (Integer) in.readValue(Integer.class.getClassLoader());
        mode = (Integer) in.readValue(Integer.class.getClassLoader());
        windSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
        temp = (Integer) in.readValue(Integer.class.getClassLoader());
        dtemp = in.readDouble();
        dhumiity = in.readDouble();
        lyellow = in.readLong();
        lwhite = in.readLong();
    }

    public static final Creator<DeviceStatus> CREATOR = new Creator<DeviceStatus>() {
        @Override
        public DeviceStatus createFromParcel(Parcel in) {
            return new DeviceStatus(in);
        }

        @Override
        public DeviceStatus[] newArray(int size) {
            return new DeviceStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in DeviceStatus(Parcel): on, open, the four
        // Integers, dtemp, dhumiity, lyellow, lwhite.
        dest.writeInt(on);
        dest.writeLong(open);
        dest.writeValue(aon);
        dest.writeValue(mode);
        dest.writeValue(windSpeed);
        dest.writeValue(temp);
        dest.writeDouble(dtemp);
        dest.writeDouble(dhumiity);
        dest.writeLong(lyellow);
        dest.writeLong(lwhite);
    }
}
