/*
 * A remote key laid out horizontally, putting the icon left of the label; everything else is
 * DeviceBaseLayout's.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Icon left of its label.
 */
public class DeviceLeftKeyLayout extends DeviceBaseLayout {

    public DeviceLeftKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }
}
