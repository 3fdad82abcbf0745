/*
 * Binds the name text view of a room-layout row into RoomTypeRoomLayoutAdapter.ViewHolder and
 * releases it again. The lookup fails if the row has no such TextView, and a second unbind throws
 * because the first one cleared target.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeRoomLayoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomTypeRoomLayoutAdapter.ViewHolder target;

  public RoomTypeRoomLayoutAdapter$ViewHolder_ViewBinding(
      RoomTypeRoomLayoutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_room_layout_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomTypeRoomLayoutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
