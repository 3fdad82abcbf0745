/*
 * Binds the icon ImageView and name TextView of a ModeDeviceAdapter row into its holder; the
 * constructor finds both by id in the row view and fails naming the field if one is missing, and
 * unbind nulls them again.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class ModeDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ModeDeviceAdapter.ViewHolder target;

  public ModeDeviceAdapter$ViewHolder_ViewBinding(ModeDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_device_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mode_device_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ModeDeviceAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; a later one throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
