/*
 * Binds the single image view of a preset-device title row into
 * RoomTypePresetDeviceTitleAdapter.ViewHolder and releases it; the lookup fails if the row lacks
 * the id or the view there is not an ImageView, and unbind throws when called a second time.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypePresetDeviceTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomTypePresetDeviceTitleAdapter.ViewHolder target;

  public RoomTypePresetDeviceTitleAdapter$ViewHolder_ViewBinding(
      RoomTypePresetDeviceTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_preset_device_title_item_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomTypePresetDeviceTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
