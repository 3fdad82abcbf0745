/*
 * Binds the switch activity's views and wires the power control to toggle the device. A click
 * reads the activity's current device and does nothing unless the device is online and has a known
 * status. It then sends the opposite state through powerPresenter. Only when sendCommand returns
 * true does it swap the image, write the new state into the device's status and animate the
 * control. Because the same Device object is edited, later reads of its status see the new state.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.view.DeviceActionLayout;

public class DeviceSwitchDeviceActivity_ViewBinding implements Unbinder {
  public DeviceSwitchDeviceActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View powerView;

  public DeviceSwitchDeviceActivity_ViewBinding(final DeviceSwitchDeviceActivity target,
      View source) {
    this.target = target;

    target.tvDevIndex = Utils.findRequiredViewAsType(source, R.id.tv_dev_id, "field 'tvDevIndex'", TextView.class);
    View view;
    target.dalPower = Utils.castView(view = Utils.findRequiredView(source, R.id.dal_device_switch_device_power, "field 'dalPower' and method 'dalClick'"), R.id.dal_device_switch_device_power, "field 'dalPower'", DeviceActionLayout.class);
    powerView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not toggle
    // the device twice.
    powerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DeviceSwitchDeviceActivity activity = target;
        Device device = activity.device;
        if (device != null && device.isOnline() && device.getDeviceStatus() != null) {
          if (device.getDeviceStatus().isStatusOn()) {
            // 关闭
            if (activity.powerPresenter.sendCommand(device, 0, 0)) {
              GlideImageEngine.getInstance().loadImage(activity, device.getIconUrl(), activity.deviceImage);
              device.getDeviceStatus().setOn(0);
              activity.dalPower.setActionOnAnimation(false);
            }
          } else if (activity.powerPresenter.sendCommand(device, 1, 0)) {
            // 打开
            GlideImageEngine.getInstance().loadImage(activity, device.getHighlightUrl(), activity.deviceImage);
            device.getDeviceStatus().setOn(1);
            activity.dalPower.setActionOnAnimation(true);
          }
        }
      }
    });
    target.llLinkage = Utils.findRequiredViewAsType(source, R.id.ll_device_switch_device_linkage, "field 'llLinkage'", LinearLayout.class);
    target.tflLinkage = Utils.findRequiredViewAsType(source, R.id.tfl_device_switch_device_linkage, "field 'tflLinkage'", TagFlowLayout.class);
    target.llScenes = Utils.findRequiredViewAsType(source, R.id.ll_device_switch_device_scenes, "field 'llScenes'", LinearLayout.class);
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rv_device_switch_device_scenes, "field 'rvScenes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceSwitchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dalPower = null;
    target.llLinkage = null;
    target.tflLinkage = null;
    target.llScenes = null;
    target.rvScenes = null;

    // Removes the listener so the view no longer holds the activity through it.
    powerView.setOnClickListener(null);
    powerView = null;
  }
}
