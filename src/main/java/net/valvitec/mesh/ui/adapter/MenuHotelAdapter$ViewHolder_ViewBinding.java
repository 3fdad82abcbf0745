/*
 * Looks up the name TextView of a MenuHotelAdapter row by id and stores it into the holder's
 * tvName. unbind nulls it. A second unbind throws IllegalStateException because target was already
 * cleared.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MenuHotelAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MenuHotelAdapter.ViewHolder target;

    public MenuHotelAdapter$ViewHolder_ViewBinding(MenuHotelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_menu_hotel_item_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuHotelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
