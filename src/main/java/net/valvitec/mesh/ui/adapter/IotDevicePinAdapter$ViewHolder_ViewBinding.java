/*
 * Connects an IotDevicePinAdapter.ViewHolder to its item layout. The constructor finds four
 * TextViews and one TagFlowLayout in source by id and stores them in the holder. unbind nulls all
 * five fields and throws IllegalStateException if it is called a second time.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.valvitec.mesh.R;

public class IotDevicePinAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IotDevicePinAdapter.ViewHolder target;

  public IotDevicePinAdapter$ViewHolder_ViewBinding(IotDevicePinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_iot_device_pin_item_no, "field 'tvNo'", TextView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_iot_device_pin_item_pin, "field 'tvPin'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_iot_device_pin_item_link, "field 'tvLink'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_iot_device_pin_item_name, "field 'tvName'", TextView.class);
    target.tglLinks = Utils.findRequiredViewAsType(source, R.id.tgl_iot_device_pin_item_links, "field 'tglLinks'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    IotDevicePinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvPin = null;
    target.tvLink = null;
    target.tvName = null;
    target.tglLinks = null;
  }
}
