/*
 * Binds MenuHotelFragment's views by resource id and fills its three view fields. It also sets a
 * click handler that opens HotelEditActivity. unbind clears those fields and the handler, and may
 * run only once.
 */
package net.valvitec.mesh.ui.menufragment;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.activity.HotelEditActivity;
import net.valvitec.mesh.view.DefaultAddView;

public class MenuHotelFragment_ViewBinding implements Unbinder {
    public MenuHotelFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View viewHotelAdd;

    public MenuHotelFragment_ViewBinding(final MenuHotelFragment target, View source) {
        this.target = target;

        View view;
        target.davHotelAdd = Utils.findRequiredViewAsType(source, R.id.dav_fragment_menu_hotel_hotel_add, "field 'davHotelAdd'", DefaultAddView.class);
        target.tlHotels = Utils.findRequiredViewAsType(source, R.id.tl_fragment_menu_hotel_hotels, "field 'tlHotels'", TabLayout.class);
        target.vpRooms = Utils.findRequiredViewAsType(source, R.id.vp_fragment_menu_hotel_rooms, "field 'vpRooms'", ViewPager2.class);
        // The quoted text is used only in the error raised when the view is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_fragment_menu_hotel_hotel_add, "method 'hotelAdd'");
        viewHotelAdd = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens HotelEditActivity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent();
                intent.setClass(target.getContext(), HotelEditActivity.class);
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        MenuHotelFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.davHotelAdd = null;
        target.tlHotels = null;
        target.vpRooms = null;

        viewHotelAdd.setOnClickListener(null);
        viewHotelAdd = null;
    }
}
