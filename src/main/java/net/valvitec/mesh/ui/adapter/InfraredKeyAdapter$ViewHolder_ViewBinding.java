/*
 * Attaches an InfraredKeyAdapter.ViewHolder to its key row by finding the name TextView and the
 * vStudy FrameLayout by id under source. unbind releases both fields and rejects a second call
 * with IllegalStateException.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class InfraredKeyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfraredKeyAdapter.ViewHolder target;

  public InfraredKeyAdapter$ViewHolder_ViewBinding(InfraredKeyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_infrared_key_item_name, "field 'tvName'", TextView.class);
    // The view under this id must be a FrameLayout, or findRequiredViewAsType fails when it casts.
    target.vStudy = Utils.findRequiredViewAsType(source, R.id.v_infrared_key_item_study, "field 'vStudy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InfraredKeyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vStudy = null;
  }
}
