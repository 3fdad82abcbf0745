/*
 * Decodes the resource once in the constructor and wraps the bitmap; the centre gravity is what
 * keeps it from stretching to fill the placeholder's bounds.
 */
package net.valvitec.mesh.view;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

/**
 * A bitmap resource drawn unscaled in the middle of its bounds, for Glide's loading and failure
 * placeholders.
 */
public class GlideDrawable extends BitmapDrawable {

    public GlideDrawable(Resources resources, int resId) {
        super(resources, BitmapFactory.decodeResource(resources, resId));
        setGravity(Gravity.CENTER);
    }
}
