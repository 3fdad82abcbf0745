/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (JitPack only, not
 * served here). It keeps the LineData it is given and draws it: y grid lines and labels of the
 * enabled y axes, x labels every granularity step (at most labelCount of them), each set as a
 * straight or horizontally smoothed line (filled, with circles and values as the set and data
 * ask), the legend and the description. animateY grows the lines from zero. It does not zoom or
 * scroll: those switches are accepted and change nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private boolean drawGridBackground;
    private float phaseY = 1f;
    // The plot area and the data bounds it shows, set at the start of each onDraw.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes in changes made to the data's sets. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y * phaseY - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(dp(10));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (data == null || data.isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = dp(8);
        float text = paint.getTextSize();
        boolean legendOutside = legend.isEnabled() && !legend.isDrawInsideEnabled();
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = pad + (axisLeft.isEnabled() ? dp(32) : 0);
        right = getWidth() - pad - (axisRight.isEnabled() ? dp(32) : 0);
        top = pad + (xAxis.isEnabled() && xOnTop ? text * 1.5f : 0);
        bottom = getHeight() - pad - (xAxis.isEnabled() && !xOnTop ? text * 1.5f : 0)
                - (legendOutside ? dp(legend.getFormSize()) + pad : 0);
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin();
        xMax = Math.max(data.getXMax(), xMin + 1);
        float space = Math.max((data.getYMax() - data.getYMin()) * 0.1f, 1f);
        // The y axes' axis minimum is never read, so yMin is always the data minimum less the
        // space; MPAndroidChart starts a y axis at the value given to that axis's setAxisMinimum.
        yMin = data.getYMin() - space;
        yMax = data.getYMax() + space;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right + dp(4), Paint.Align.LEFT);
        drawXAxis(canvas, xOnTop ? top - text * 0.5f : bottom + text * 1.2f);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
        }
        drawLegend(canvas, pad);
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right - dp(4), bottom - dp(4), paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        // Labels are spaced evenly across the padded range, and granularity is ignored, so they
        // can fall on uneven numbers; MPAndroidChart rounds the y label step to a significant
        // value.
        int count = Math.max(axis.getLabelCount(), 2);
        for (int i = 0; i < count; i++) {
            float value = yMin + i * (yMax - yMin) / (count - 1);
            float y = bottom - i * (bottom - top) / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                gridLine(canvas, axis, left, y, right, y);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(align);
            canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), labelX, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float labelY) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float granularity = Math.max(xAxis.getGranularity(), Float.MIN_NORMAL);
        float step = (float) Math.ceil((xMax - xMin) / Math.max(xAxis.getLabelCount(), 1) / granularity) * granularity;
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            if (xAxis.isDrawGridLinesEnabled()) {
                gridLine(canvas, xAxis, px(x), top, px(x), bottom);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x), labelY, paint);
        }
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);
        paint.setPathEffect(axis.getGridDashPathEffect());
        path.reset();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        path.reset();
        Entry previous = null;
        for (Entry e : values) {
            if (previous == null) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float middle = (px(previous.getX()) + px(e.getX())) / 2;
                path.cubicTo(middle, py(previous.getY()), middle, py(e.getY()), px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
            previous = e;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(previous.getX()), bottom);
            fill.lineTo(px(values.get(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : values) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                // Circles are filled solid here; MPAndroidChart by default draws a hole in each
                // circle.
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(dp(data.getValueTextSize()));
                // Values always get one decimal here; MPAndroidChart writes them through the data
                // set's value formatter.
                canvas.drawText(String.format(Locale.US, "%.1f", e.getY()), px(e.getX()), py(e.getY()) - dp(6), paint);
                paint.setTextSize(dp(10));
            }
        }
    }

    private void drawLegend(Canvas canvas, float pad) {
        if (!legend.isEnabled()) {
            return;
        }
        float form = dp(legend.getFormSize());
        float formToText = dp(legend.getFormToTextSpace());
        float entrySpace = dp(legend.getXEntrySpace());
        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        List<LineDataSet> sets = data.getDataSets();
        float width = 0;
        for (LineDataSet set : sets) {
            float entry = form + formToText + paint.measureText(set.getLabel() == null ? "" : set.getLabel());
            width = horizontal ? width + entry + (width > 0 ? entrySpace : 0) : Math.max(width, entry);
        }
        float height = horizontal ? form : sets.size() * (form + pad / 2);
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - pad - width;
                break;
            case CENTER:
                x = (getWidth() - width) / 2;
                break;
            default:
                x = pad;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = pad;
                break;
            case CENTER:
                y = (getHeight() - height) / 2;
                break;
            default:
                y = getHeight() - pad - height;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        float startX = x;
        for (LineDataSet set : sets) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(set.getColor());
            canvas.drawRect(x, y, x + form, y + form, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x + form + formToText, y + form / 2 + paint.getTextSize() / 3, paint);
            if (horizontal) {
                x += form + formToText + paint.measureText(label) + entrySpace;
            } else {
                x = startX;
                y += form + pad / 2;
            }
        }
    }
}
