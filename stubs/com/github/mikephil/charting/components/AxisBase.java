/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (JitPack only, not
 * served here): an axis's labels and grid lines.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new DefaultValueFormatter(1);
    private boolean drawGridLines = true;
    private DashPathEffect gridDashPathEffect;
    /**
     * Always applied to x labels here; MPAndroidChart uses granularity only once it is enabled.
     */
    private float granularity = 1f;
    private int labelCount = 6;
    private Float axisMinimum;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** How many labels at most; force is not kept (labels keep to the granularity). */
    public void setLabelCount(int count, boolean force) {
        // Not clamped here; MPAndroidChart keeps the count between 2 and 25.
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The fixed start of the axis, or null to start at the smallest value. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
