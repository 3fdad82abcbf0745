/*
 * Hooks the scene-condition popup's timing and device views to conditionTiming and conditionDevice
 * through debouncing listeners, and keeps both views for unbind. No fields of the target are
 * assigned, so unbind only detaches the two listeners, and it throws on a second call.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneConditionPopWindow_ViewBinding implements Unbinder {
  public SceneConditionPopWindow target;

  public View timingView;

  public View deviceView;

  public SceneConditionPopWindow_ViewBinding(SceneConditionPopWindow target, View source) {
    this.target = target;

    View view;
    // Both lookups are required even when the timing view is later hidden, so the layout must
    // contain each id.
    view = Utils.findRequiredView(source, R.id.tv_pop_scene_condition_timing, "method 'conditionTiming'");
    timingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionTiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_scene_condition_device, "method 'conditionDevice'");
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionDevice();
      }
    });
  }

  @Override
  public void unbind() {
    SceneConditionPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    timingView.setOnClickListener(null);
    timingView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
  }
}
