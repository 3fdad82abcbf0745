/*
 * Binds a room-menu fragment's views and click handlers to the layout passed in, and undoes that
 * binding in unbind. The constructor looks each view up by id, casts it into the fragment's
 * fields, and keeps the four clickable views in its own fields so unbind can later remove their
 * listeners. Three of the clicks open the hotel dialog and one shows the fragment's room popup.
 * The constructor binds against an inflated layout, and unbind may be called only once after it.
 */
package net.valvitec.mesh.ui.menufragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;

public class MenuRoomFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public MenuRoomFragment target;

  /**
   * These four views are held here only so unbind can detach the click listeners set on them,
   * which capture the fragment.
   */
  public View viewHotelName;

  public View viewRoomName;

  public View viewMenu;

  public View viewHotelInfo;

  public MenuRoomFragment_ViewBinding(final MenuRoomFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the description string when the id is missing or the
    // view has another type, so a layout change fails here at bind time.
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_room_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelNo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_room_hotel_no, "field 'tvHotelNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fragment_menu_room_hotel_name, "field 'ivHotelName' and method 'showMenuHotelDialog'");
    target.ivHotelName = Utils.castView(view, R.id.iv_fragment_menu_room_hotel_name, "field 'ivHotelName'", ImageView.class);
    viewHotelName = view;
    // The debouncing listener drops clicks that follow too quickly after an earlier one, so a
    // rapid double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuHotelDialog();
      }
    });
    // The room name text uses the same handler as the hotel icon, so tapping either opens the same
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_fragment_menu_room_room_name, "field 'tvRoomName' and method 'showMenuHotelDialog'");
    target.tvRoomName = Utils.castView(view, R.id.tv_fragment_menu_room_room_name, "field 'tvRoomName'", TextView.class);
    viewRoomName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuHotelDialog();
      }
    });
    target.rvModeDevice = Utils.findRequiredViewAsType(source, R.id.rv_fragment_menu_room_mode_device, "field 'rvModeDevice'", RecyclerView.class);
    target.tlRoomLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_menu_room_room_layout, "field 'tlRoomLayout'", TabLayout.class);
    target.vpRoomLayout = Utils.findRequiredViewAsType(source, R.id.vp_fragment_menu_room_layout, "field 'vpRoomLayout'", ViewPager2.class);
    // This view is not stored on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_fragment_menu_room_menu, "method 'menu'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A null roomMenuPopup makes this click do nothing. It is shown only when it is not showing
        // already.
        final BasePopupWindow mPop = target.roomMenuPopup;
        if (mPop != null && !mPop.isShowing()) {
          // The popup is anchored to the tapped menu icon.
          target.roomMenuPopup.showPopupWindow(p0);
        }
      }
    });
    // The whole hotel-info container is a third way to reach the same dialog.
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_room_hotel_info, "method 'showMenuHotelDialog'");
    viewHotelInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuHotelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    MenuRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.tvHotelName = null;
    target.tvHotelNo = null;
    target.ivHotelName = null;
    target.tvRoomName = null;
    target.rvModeDevice = null;
    target.tlRoomLayout = null;
    target.vpRoomLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it reachable.
    viewHotelName.setOnClickListener(null);
    viewHotelName = null;
    viewRoomName.setOnClickListener(null);
    viewRoomName = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewHotelInfo.setOnClickListener(null);
    viewHotelInfo = null;
  }
}
