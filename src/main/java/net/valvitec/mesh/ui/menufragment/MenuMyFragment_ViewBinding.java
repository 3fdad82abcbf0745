/*
 * Binds the views of a MenuMyFragment layout into the fragment's fields and wires click handling
 * for one hotel row and seven menu rows. The constructor looks up every view by id, stores the
 * clickable rows in its own fields, and sends each menu row's click to the fragment's itemClick
 * with the tapped view. The hotel row handles its own click: it rotates the hotel arrow and opens
 * the fragment's hotel dialog. unbind clears the fragment's view fields and detaches every
 * listener, and it may be called only once.
 */
package net.valvitec.mesh.ui.menufragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.AppUtils;

import net.valvitec.mesh.R;

public class MenuMyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to refuse a second call.
   */
  public MenuMyFragment target;

  /**
   * The clickable rows are kept in fields only so that unbind can remove their listeners and drop
   * the references.
   */
  public View hotelView;

  public View hotelManageView;

  public View memberManageView;

  public View roomTypeManageView;

  public View generalSetView;

  public View accountSafeView;

  public View useHelpView;

  public View aboutAppView;

  public MenuMyFragment_ViewBinding(final MenuMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and uses the quoted text to name the field in that error.
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_hotel_name, "field 'tvHotelName'", TextView.class);
    target.ivHotelName = Utils.findRequiredViewAsType(source, R.id.iv_fragment_menu_my_hotel_name, "field 'ivHotelName'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_fragment_menu_my_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_user_name, "field 'tvUserName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_user_role, "field 'tvUserRole'", TextView.class);
    target.tvLastLogin = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_last_login, "field 'tvLastLogin'", TextView.class);
    target.tvDeviceStatistical = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_device_statistical, "field 'tvDeviceStatistical'", TextView.class);
    target.tvRoomStatistical = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_room_statistical, "field 'tvRoomStatistical'", TextView.class);
    target.tvSceneStatistical = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_my_scene_statistical, "field 'tvSceneStatistical'", TextView.class);
    target.ivHotelManage = Utils.findRequiredViewAsType(source, R.id.iv_fragment_menu_my_hotel_manage, "field 'ivHotelManage'", ImageView.class);
    target.ivMemberManage = Utils.findRequiredViewAsType(source, R.id.iv_fragment_menu_my_member_manage, "field 'ivMemberManage'", ImageView.class);
    target.ivRoomTypeManage = Utils.findRequiredViewAsType(source, R.id.iv_fragment_menu_my_room_type_manage, "field 'ivRoomTypeManage'", ImageView.class);
    // The quoted method name is used only in the error raised when this row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_hotel, "method 'chooseHotel'");
    hotelView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps runs doClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MenuMyFragment fragment = target;
        // Turns the arrow by -180 degrees to show that the dialog is open.
        AppUtils.animateRotation(fragment.ivHotelName, true, -180.0F);
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag marks whether the dialog is already in the child FragmentManager. The first tap
        // adds it, and later taps show the same instance, because adding one fragment twice would
        // throw.
        if (fragment.getChildFragmentManager().findFragmentByTag("MenuHotelDialog") == null) {
          transaction.add(fragment.hotelDialog, "MenuHotelDialog");
        } else {
          transaction.show(fragment.hotelDialog);
        }
        // commit schedules the transaction; the dialog appears on a later pass of the main thread,
        // not during this call.
        transaction.commit();
      }
    });
    // All seven menu rows share itemClick, which gets the tapped view and can tell the rows apart
    // by its id.
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_hotel_manage, "method 'itemClick'");
    hotelManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_member_manage, "method 'itemClick'");
    memberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_room_type_manage, "method 'itemClick'");
    roomTypeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_general_set, "method 'itemClick'");
    generalSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_account_safe, "method 'itemClick'");
    accountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_use_help, "method 'itemClick'");
    useHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_menu_my_about_app, "method 'itemClick'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuMyFragment target = this.target;
    // A second unbind fails here instead of touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment outlive its view without holding destroyed widgets.
    target.tvHotelName = null;
    target.ivHotelName = null;
    target.tvUserName = null;
    target.tvLastLogin = null;
    target.tvDeviceStatistical = null;
    target.tvRoomStatistical = null;
    target.tvSceneStatistical = null;
    target.ivHotelManage = null;
    target.ivMemberManage = null;
    target.ivRoomTypeManage = null;

    // Each listener captures target, so removing them ends the link from the views back to the
    // fragment.
    hotelView.setOnClickListener(null);
    hotelView = null;
    hotelManageView.setOnClickListener(null);
    hotelManageView = null;
    memberManageView.setOnClickListener(null);
    memberManageView = null;
    roomTypeManageView.setOnClickListener(null);
    roomTypeManageView = null;
    generalSetView.setOnClickListener(null);
    generalSetView = null;
    accountSafeView.setOnClickListener(null);
    accountSafeView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
  }
}
