/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (JitPack only, not
 * served here): a text the chart draws at its bottom right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
