/*
 * Binds the four views of an InfraredRemoteControlAutoAdapter.ViewHolder by id from source: the
 * root container, the selection marker, and the name and number TextViews. unbind nulls all four
 * fields and throws IllegalStateException if target was already cleared.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class InfraredRemoteControlAutoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfraredRemoteControlAutoAdapter.ViewHolder target;

  public InfraredRemoteControlAutoAdapter$ViewHolder_ViewBinding(
      InfraredRemoteControlAutoAdapter.ViewHolder target, View source) {
    this.target = target;

    // vRoot and vSelect are taken as plain Views because the adapter only changes their background
    // colour and visibility.
    target.vRoot = Utils.findRequiredView(source, R.id.cl_infrared_remote_control_auto_item_root, "field 'vRoot'");
    target.vSelect = Utils.findRequiredView(source, R.id.v_infrared_remote_control_auto_item_select, "field 'vSelect'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_infrared_remote_control_auto_item_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_infrared_remote_control_auto_item_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    InfraredRemoteControlAutoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vSelect = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
