/*
 * Compound view of a label and a SeekBar in a vertically centred row. The label is read from
 * android:text at construction; progress and the change listener go straight to the inner SeekBar,
 * so callers can treat the layout as the bar itself.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import net.valvitec.mesh.R;

/**
 * A label (android:text) before a SeekBar running from 0 to 1000.
 */
public class DeviceSeekLayout extends LinearLayout {

    public TextView tvText;
    public SeekBar sbProgress;

    public DeviceSeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_device_seek, this, true);
        tvText = (TextView) findViewById(R.id.tv_view_device_seek_text);
        sbProgress = (SeekBar) findViewById(R.id.sb_view_device_seek_progress);
        // Only android:text is read; a missing attribute leaves the label empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvText.setText(attributes.getString(0));
        attributes.recycle();
    }

    public int getProgress() {
        return sbProgress.getProgress();
    }

    public void setProgress(int progress) {
        // SeekBar reports a changed value to its listener with fromUser false, so listeners can
        // tell these calls apart from drags.
        sbProgress.setProgress(progress);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        sbProgress.setOnSeekBarChangeListener(listener);
    }
}
