/*
 * Adds two placeholder drawables to BaseAdapter for subclasses, one for loading and one for load
 * failure. They are built once per adapter, from the adapter's context resources, in the
 * constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.GlideDrawable;

public abstract class BaseGlideAdapter<T, V extends BaseAdapter.ViewHolder> extends BaseAdapter<T, V> {

    public Drawable loadingDrawable;
    public Drawable loadFailDrawable;

    public BaseGlideAdapter(Context context) {
        super(context);
        loadingDrawable = new GlideDrawable(context.getResources(), R.drawable.loading);
        loadFailDrawable = new GlideDrawable(context.getResources(), R.drawable.loading_fail);
    }

}
