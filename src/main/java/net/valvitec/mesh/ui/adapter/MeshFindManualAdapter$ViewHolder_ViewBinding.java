/*
 * Wires the device-id TextView of a MeshFindManualAdapter row into its holder and releases it
 * again: the constructor fills the field from the row view, and unbind clears it, after which this
 * binding cannot be reused.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MeshFindManualAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MeshFindManualAdapter.ViewHolder target;

  public MeshFindManualAdapter$ViewHolder_ViewBinding(MeshFindManualAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDevId = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_manual_item_dev_id, "field 'tvDevId'", TextView.class);
  }

  @Override
  public void unbind() {
    MeshFindManualAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevId = null;
  }
}
