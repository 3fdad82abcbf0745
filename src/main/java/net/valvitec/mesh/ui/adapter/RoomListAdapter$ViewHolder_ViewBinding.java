/*
 * Finds the content container, name, device count text, nested device list and menu icon of a room
 * row and stores them on the holder. unbind() clears target and those five fields, and a second
 * call throws IllegalStateException.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomListAdapter.ViewHolder target;

  public RoomListAdapter$ViewHolder_ViewBinding(RoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_room_list_item_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_list_item_name, "field 'tvName'", TextView.class);
    target.tvDevices = Utils.findRequiredViewAsType(source, R.id.tv_room_list_item_devices, "field 'tvDevices'", TextView.class);
    // RoomListAdapter.ViewHolder uses rvDevices in its constructor right after super(view), so
    // this field must already be set by then.
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_room_list_item_devices, "field 'rvDevices'", RecyclerView.class);
    // The change icon is not kept in a field, but it must still be present in the layout
    Utils.findRequiredViewAsType(source, R.id.iv_room_list_item_change, "field 'ivChange'", ImageView.class);
    // Each lookup throws if its view is absent or has another type, and names the field in the
    // message.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_room_list_item_menu, "field 'ivMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.tvDevices = null;
    target.rvDevices = null;
    target.ivMenu = null;
  }
}
