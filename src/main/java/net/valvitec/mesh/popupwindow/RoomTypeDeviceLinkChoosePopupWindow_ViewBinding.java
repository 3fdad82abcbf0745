/*
 * Connects the link-choose popup to its layout. It assigns the RecyclerView field and hooks the
 * cancel and confirm views to popCancel and popSure through debouncing click listeners. Both views
 * are kept so unbind can detach them. unbind clears the field and the listeners, and it may run
 * only once.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDeviceLinkChoosePopupWindow_ViewBinding implements Unbinder {
  public RoomTypeDeviceLinkChoosePopupWindow target;

  public View cancelView;

  public View sureView;

  public RoomTypeDeviceLinkChoosePopupWindow_ViewBinding(RoomTypeDeviceLinkChoosePopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a RecyclerView,
    // so a renamed or retyped view fails at bind time rather than later.
    target.rvLink = Utils.findRequiredViewAsType(source, R.id.rv_pop_room_type_device_link_choose_link, "field 'rvLink'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_room_type_device_link_choose_cancel, "method 'popCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_room_type_device_link_choose_sure, "method 'popSure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popSure();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeDeviceLinkChoosePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.rvLink = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
