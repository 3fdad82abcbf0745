/*
 * Connects an InfraredRemoteControlHotelAdapter.ViewHolder to its item layout. The constructor
 * finds the image, the name text and the SlantedTextView tag in source by id and stores them in
 * the holder. unbind clears all three references and can be called only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haozhang.lib.SlantedTextView;

import net.valvitec.mesh.R;

public class InfraredRemoteControlHotelAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfraredRemoteControlHotelAdapter.ViewHolder target;

  public InfraredRemoteControlHotelAdapter$ViewHolder_ViewBinding(
      InfraredRemoteControlHotelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_infrared_remote_control_hotel_item_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_infrared_remote_control_hotel_item_name, "field 'tvName'", TextView.class);
    target.stvTag = Utils.findRequiredViewAsType(source, R.id.stv_infrared_remote_control_hotel_item_tag, "field 'stvTag'", SlantedTextView.class);
  }

  @Override
  public void unbind() {
    InfraredRemoteControlHotelAdapter.ViewHolder target = this.target;
    // Because this.target is cleared before the fields are, a second unbind call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.stvTag = null;
  }
}
