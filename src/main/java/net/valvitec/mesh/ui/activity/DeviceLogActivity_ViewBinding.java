/*
 * Looks up the three views that DeviceLogActivity declares with @BindView and assigns them to its
 * fields. It fails if an id is absent or has the wrong type, and unbind nulls the fields again.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultMsgView;

public class DeviceLogActivity_ViewBinding implements Unbinder {
  public DeviceLogActivity target;

  public DeviceLogActivity_ViewBinding(DeviceLogActivity target, View source) {
    this.target = target;

    target.rvDeviceLogLogs = Utils.findRequiredViewAsType(source, R.id.rv_device_log_logs, "field 'rvDeviceLogLogs'", RecyclerView.class);
    target.srlDeviceLogLogs = Utils.findRequiredViewAsType(source, R.id.srl_device_log_logs, "field 'srlDeviceLogLogs'", SwipeRefreshLayout.class);
    target.dmvMsg = Utils.findRequiredViewAsType(source, R.id.dmv_device_log_msg, "field 'dmvMsg'", DefaultMsgView.class);
  }

  @Override
  public void unbind() {
    DeviceLogActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceLogLogs = null;
    target.srlDeviceLogLogs = null;
    target.dmvMsg = null;
  }
}
