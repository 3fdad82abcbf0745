/*
 * Describes a timed condition: a repeat type, a display name, time and date strings and a list of
 * repeat days. Gson loads it from JSON, and it passes between components as a Parcelable.
 * getPickerViewText supplies the label a picker shows for each entry. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: type, name, time, date, then the list.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConditionTiming implements IPickerViewData, Parcelable {
    /**
     * Neither TIMING_TYPE nor TIMING is referenced within this class.
     */
    public static final String TIMING_TYPE = "timer";
    public static final String TIMING = "TIMING";
    public static final int NO_REPEAT = 1; //单次
    public static final int WEEK_RECYCLE = 2; //按星期循环
    public static final int MONTH_RECYCLE = 3; //每月

    @SerializedName("name")
    public String name;
    @SerializedName("time")
    public String time;
    @SerializedName("date")
    public String date;
    /**
     * Expected to hold NO_REPEAT, WEEK_RECYCLE or MONTH_RECYCLE; nothing in this class checks the
     * value.
     */
    @SerializedName("type")
    public int type;
    /**
     * Neither Gson nor the parcel code keeps an element's select flag, so copies come back with
     * every day unselected.
     */
    @SerializedName("timing_recycle")
    public List<ConditionTimingRecycle> timingRecycles;

    public ConditionTiming() {}

    /**
     * Leaves time, date and the repeat list null until they are set.
     */
    public ConditionTiming(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ConditionTimingRecycle> getTimingRecycles() {
        return timingRecycles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimingRecycles(List<ConditionTimingRecycle> timingRecycles) {
        this.timingRecycles = timingRecycles;
    }

    @Override
    public String getPickerViewText() {
        // Returns an empty string for a null or empty name, so the picker never receives null.
        return !TextUtils.isEmpty(name) ? name : "";
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Timing{");
        sb.append("type=").append(type);
        sb.append(", name='").append(name).append('\'');
        sb.append(", time='").append(time).append('\'');
        sb.append(", date='").append(date).append('\'');
        sb.append(", timingRecycles=").append(timingRecycles);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.time);
        dest.writeString(this.date);
        // A null list is written as a marker and read back as null by createTypedArrayList, so
        // null and empty lists stay distinct.
        dest.writeTypedList(this.timingRecycles);
    }

    public ConditionTiming(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.time = in.readString();
        this.date = in.readString();
        this.timingRecycles = in.createTypedArrayList(ConditionTimingRecycle.CREATOR);
    }

    public static final Creator<ConditionTiming> CREATOR = new Creator<ConditionTiming>() {
        @Override
        public ConditionTiming createFromParcel(Parcel source) {
            return new ConditionTiming(source);
        }

        @Override
        public ConditionTiming[] newArray(int size) {
            return new ConditionTiming[size];
        }
    };
}
