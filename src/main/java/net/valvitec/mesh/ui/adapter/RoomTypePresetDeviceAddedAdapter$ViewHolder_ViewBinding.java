/*
 * Wires the five views of a preset-device-added row into a
 * RoomTypePresetDeviceAddedAdapter.ViewHolder and clears them again. The constructor finds each
 * view by id in source and casts it to its type, and unbind nulls the same five fields and works
 * only once per binding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypePresetDeviceAddedAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomTypePresetDeviceAddedAdapter.ViewHolder target;

  public RoomTypePresetDeviceAddedAdapter$ViewHolder_ViewBinding(
      RoomTypePresetDeviceAddedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup stops binding with an error if source lacks the id or the view there has another
    // type, so the row layout must contain all five ids.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_preset_device_added_item_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_preset_device_added_item_name, "field 'tvName'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_type_preset_device_added_item_add, "field 'ivAdd'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_preset_device_added_item_num, "field 'tvNum'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_room_type_preset_device_added_item_sub, "field 'ivSub'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomTypePresetDeviceAddedAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.ivAdd = null;
    target.tvNum = null;
    target.ivSub = null;
  }
}
