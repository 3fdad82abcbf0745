/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.DefaultValueFormatter (JitPack only,
 * not served here): a number with the given count of decimals.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class DefaultValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        // No thousands separators, unlike MPAndroidChart's DecimalFormat-based formatter.
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
