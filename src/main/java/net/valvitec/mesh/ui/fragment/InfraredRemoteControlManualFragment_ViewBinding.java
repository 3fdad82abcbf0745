/*
 * Looks up the manual fragment's refresh layout and list in the inflated layout and nulls both on
 * unbind. A second unbind throws because the target has already been cleared.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class InfraredRemoteControlManualFragment_ViewBinding implements Unbinder {
  public InfraredRemoteControlManualFragment target;

  public InfraredRemoteControlManualFragment_ViewBinding(
      InfraredRemoteControlManualFragment target, View source) {
    this.target = target;

    // Throws when the id is absent from the layout or the view has another type.
    target.srlDevices =
        Utils.findRequiredViewAsType(source, R.id.srl_fragment_infrared_remote_control_manual_devices, "field 'srlDevices'", SwipeRefreshLayout.class);
    target.rvDevices =
        Utils.findRequiredViewAsType(source, R.id.rv_fragment_infrared_remote_control_manual_devices, "field 'rvDevices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfraredRemoteControlManualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.srlDevices = null;
    target.rvDevices = null;
  }
}
