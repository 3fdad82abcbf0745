/*
 * Connects the title TextView of a sticky section header in MeshIotDeviceSearchAdapter to its
 * holder: the constructor looks it up by id in the header view, and unbind later drops it.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MeshIotDeviceSearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public MeshIotDeviceSearchAdapter.HeaderViewHolder target;

  public MeshIotDeviceSearchAdapter$HeaderViewHolder_ViewBinding(
      MeshIotDeviceSearchAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mesh_iot_device_search_header_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MeshIotDeviceSearchAdapter.HeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
