/*
 * Looks up the scene item's image and name views inside the row view and assigns them to the
 * holder's fields. unbind nulls both fields again. A missing or wrongly typed view makes the
 * lookup throw.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeviceDetailSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceDetailSceneAdapter.ViewHolder target;

  public DeviceDetailSceneAdapter$ViewHolder_ViewBinding(DeviceDetailSceneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_device_detail_scene_item_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_scene_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailSceneAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind. The binding holds no other state to release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
  }
}
