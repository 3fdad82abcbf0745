/*
 * Attaches MenuHotelPopupWindow to its content view. It stores the hotel list RecyclerView into
 * the popup and wires the add button, and unbind() detaches both exactly once.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MenuHotelPopupWindow_ViewBinding implements Unbinder {

    public MenuHotelPopupWindow target;

    public View viewHotelAdd;

    public MenuHotelPopupWindow_ViewBinding(final MenuHotelPopupWindow target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView. The popup's adapter setup
        // relies on rvHotels being set here.
        target.rvHotels = Utils.findRequiredViewAsType(source, R.id.rv_pop_menu_hotel_hotels, "field 'rvHotels'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pop_menu_hotel_add, "method 'add'");
        viewHotelAdd = view;
        // The add button only reports onHotelAdd. Unlike an item tap, it never calls dismiss().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.listener != null) {
                    target.listener.onHotelAdd();
                }
            }
        });
    }

    @Override
    public void unbind() {
        MenuHotelPopupWindow target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHotels = null;

        // Removing the listener drops the handler's reference to the popup before the view
        // reference is released.
        viewHotelAdd.setOnClickListener(null);
        viewHotelAdd = null;
    }
}
