/*
 * Binds DeviceListFragment's views with Butter Knife. The constructor looks up the swipe-refresh
 * layout, the grid and the add placeholder by id in the inflated view and stores them in the
 * fragment's public fields; the lookup fails if a view is missing or of the wrong type. unbind
 * nulls those fields and the stored target, so a second call throws IllegalStateException.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultAddView;

public class DeviceListFragment_ViewBinding implements Unbinder {

    public DeviceListFragment target;

    public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
        this.target = target;

        target.srlDevices = Utils.findRequiredViewAsType(source, R.id.srl_device_list_devices, "field 'srlDevices'", SwipeRefreshLayout.class);
        target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_device_list_devices, "field 'rvDevices'", RecyclerView.class);
        target.davDeviceAdd = Utils.findRequiredViewAsType(source, R.id.dav_device_list_add, "field 'davDeviceAdd'", DefaultAddView.class);
    }

    @Override
    public void unbind() {
        DeviceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevices = null;
        target.rvDevices = null;
        target.davDeviceAdd = null;
    }
}
