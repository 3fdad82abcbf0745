/*
 * Binds the single device list of RoomTypeDetailDeviceFragment to the fragment's rvMainDevice
 * field and clears it on unbind; no click handlers are attached here.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDetailDeviceFragment_ViewBinding implements Unbinder {
  public RoomTypeDetailDeviceFragment target;

  public RoomTypeDetailDeviceFragment_ViewBinding(RoomTypeDetailDeviceFragment target,
      View source) {
    this.target = target;

    target.rvMainDevice = Utils.findRequiredViewAsType(source, R.id.rv_fragment_room_type_detail_device_main_device, "field 'rvMainDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomTypeDetailDeviceFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainDevice = null;
  }
}
