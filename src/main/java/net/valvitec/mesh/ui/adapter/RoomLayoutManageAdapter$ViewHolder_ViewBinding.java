/*
 * Finds the edit and delete labels, the name, the content container and the swipe layout of a room
 * layout management row, and stores them on the holder. RoomLayoutManageAdapter reports the same
 * swipe layout id as its swipe layout resource and also uses it as a tag key.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;

public class RoomLayoutManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomLayoutManageAdapter.ViewHolder target;

  public RoomLayoutManageAdapter$ViewHolder_ViewBinding(RoomLayoutManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_room_layout_manage_item_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_room_layout_manage_item_delete, "field 'tvDelete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_layout_manage_item_name, "field 'tvName'", TextView.class);
    // The content view must be a LinearLayout; findRequiredViewAsType throws if the view it finds
    // has another type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.v_room_layout_manage_item_content, "field 'llContent'", LinearLayout.class);
    target.slSwipe = Utils.findRequiredViewAsType(source, R.id.sl_room_layout_manage_item_swipe, "field 'slSwipe'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    RoomLayoutManageAdapter.ViewHolder target = this.target;
    // unbind() may run only once. After the first call target is null, and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvDelete = null;
    target.tvName = null;
    target.llContent = null;
    target.slSwipe = null;
  }
}
