/*
 * Connects an InfraredRemoteControlAutoBrandAdapter.ViewHolder to its item layout. The constructor
 * looks up the image view and the name view in source by id and stores them in the holder's
 * fields. unbind drops those references. Binding has to happen before unbind, and unbind can run
 * only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class InfraredRemoteControlAutoBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfraredRemoteControlAutoBrandAdapter.ViewHolder target;

  public InfraredRemoteControlAutoBrandAdapter$ViewHolder_ViewBinding(
      InfraredRemoteControlAutoBrandAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_infrared_remote_control_auto_brand_item_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_infrared_remote_control_auto_brand_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    InfraredRemoteControlAutoBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
  }
}
