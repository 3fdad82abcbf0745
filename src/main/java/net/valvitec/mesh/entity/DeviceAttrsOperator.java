/*
 * Holds one scene comparison: an operator string, the attribute key it applies to, a label, and
 * either one value or a min/max pair. Gson fills it from JSON, and it is passed between screens as
 * a Parcel. The Parcel carries the six serialized fields in one fixed order, while the operations
 * list is built on screen and dropped by both. The picker shows it by its name.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A comparison on a device attribute in a scene, such as "dtemp > 26" or a range "min,max" with
 * operator "-". operations are the values offered for it on screen; they are neither JSON nor
 * parceled.
 */
public class DeviceAttrsOperator implements IPickerViewData, Parcelable {

    /**
     * Compared with the attribute's current value; "-" marks a range that uses minValue and
     * maxValue.
     */
    @SerializedName("operator")
    public String operator;
    @SerializedName("json_key_name")
    public String jsonKeyName;
    @SerializedName("name")
    public String name;
    /**
     * The single comparison value. For a range comparison minValue and maxValue hold the bounds.
     */
    @SerializedName("value")
    public double value;
    @SerializedName("min_value")
    public double minValue;
    @SerializedName("max_value")
    public double maxValue;

    /**
     * Skipped by Gson because it is transient, and never written to the Parcel, so it is null
     * after either.
     */
    public transient List<DeviceAttrsOperation> operations;

    public DeviceAttrsOperator() {
    }

    /**
     * Builds a single-value comparison. minValue and maxValue stay 0.0, so this form does not
     * describe a range.
     */
    public DeviceAttrsOperator(String operator, String jsonKeyName, String name, double value) {
        this.operator = operator;
        this.jsonKeyName = jsonKeyName;
        this.name = name;
        this.value = value;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    /**
     * Returns name as is; a null name gives null picker text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public List<DeviceAttrsOperation> getOperations() {
        return operations;
    }

    public void setOperations(List<DeviceAttrsOperation> operations) {
        this.operations = operations;
    }

    /**
     * Reads the three strings and then the three doubles in the order writeToParcel writes them.
     * Any change to one method must be mirrored in the other.
     */
    public DeviceAttrsOperator(Parcel in) {
        operator = in.readString();
        jsonKeyName = in.readString();
        name = in.readString();
        value = in.readDouble();
        minValue = in.readDouble();
        maxValue = in.readDouble();
    }

    /**
     * Lets Android rebuild instances from a Parcel, singly or as an array.
     */
    public static final Creator<DeviceAttrsOperator> CREATOR = new Creator<DeviceAttrsOperator>() {
        @Override
        public DeviceAttrsOperator createFromParcel(Parcel in) {
            return new DeviceAttrsOperator(in);
        }

        @Override
        public DeviceAttrsOperator[] newArray(int size) {
            return new DeviceAttrsOperator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is operator, jsonKeyName, name, value, minValue, maxValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(jsonKeyName);
        dest.writeString(name);
        dest.writeDouble(value);
        dest.writeDouble(minValue);
        dest.writeDouble(maxValue);
    }
}
