/*
 * Looks up the device list, its pull-to-refresh container and the empty-list message view in the
 * inflated layout and assigns them to the device management activity's fields; unbind clears them
 * again. Each lookup throws when the view is absent or of the wrong type, so the layout must
 * contain all three ids.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultMsgView;

public class IotDeviceManageActivity_ViewBinding implements Unbinder {
    public IotDeviceManageActivity target;

    public IotDeviceManageActivity_ViewBinding(IotDeviceManageActivity target, View source) {
        this.target = target;

        target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_iot_device_manage_devices, "field 'rvDevices'", RecyclerView.class);
        target.srlDevices = Utils.findRequiredViewAsType(source, R.id.srl_iot_device_manage_devices, "field 'srlDevices'", SwipeRefreshLayout.class);
        target.davDeviceMsg = Utils.findRequiredViewAsType(source, R.id.dav_iot_device_manage_msg, "field 'davDeviceMsg'", DefaultMsgView.class);
    }

    @Override
    public void unbind() {
        IotDeviceManageActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevices = null;
        target.srlDevices = null;
        target.davDeviceMsg = null;
    }
}
