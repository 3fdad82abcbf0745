/*
 * Compound view that inflates a DeviceActionButton and a TextView into itself, centred in a
 * column. The label is read from android:text once, at construction; afterwards the plain and the
 * animated on-state changes are both passed on to the button.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.valvitec.mesh.R;

/**
 * A DeviceActionButton with its label (android:text) below it; the whole layout takes the clicks.
 */
public class DeviceActionLayout extends LinearLayout {

    public DeviceActionButton dabButton;
    public TextView tvText;

    public DeviceActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_device_action, this, true);
        dabButton = (DeviceActionButton) findViewById(R.id.dab_view_device_action_button);
        tvText = (TextView) findViewById(R.id.tv_view_device_action_text);
        // Index 0 is android:text, the only entry of the array; a missing attribute gives null,
        // which leaves the label empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvText.setText(attributes.getString(0));
        attributes.recycle();
        // Starts every instance in the off state, whatever state the inflated button had.
        dabButton.setActionOn(false);
    }

    public void setActionOn(boolean actionOn) {
        dabButton.setActionOn(actionOn);
    }

    public void setActionOnAnimation(boolean actionOn) {
        dabButton.setActionAnimation(actionOn);
    }
}
