/*
 * Binds the lamp activity's views and the power button's click handler, and releases them in
 * unbind. The handler reads target.device, target.lampController and target.deviceImage, so it
 * depends on the activity having set them. It toggles the device: when the status is on it sends 0
 * and shows the plain icon, and otherwise it sends 1 and shows the highlight image. The local
 * status and the animated toggle change only when sendCommand returns true, so a failed send
 * leaves the screen as it was.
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

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import app.util2.GlideImageEngine;
import net.valvitec.mesh.view.DeviceActionLayout;
import net.valvitec.mesh.view.DeviceSeekLayout;

public class DeviceLampActivity_ViewBinding implements Unbinder {
  public DeviceLampActivity target;

  public View dalPowerView;

  public DeviceLampActivity_ViewBinding(DeviceLampActivity target, View source) {
    this.target = target;

    target.tvDevIndex = Utils.findRequiredViewAsType(source, R.id.tv_dev_id, "field 'tvDevIndex'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.dal_device_lamp_power, "field 'dalPower' and method 'dalClick'");
    target.dalPower = Utils.castView(view, R.id.dal_device_lamp_power, "field 'dalPower'", DeviceActionLayout.class);
    dalPowerView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not send two
    // opposite commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Device v = target.device;
        // Taps do nothing when the device is missing, offline or has no status, the same guard the
        // sliders use.
        if (v==null || !v.isOnline() || v.getDeviceStatus()==null)
          return;

        int nOn;
        if (v.getDeviceStatus().isStatusOn()) {
          nOn = 0;
          if (target.lampController.sendCommand(v, nOn, 0)) {
            GlideImageEngine.getInstance().loadImage(target, v.getIconUrl(), target.deviceImage);
            // The new state is stored under the device's role type id, so the next tap reads it
            // and toggles the other way.
            v.getDeviceStatus().setStatusValue(v.getFacilitiesRoletypeTypeid(), nOn);
            target.dalPower.setActionOnAnimation(false);
          }
        } else {
          nOn = 1;
          if (target.lampController.sendCommand(v, nOn, 0)) {
            GlideImageEngine.getInstance().loadImage(target, v.getHighlightUrl(), target.deviceImage);
            v.getDeviceStatus().setStatusValue(v.getFacilitiesRoletypeTypeid(), nOn);
            target.dalPower.setActionOnAnimation(true);
          }
        }
      }
    });
    target.dslLampYellow = Utils.findRequiredViewAsType(source, R.id.dsl_device_lamp_yellow, "field 'dslLampYellow'", DeviceSeekLayout.class);
    target.dslLampWhite = Utils.findRequiredViewAsType(source, R.id.dsl_device_lamp_white, "field 'dslLampWhite'", DeviceSeekLayout.class);
    target.llLinkage = Utils.findRequiredViewAsType(source, R.id.ll_device_lamp_linkage, "field 'llLinkage'", LinearLayout.class);
    target.tflLinkage = Utils.findRequiredViewAsType(source, R.id.tfl_device_lamp_linkage, "field 'tflLinkage'", TagFlowLayout.class);
    target.llScenes = Utils.findRequiredViewAsType(source, R.id.ll_device_lamp_scenes, "field 'llScenes'", LinearLayout.class);
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rv_device_lamp_scenes, "field 'rvScenes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceLampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dalPower = null;
    target.dslLampYellow = null;
    target.dslLampWhite = null;
    target.llLinkage = null;
    target.tflLinkage = null;
    target.llScenes = null;
    target.rvScenes = null;

    // The click listener is removed so the retained view no longer holds a handler that refers to
    // the activity.
    dalPowerView.setOnClickListener(null);
    dalPowerView = null;
  }
}
