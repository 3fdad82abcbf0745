/*
 * Binds the tab layout and pager of a MenuHotelDialog and wires its add-room button. A click does
 * nothing until a hotel is selected. Otherwise it asks the grants loader for that hotel's grants
 * and opens RoomAddActivity. unbind clears the bound fields and the button listener, and it throws
 * if called twice.
 */
package net.valvitec.mesh.dialog;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.activity.RoomAddActivity;

public class MenuHotelDialog_ViewBinding implements Unbinder {
  public MenuHotelDialog target;

  public View roomAddView;

  public MenuHotelDialog_ViewBinding(final MenuHotelDialog target, View source) {
    this.target = target;

    View view;
    target.tlHotels = Utils.findRequiredViewAsType(source, R.id.tl_dialog_menu_hotel_hotels, "field 'tlHotels'", TabLayout.class);
    target.vpRooms = Utils.findRequiredViewAsType(source, R.id.vp_dialog_menu_hotel_rooms, "field 'vpRooms'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_menu_hotel_room_add, "method 'roomAdd'");
    roomAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.selectedHotel != null) {
          // The grants request is made just before the activity starts; nothing here waits for its
          // result.
          target.roomsPresenter.requestGrants(target.selectedHotel.getId());

          Intent intent = new Intent();
          intent.setClass(target.getContext(), RoomAddActivity.class);
          // The hotel id travels under the "hotel_id" extra key, which the receiving activity must
          // read under the same key.
          intent.putExtra("hotel_id", target.selectedHotel.getId());
          target.startActivity(intent);
        }
      }
    });
  }

  @Override
  public void unbind() {
    MenuHotelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlHotels = null;
    target.vpRooms = null;

    // Removing the listener drops the handler's reference to the dialog.
    roomAddView.setOnClickListener(null);
    roomAddView = null;
  }
}
