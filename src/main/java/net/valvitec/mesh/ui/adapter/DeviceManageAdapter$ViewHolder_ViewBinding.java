/*
 * Looks up the views of a swipeable device management row and stores them on the holder. These are
 * the menu icon, delete text, icon, name, device id and swipe layout. unbind sets those six fields
 * back to null and allows only one call.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;

public class DeviceManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceManageAdapter.ViewHolder target;

  @UiThread
  public DeviceManageAdapter$ViewHolder_ViewBinding(DeviceManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup fails, naming the quoted field, when the id is absent from the row layout or
    // the view is not of the requested class.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_device_manage_item_menu, "field 'ivMenu'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_manage_item_delete, "field 'tvDelete'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_manage_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_manage_item_name, "field 'tvName'", TextView.class);
    target.tvDevId = Utils.findRequiredViewAsType(source, R.id.tv_device_manage_item_dev_id, "field 'tvDevId'", TextView.class);
    Utils.findRequiredView(source, R.id.v_room_layout_manage_item_content, "field 'vContent'");
    target.slSwipe = Utils.findRequiredViewAsType(source, R.id.sl_device_manage_item_swipe, "field 'slSwipe'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six stored fields are cleared here.
    target.ivMenu = null;
    target.tvDelete = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDevId = null;
    target.slSwipe = null;
  }
}
