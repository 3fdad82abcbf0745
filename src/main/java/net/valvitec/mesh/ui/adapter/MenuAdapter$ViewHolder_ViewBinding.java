/*
 * Looks up the required icon and name views by id in the row view and stores them into the given
 * MenuAdapter.ViewHolder. unbind nulls those fields so the holder no longer references them.
 * Bindings can be cleared only once: a second unbind finds target already null and throws
 * IllegalStateException.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MenuAdapter.ViewHolder target;

    public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at construction if the layout lacks the id or the view is
        // not of the requested class, so each id here must exist in the row layout as that type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
