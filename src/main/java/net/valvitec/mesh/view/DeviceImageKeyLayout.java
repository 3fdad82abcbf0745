/*
 * A remote key laid out vertically by DeviceBaseLayout; which part shows depends on the src and
 * text it is given.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A key shown by its icon.
 */
public class DeviceImageKeyLayout extends DeviceBaseLayout {

    public DeviceImageKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
