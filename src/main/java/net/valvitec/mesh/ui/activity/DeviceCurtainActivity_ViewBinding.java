/*
 * Binds the curtain page's two leaf images and three action buttons to the activity's fields and
 * gives each button a click handler. Each handler ignores the click when the activity has no
 * device or the device is offline. Otherwise it writes the new state into openState, lights only
 * its own button with animation, moves the leaves and sends the matching command. unbind clears
 * the fields and listeners and can run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.view.DeviceActionLayout;

public class DeviceCurtainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it as the guard against a second unbind.
   */
  public DeviceCurtainActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  public View openView;

  public View closeView;

  public View stopView;

  public DeviceCurtainActivity_ViewBinding(final DeviceCurtainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view has another type.
    target.ivLeafLeft = Utils.findRequiredViewAsType(source, R.id.iv_curtain_leaf_left, "field 'ivLeafLeft'", ImageView.class);
    target.ivLeafRight = Utils.findRequiredViewAsType(source, R.id.iv_curtain_leaf_right, "field 'ivLeafRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dal_device_curtain_open, "field 'dalOpen' and method 'curtainOpen'");
    target.dalOpen = Utils.castView(view, R.id.dal_device_curtain_open, "field 'dalOpen'", DeviceActionLayout.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       Device device = target.device;
       if (device == null || !device.isOnline()) {
           return;
       }
       // openState is written before the command goes out. A later applyStatus with state 1 then
       // returns early instead of animating the leaves a second time.
       target.openState = 1;
       target.dalOpen.setActionOnAnimation(true);
       target.dalClose.setActionOn(false);
       target.dalStop.setActionOn(false);
       AppUtils.animateTranslationX(target.ivLeafLeft, true, -target.ivLeafLeft.getWidth() * 5 / 6);
       AppUtils.animateTranslationX(target.ivLeafRight, true, target.ivLeafRight.getWidth() * 5 / 6);
       // The second argument is the same state code that was written to openState: 1 open, 0
       // closed, 2 stopped.
       target.commandSender.sendCommand(device, 1, 0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dal_device_curtain_close, "field 'dalClose' and method 'curtainClose'");
    target.dalClose = Utils.castView(view, R.id.dal_device_curtain_close, "field 'dalClose'", DeviceActionLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       Device device = target.device;
       if (device == null || !device.isOnline()) {
           return;
       }
       target.openState = 0;
       target.dalOpen.setActionOn(false);
       target.dalClose.setActionOnAnimation(true);
       target.dalStop.setActionOn(false);
       AppUtils.animateTranslationX(target.ivLeafLeft, false, 0);
       AppUtils.animateTranslationX(target.ivLeafRight, false, 0);
       target.commandSender.sendCommand(device, 0, 0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dal_device_curtain_stop, "field 'dalStop' and method 'curtainStop'");
    target.dalStop = Utils.castView(view, R.id.dal_device_curtain_stop, "field 'dalStop'", DeviceActionLayout.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       Device device = target.device;
       if (device == null || !device.isOnline()) {
           return;
       }
       // Stop lights only its own button and passes null to the animation helper, as applyStatus
       // does for state 2.
       target.openState = 2;
       target.dalOpen.setActionOn(false);
       target.dalClose.setActionOn(false);
       target.dalStop.setActionOnAnimation(true);
       AppUtils.animateTranslationX(target.ivLeafLeft, null, 0);
       AppUtils.animateTranslationX(target.ivLeafRight, null, 0);
       target.commandSender.sendCommand(device, 2, 0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceCurtainActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeafLeft = null;
    target.ivLeafRight = null;
    target.dalOpen = null;
    target.dalClose = null;
    target.dalStop = null;

    // The anonymous handlers hold the constructor's target parameter, not this.target. Without
    // removing the listeners they would still reach the activity after unbind.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
