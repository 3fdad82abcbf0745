package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A key shown by its label.
 */
public class DeviceTextKeyLayout extends DeviceBaseLayout {

    public DeviceTextKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
