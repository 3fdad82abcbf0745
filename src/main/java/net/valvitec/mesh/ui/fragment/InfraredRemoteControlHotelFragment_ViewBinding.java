/*
 * Wires the hotel fragment's three bound views from its inflated layout and clears them again on
 * unbind. unbind may be called only once, because a second call finds the target already null and
 * throws.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultMsgView;

public class InfraredRemoteControlHotelFragment_ViewBinding implements Unbinder {
  public InfraredRemoteControlHotelFragment target;

  public InfraredRemoteControlHotelFragment_ViewBinding(
      InfraredRemoteControlHotelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here rather than as a later null.
    target.srlDevices =
        Utils.findRequiredViewAsType(source, R.id.srl_fragment_infrared_remote_control_hotel_devices, "field 'srlDevices'", SwipeRefreshLayout.class);
    target.rvDevices =
        Utils.findRequiredViewAsType(source, R.id.rv_fragment_infrared_remote_control_hotel_devices, "field 'rvDevices'", RecyclerView.class);
    target.davDeviceMsg =
        Utils.findRequiredViewAsType(source, R.id.dav_fragment_infrared_remote_control_hotel_msg, "field 'davDeviceMsg'", DefaultMsgView.class);
  }

  @Override
  public void unbind() {
    InfraredRemoteControlHotelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.srlDevices = null;
    target.rvDevices = null;
    target.davDeviceMsg = null;
  }
}
