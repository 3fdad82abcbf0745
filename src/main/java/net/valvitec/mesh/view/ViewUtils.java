/*
 * Converts dp to pixels using the display density; for example, 16 dp at density 3.0 gives 48.0
 * px, unrounded.
 */
package net.valvitec.mesh.view;

import android.content.res.Resources;
import android.util.TypedValue;

public class ViewUtils {

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
