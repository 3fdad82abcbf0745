/*
 * Holds one Gson-mapped record of pins and settings and lets it travel between Android components
 * as a Parcelable. The constructor taking a Parcel, writeToParcel and readFromParcel all use one
 * fixed field order: ledPin, inPin, outPin, n, d, linkNodePin. Any field added, removed or
 * reordered must change all three together, or reads will land on the wrong values.
 */
package net.valvitec.mesh.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ioc implements Parcelable {
    /**
     * The JSON keys are snake_case, except for the single-letter "n" and "d".
     */
    @SerializedName(value = "led_pin")
    public int ledPin;

    @SerializedName(value = "in_pin")
    public int inPin;

    @SerializedName(value = "out_pin")
    public int outPin;

    @SerializedName(value = "n")
    public int n;

    @SerializedName(value = "d")
    public int d;
    @SerializedName(value = "link_node_pin")
    public String linkNodePin;

    /**
     * Gson and callers use this empty constructor. Every int starts at 0 and linkNodePin at null.
     */
    public Ioc() {
    }

    public int getD() {
        return d;
    }

    public int getInPin() {
        return inPin;
    }

    public int getLedPin() {
        return ledPin;
    }

    public String getLinkNodePin() {
        return linkNodePin;
    }

    public int getN() {
        return n;
    }

    public int getOutPin() {
        return outPin;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setInPin(int inPin) {
        this.inPin = inPin;
    }

    public void setLedPin(int ledPin) {
        this.ledPin = ledPin;
    }

    public void setLinkNodePin(String linkNodePin) {
        this.linkNodePin = linkNodePin;
    }

    public void setN(int n) {
        this.n = n;
    }

    public void setOutPin(int outPin) {
        this.outPin = outPin;
    }

    /**
     * Reads in exactly the order that writeToParcel writes. The five ints come first, then the
     * string.
     */
    public Ioc(Parcel in) {
        ledPin = in.readInt();
        inPin = in.readInt();
        outPin = in.readInt();
        n = in.readInt();
        d = in.readInt();
        linkNodePin = in.readString();
    }

    @Override
    public String toString() {
        return "Ioc{" +
                "ledPin=" + ledPin +
                ", inPin=" + inPin +
                ", outPin=" + outPin +
                ", n=" + n +
                ", d=" + d +
                ", linkNodePin='" + linkNodePin + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ledPin);
        dest.writeInt(inPin);
        dest.writeInt(outPin);
        dest.writeInt(n);
        dest.writeInt(d);
        dest.writeString(linkNodePin);
    }

    /**
     * Overwrites this existing instance in place, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.ledPin = in.readInt();
        this.inPin = in.readInt();
        this.outPin = in.readInt();
        this.n = in.readInt();
        this.d = in.readInt();
        this.linkNodePin = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unmarshal Ioc objects and arrays, so
     * it must stay public static and named CREATOR.
     */
    public static final Creator<Ioc> CREATOR = new Creator<Ioc>() {
        @Override
        public Ioc createFromParcel(Parcel in) {
            return new Ioc(in);
        }

        @Override
        public Ioc[] newArray(int size) {
            return new Ioc[size];
        }
    };
}
