/*
 * Finds the icon, name and action views of a device row and stores them on the holder. The
 * constructor fails at the first missing view. unbind() nulls target and all three fields, and a
 * second unbind() throws IllegalStateException.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomLayoutDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomLayoutDeviceAdapter.ViewHolder target;

  public RoomLayoutDeviceAdapter$ViewHolder_ViewBinding(
      RoomLayoutDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_layout_device_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_layout_device_item_name, "field 'tvName'", TextView.class);
    // ivAction is the view whose image and click handler depend on the adapter's removable flag.
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_room_layout_device_item_action, "field 'ivAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomLayoutDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivAction = null;
  }
}
