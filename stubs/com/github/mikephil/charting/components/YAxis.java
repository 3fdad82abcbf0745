/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (JitPack only, not
 * served here): a vertical axis, on the left or the right of the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
