/*
 * Stores the menu RecyclerView into RoomMenuPopupWindow at construction and clears that field on
 * unbind(), which may run only once.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomMenuPopupWindow_ViewBinding implements Unbinder {

    public RoomMenuPopupWindow target;

    public RoomMenuPopupWindow_ViewBinding(RoomMenuPopupWindow target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or the view is not a RecyclerView.
        target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_pop_room_menu_menus, "field 'rvMenus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomMenuPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMenus = null;
    }
}
