/*
 * Pairs a display label with the numeric value sent for a scene comparison, and gives the picker
 * text for it.
 */
package net.valvitec.mesh.entity;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One value offered for a scene comparison, with its label ("开启", "26℃", ...).
 */
public class DeviceAttrsOperation implements IPickerViewData {

    public String name;
    public double value;

    public DeviceAttrsOperation(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        // Falls back to the value truncated to a whole number when the label is null or empty. For
        // example, 26.7 with no name shows "26" and -0.5 shows "0".
        return TextUtils.isEmpty(name) ? String.valueOf((long) value) : name;
    }
}
