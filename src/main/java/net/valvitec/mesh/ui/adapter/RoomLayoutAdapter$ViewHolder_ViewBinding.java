/*
 * Finds the name text and select icon of a room layout row and stores them on the holder. unbind()
 * clears target and both fields, so it can run only once per binding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomLayoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomLayoutAdapter.ViewHolder target;

  public RoomLayoutAdapter$ViewHolder_ViewBinding(RoomLayoutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If a view is missing from the row layout, findRequiredViewAsType throws and names the field
    // in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_layout_item_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_room_layout_item_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomLayoutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
  }
}
