/*
 * Finds the name TextView in a WifiSsidAdapter item view and assigns it to the holder's tvName.
 * Unbind releases that view and the holder, and it may be called only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class WifiSsidAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WifiSsidAdapter.ViewHolder target;

  @UiThread
  public WifiSsidAdapter$ViewHolder_ViewBinding(WifiSsidAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ssid_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSsidAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above reject a second call.
    this.target = null;

    target.tvName = null;
  }
}
