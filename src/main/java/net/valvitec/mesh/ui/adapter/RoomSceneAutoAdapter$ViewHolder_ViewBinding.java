/*
 * Binds the six views of a room scene auto row to the matching ViewHolder fields, and clears them
 * again on unbind. The constructor looks up each view by id inside the source row and fails at
 * once if one is missing. Unbind may run only once for a given binding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomSceneAutoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomSceneAutoAdapter.ViewHolder target;

  public RoomSceneAutoAdapter$ViewHolder_ViewBinding(RoomSceneAutoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vContent is fetched as a plain View without a type check, because the adapter only sets its
    // alpha and background.
    target.vContent = Utils.findRequiredView(source, R.id.cl_room_scene_auto_item_content, "field 'vContent'");
    target.tvKu = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_auto_item_ku, "field 'tvKu'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_scene_auto_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_auto_item_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_auto_item_desc, "field 'tvDesc'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_room_scene_auto_item_menu, "field 'ivMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomSceneAutoAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of nulling
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.tvKu = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.ivMenu = null;
  }
}
