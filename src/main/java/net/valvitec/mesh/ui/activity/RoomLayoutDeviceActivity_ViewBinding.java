/*
 * Binds the three views annotated in RoomLayoutDeviceActivity by id and clears them in unbind; it
 * sets no listeners.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomLayoutDeviceActivity_ViewBinding implements Unbinder {
  public RoomLayoutDeviceActivity target;

  /**
   * Each lookup fails at once if the id is missing or the view has a different class.
   */
  public RoomLayoutDeviceActivity_ViewBinding(RoomLayoutDeviceActivity target, View source) {
    this.target = target;

    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_room_layout_device_current, "field 'tvCurrent'", TextView.class);
    target.rvCurrent = Utils.findRequiredViewAsType(source, R.id.rv_room_layout_device_current, "field 'rvCurrent'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_room_layout_device_other, "field 'rvOther'", RecyclerView.class);
  }

  /**
   * Clearing target before the fields makes a second unbind call throw.
   */
  @Override
  public void unbind() {
    RoomLayoutDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrent = null;
    target.rvCurrent = null;
    target.rvOther = null;
  }
}
