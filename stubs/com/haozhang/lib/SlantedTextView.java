/*
 * Stand-in for com.haozhang.lib.SlantedTextView (jcenter only, not served here): a TextView that
 * draws its text on a slanted band across its top right corner.
 */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlantedTextView extends TextView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFFF7043);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The band lies between the lines from (0,0) to (w,h) and from (w/2,0) to (w,h/2).
        band.reset();
        band.moveTo(0, 0);
        band.lineTo(w / 2, 0);
        band.lineTo(w, h / 2);
        band.lineTo(w, h);
        band.close();
        canvas.drawPath(band, bandPaint);
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float cx = w * 5 / 8;
        float cy = h * 3 / 8;
        canvas.save();
        canvas.rotate((float) Math.toDegrees(Math.atan2(h, w)), cx, cy);
        canvas.drawText(getText().toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }
}
