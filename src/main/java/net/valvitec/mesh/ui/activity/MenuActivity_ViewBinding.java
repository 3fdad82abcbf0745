/*
 * Connects MenuActivity's layout views to its fields and forwards clicks through
 * DebouncingOnClickListener: the menu icon to onMenu, and each of the four tabs to onMenuItem.
 * Each clickable view is also kept in a field of this class so unbind can remove its listener.
 * unbind nulls the activity's bound fields and those views, and throws if the bindings were
 * already cleared.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.MenuItemView;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which marks the bindings as cleared.
   */
  public MenuActivity target;

  /**
   * Each of these view fields exists only so unbind can detach that view's listener.
   */
  public View viewMenu;

  public View viewRoom;

  public View viewScene;

  public View viewMessage;

  public View viewMy;

  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    target.vContains = Utils.findRequiredViewAsType(source, R.id.v_menu_contains, "field 'vContains'", FrameLayout.class);
    // One lookup feeds both the ivMenu field and the click handler; the description appears in the
    // error if the view is missing or has another type.
    view = Utils.findRequiredView(source, R.id.iv_menu_menu, "field 'ivMenu' and method 'onMenu'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu_menu, "field 'ivMenu'", ImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged.
        target.onMenu(v);
      }
    });
    // All four tabs share onMenuItem, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mi_menu_room, "field 'miRoom' and method 'onMenuItem'");
    target.miRoom = Utils.castView(view, R.id.mi_menu_room, "field 'miRoom'", MenuItemView.class);
    viewRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_menu_scene, "field 'miScene' and method 'onMenuItem'");
    target.miScene = Utils.castView(view, R.id.mi_menu_scene, "field 'miScene'", MenuItemView.class);
    viewScene = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_menu_message, "field 'miMessage' and method 'onMenuItem'");
    target.miMessage = Utils.castView(view, R.id.mi_menu_message, "field 'miMessage'", MenuItemView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_menu_my, "field 'miMy' and method 'onMenuItem'");
    target.miMy = Utils.castView(view, R.id.mi_menu_my, "field 'miMy'", MenuItemView.class);
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuItem(v);
      }
    });
    target.tvFirmware = Utils.findRequiredViewAsType(source, R.id.tv_menu_firmware, "field 'tvFirmware'", TextView.class);
    // vPlaceHolder is kept as a plain View, so no cast is needed.
    target.vPlaceHolder = Utils.findRequiredView(source, R.id.v_menu_place_holder, "field 'vPlaceHolder'");
  }

  @Override
  public void unbind() {
    MenuActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.miRoom = null;
    target.miScene = null;
    target.miMessage = null;
    target.miMy = null;
    target.tvFirmware = null;
    target.vPlaceHolder = null;

    // Clearing listeners drops the handlers, which each hold the activity.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewRoom.setOnClickListener(null);
    viewRoom = null;
    viewScene.setOnClickListener(null);
    viewScene = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
