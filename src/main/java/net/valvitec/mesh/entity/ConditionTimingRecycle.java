/*
 * Represents one weekday in a repeat schedule, using 0 for Sunday and -1 through -6 for Monday
 * through Saturday, plus a selection flag for the UI. Only the day value is persisted: it is the
 * one field parceled, and Gson skips select because it is transient.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConditionTimingRecycle implements Parcelable, Comparable<ConditionTimingRecycle> {
    public static final int SUNDAY = 0;
    public static final int MONDAY = -1;
    public static final int TUESDAY = -2;
    public static final int WEDNESDAY = -3;
    public static final int THURSDAY = -4;
    public static final int FRIDAY = -5;
    public static final int SATURDAY = -6;

    /**
     * The SerializedName here has no effect while Gson keeps its default exclusion of transient
     * fields.
     */
    @SerializedName("select")
    public transient boolean select;
    @SerializedName("timingRecycle")
    public int timingRecycle;

    public ConditionTimingRecycle() {}

    public ConditionTimingRecycle(int timingRecycle) {
        this.timingRecycle = timingRecycle;
    }

    public int getTimingRecycle() {
        return timingRecycle;
    }

    public boolean isSelect() {
        return select;
    }

    public void setTimingRecycle(int timingRecycle) {
        this.timingRecycle = timingRecycle;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int compareTo(ConditionTimingRecycle o) {
        // Orders by distance from zero, so sorting puts Sunday first and Saturday last. For
        // example, Monday against Friday gives 1 - 5 = -4, putting Monday first. Two entries for
        // the same day compare equal.
        return Math.abs(timingRecycle) - Math.abs(o.timingRecycle);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TimingRecycle{");
        sb.append("select=").append(select);
        sb.append(", timingRecycle=").append(timingRecycle);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.timingRecycle);
    }

    /**
     * select is not read back, so it starts false.
     */
    public ConditionTimingRecycle(Parcel in) {
        this.timingRecycle = in.readInt();
    }

    public static final Creator<ConditionTimingRecycle> CREATOR = new Creator<ConditionTimingRecycle>() {
        @Override
        public ConditionTimingRecycle createFromParcel(Parcel source) {
            return new ConditionTimingRecycle(source);
        }

        @Override
        public ConditionTimingRecycle[] newArray(int size) {
            return new ConditionTimingRecycle[size];
        }
    };
}
