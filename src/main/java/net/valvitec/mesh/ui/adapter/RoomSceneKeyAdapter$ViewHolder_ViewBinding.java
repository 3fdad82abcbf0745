/*
 * Binds the eight views of a room scene key row to the matching ViewHolder fields, and nulls them
 * on unbind. The constructor finds each view by id in the source row and requires it to exist;
 * only vContent is taken as a plain View, while the others are checked against ImageView or
 * TextView. A second unbind throws because the target has already been released.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomSceneKeyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomSceneKeyAdapter.ViewHolder target;

  public RoomSceneKeyAdapter$ViewHolder_ViewBinding(RoomSceneKeyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The background image view comes first. The adapter loads a rounded remote image into it on
    // every bind.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_scene_key_item_image, "field 'ivImage'", ImageView.class);
    target.vContent = Utils.findRequiredView(source, R.id.cl_room_scene_key_item_content, "field 'vContent'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_key_item_type, "field 'tvType'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_scene_key_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_key_item_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_key_item_desc, "field 'tvDesc'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_key_item_device_num, "field 'tvDeviceNum'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_room_scene_key_item_menu, "field 'ivMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomSceneKeyAdapter.ViewHolder target = this.target;
    // Checking and clearing the target before the fields makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.vContent = null;
    target.tvType = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvDeviceNum = null;
    target.ivMenu = null;
  }
}
