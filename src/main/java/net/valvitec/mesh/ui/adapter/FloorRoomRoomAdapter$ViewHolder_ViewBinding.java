/*
 * Wires a FloorRoomRoomAdapter.ViewHolder's six view fields to the child views of a room item
 * layout, and later clears them. The constructor finds each view by resource id under source, and
 * Utils throws if one is missing. unbind nulls the same fields and can succeed only once per
 * instance.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class FloorRoomRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, so a second unbind call is detected
   * and rejected.
   */
  public FloorRoomRoomAdapter.ViewHolder target;

  public FloorRoomRoomAdapter$ViewHolder_ViewBinding(FloorRoomRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // glItem is taken as a plain View because the adapter only changes its background. The quoted
    // field name is used in the exception message if the id is absent from source.
    target.glItem = Utils.findRequiredView(source, R.id.gl_floor_room_room_item, "field 'glItem'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_floor_room_room_item_name, "field 'tvName'", TextView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_floor_room_room_item_online, "field 'ivOnline'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_floor_room_room_item_online, "field 'tvOnline'", TextView.class);
    target.tvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_floor_room_room_item_online_count, "field 'tvOnlineCount'", TextView.class);
    target.tvOfflineCount = Utils.findRequiredViewAsType(source, R.id.tv_floor_room_room_item_offline_count, "field 'tvOfflineCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FloorRoomRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glItem = null;
    target.tvName = null;
    target.ivOnline = null;
    target.tvOnline = null;
    target.tvOnlineCount = null;
    target.tvOfflineCount = null;
  }
}
