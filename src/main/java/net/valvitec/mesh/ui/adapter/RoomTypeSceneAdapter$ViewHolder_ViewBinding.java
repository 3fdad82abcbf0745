/*
 * Binds the four views of a scene row, namely the background image, menu button, scene icon and
 * name, into RoomTypeSceneAdapter.ViewHolder and nulls them on unbind. Each lookup fails if the id
 * is missing from source or holds another view type, and unbind clears target first, so a second
 * call throws.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomTypeSceneAdapter.ViewHolder target;

  public RoomTypeSceneAdapter$ViewHolder_ViewBinding(RoomTypeSceneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_scene_item_image, "field 'ivImage'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_room_type_scene_item_menu, "field 'ivMenu'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_type_scene_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_scene_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared before the views are nulled.
    RoomTypeSceneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivMenu = null;
    target.ivIcon = null;
    target.tvName = null;
  }
}
