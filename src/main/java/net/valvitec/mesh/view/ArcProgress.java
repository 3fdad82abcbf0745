/*
 * Draws a temperature-style gauge: a round-capped grey arc open at the bottom, a coloured arc over
 * it whose length is proportional to progress out of max, and a bold centred value with a degree
 * suffix. Colours, text sizes and stroke width come from app resources; only the arc angle and
 * starting progress come from the view's styled attributes. Every setter calls invalidate, which
 * is overridden to rebuild both paints before redrawing, so colour, size or stroke changes show on
 * the next frame. onMeasure sizes the arc's bounding oval, and onDraw centres the text on that
 * oval's centre.
 */
package net.valvitec.mesh.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.valvitec.mesh.R;

public class ArcProgress extends View {
    /**
     * Reported as both suggested minimum width and height: 100dp converted to pixels.
     */
    public final int min_size;
    /**
     * 216 degrees, used when the styled attribute for the arc angle is absent.
     */
    public final float default_arc_angle = 360f * 0.6f;
    public int finishedStrokeColor;
    public int unfinishedStrokeColor;
    public float arcAngle;
    public int max;
    public float progress;
    public float strokeWidth;
    public float suffixTextSize;
    public float suffixTextPadding;
    public String suffixText;
    public float textSize;
    public int textColor;
    public Paint textPaint;
    public Paint paint;
    public RectF rectF = new RectF();
    public Typeface typeFace;

    /**
     * Shown until setText or setTextAndProgress replaces it; an empty or null text skips drawing
     * both the number and the suffix.
     */
    public String text = "16";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        min_size = (int) ViewUtils.dp2px(getResources(), 100);
        progress = 0;
        // Overwritten by initByAttributes, which reads the angle from the attributes.
        arcAngle = 0.6f;
        suffixText = "℃";

        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ArcProgress, defStyleAttr, 0);
        initByAttributes(attributes);
        attributes.recycle();

        // Called after all sizes and colours are set; the invalidate calls made by setMax and
        // setProgress inside initByAttributes built paints before strokeWidth was read.
        initPainters();
    }

    public void initByAttributes(TypedArray attributes) {

        int defaultFinishedColor = ContextCompat.getColor(getContext(), R.color.app_main);

        int defaultUnfinishedColor = ContextCompat.getColor(getContext(), R.color.windowBackground_grey);

        int defaultTextColor = ContextCompat.getColor(getContext(), R.color.text_color);

        finishedStrokeColor = defaultFinishedColor;
        unfinishedStrokeColor = defaultUnfinishedColor;
        textColor = defaultTextColor;

        textSize = getResources().getDimensionPixelSize(R.dimen.air_content_text_size);

        // Index 0 of the styleable array is read as the arc angle and index 1 as the initial
        // progress.
        arcAngle = attributes.getFloat(
                0, default_arc_angle);

        // Max must be set before progress: with max still 0, any positive progress would be taken
        // modulo 0, which gives NaN for a float.
        setMax(100);
        setProgress(attributes.getFloat(1, 0));
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.air_stroke_width_size);
        suffixTextSize = getResources().getDimensionPixelSize(R.dimen.air_suffix_text_size);
        suffixTextPadding = 8;

        Typeface typefaceBold = Typeface.defaultFromStyle(Typeface.BOLD);
        typeFace = typefaceBold;

    }

    public void initPainters() {
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.windowBackground_grey));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Rebuilding the paints here resets the shared paint's colour and stroke width; onDraw then
     * sets the colour per arc.
     */
    @Override
    public void invalidate() {
        initPainters();
        super.invalidate();
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return min_size;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return min_size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // arc is centred on the top of the circle (270 degrees)
        float startAngle = 270 - arcAngle / 2f;
        // With arcAngle 216 the track starts at 162 degrees and ends at 18; progress 50 of max 100
        // gives a 108-degree sweep that ends at 270, the top.
        float finishedSweepAngle = progress / (float) getMax()
                * arcAngle;
        float finishedStartAngle = startAngle;

        // With zero progress the finished arc has zero sweep and starts at 0.01 degrees instead of
        // the track's start.
        if (progress == 0)
            finishedStartAngle = 0.01f;

        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rectF, startAngle,
                arcAngle, false, paint);

        paint.setColor(finishedStrokeColor);
        canvas.drawArc(rectF, finishedStartAngle,
                finishedSweepAngle, false, paint);

        if (typeFace != null)
            textPaint.setTypeface(typeFace);

        if (!TextUtils.isEmpty(text)) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            // ascent is negative, so this sum is the descent minus the ascent's magnitude;
            // subtracting it below moves the baseline down by half the glyph height.
            float textHeight = textPaint.descent() + textPaint.ascent();
            // Half of 1.3 times the height is 0.65 of the height, the vertical centre of the oval
            // set in onMeasure. Example: height 200, ascent -30, descent 8 give centerY 260 and
            // baseline (260 + 22) / 2 = 141, so the glyphs span 111 to 149 around 130.
            float centerY = getHeight() * 1.3f;
            float textBaseline = (centerY - textHeight) / 2f;
            // Centres the number together with the width of two spaces, leaving that gap on the
            // right for the suffix.
            float textX = (getWidth() - textPaint
                    .measureText(text) - textPaint.measureText("  ")) / 2f;
            canvas.drawText(text, textX, textBaseline, textPaint);

            // The widths measured below use the suffix size, since the size is switched first.
            textPaint.setTextSize(suffixTextSize);
            // The suffix starts right of the view's middle, offset by those widths plus
            // suffixTextPadding pixels, on the same baseline as the number.
            canvas.drawText(suffixText, textPaint
                            .measureText(text) + getWidth() / 2f - textPaint.measureText("  ") + suffixTextPadding,
                    textBaseline, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec,
                heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Inset by half the stroke so the stroke's outer edge stays inside the view; the bottom is
        // at 1.3 times the height, so the oval extends below the view and its centre sits at 0.65
        // of the height.
        rectF.set(strokeWidth / 2f, strokeWidth / 2f, width
                - strokeWidth / 2f, MeasureSpec.getSize(heightMeasureSpec) * 1.3f
                - strokeWidth / 2f);
    }

    public float getArcAngle() {
        return arcAngle;
    }

    public void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Rounds to at most two decimals with US symbols so the string always uses a dot and parses
     * back with Float.parseFloat in any locale; 23.456 becomes 23.46. A value above max is
     * wrapped: 150 with max 100 becomes 50, while exactly 100 stays a full arc. Negative values
     * are not wrapped.
     */
    public void setProgress(float progress) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("#.##", decimalFormatSymbols);
        String progressStr = df.format(progress);
        float progressFormat = Float.parseFloat(progressStr);
        this.progress = progressFormat;
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * Zero or negative values are ignored, keeping the previous max and skipping the redraw.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Same rounding and wrapping as setProgress, but also sets the text and redraws once for both.
     */
    public void setTextAndProgress(String text, float progress) {
        this.text = text;

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("#.##", decimalFormatSymbols);
        String progressStr = df.format(progress);
        float progressFormat = Float.parseFloat(progressStr);
        this.progress = progressFormat;
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }


}
