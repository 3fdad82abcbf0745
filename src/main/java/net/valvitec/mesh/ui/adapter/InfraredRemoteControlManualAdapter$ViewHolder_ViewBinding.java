/*
 * Connects an InfraredRemoteControlManualAdapter.ViewHolder to its item layout. The constructor
 * finds the icon, name and description views in source by id and stores them in the holder. unbind
 * nulls those fields and can be called only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class InfraredRemoteControlManualAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfraredRemoteControlManualAdapter.ViewHolder target;

  public InfraredRemoteControlManualAdapter$ViewHolder_ViewBinding(
      InfraredRemoteControlManualAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_infrared_remote_control_manual_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_infrared_remote_control_manual_item_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_infrared_remote_control_manual_item_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    InfraredRemoteControlManualAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
