/*
 * Looks up the four views of a device list row in the source view and stores them on the holder's
 * fields, then clears them again on unbind. Each findRequiredViewAsType call fails, quoting the
 * field name, when the id is missing or the view is not of the given class, so the row layout must
 * contain all four.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceOnlineLayout;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceListAdapter.ViewHolder target;

  @UiThread
  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_list_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_list_item_name, "field 'tvName'", TextView.class);
    target.dolOnline = Utils.findRequiredViewAsType(source, R.id.dol_device_list_item_online, "field 'dolOnline'", DeviceOnlineLayout.class);
    target.dabPower = Utils.findRequiredViewAsType(source, R.id.dab_device_list_item_power, "field 'dabPower'", DeviceActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row views.
    target.ivIcon = null;
    target.tvName = null;
    target.dolOnline = null;
    target.dabPower = null;
  }
}
