/*
 * Connects WifiSsidPopupWindow to its layout by storing the SSID list into rvSsids. No click
 * handlers are attached here, because row taps go through the adapter. unbind clears that field
 * and throws if called again.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class WifiSsidPopupWindow_ViewBinding implements Unbinder {
    public WifiSsidPopupWindow target;

    public WifiSsidPopupWindow_ViewBinding(WifiSsidPopupWindow target, View source) {
        this.target = target;

        target.rvSsids = Utils.findRequiredViewAsType(source, R.id.rv_pop_wifi_ssid_ssids, "field 'rvSsids'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WifiSsidPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSsids = null;
    }
}
