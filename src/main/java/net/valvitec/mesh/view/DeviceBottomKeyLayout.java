/*
 * A remote key laid out vertically, so the icon sits above the label; everything else comes from
 * DeviceBaseLayout.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Icon above its label.
 */
public class DeviceBottomKeyLayout extends DeviceBaseLayout {

    public DeviceBottomKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
