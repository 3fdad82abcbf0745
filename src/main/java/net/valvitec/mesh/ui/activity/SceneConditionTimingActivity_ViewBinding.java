/*
 * Wires the activity's views and clicks. It fills the activity's view fields by id and attaches
 * debounced listeners that open the date, time and repeat pickers. On save it packs the current
 * choices into a ConditionTiming that becomes the activity's result. unbind clears the fields and
 * listeners, and because target is nulled it can succeed only once.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.ArrayList;

import app.util2.DateFormatter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.ConditionTimingRecycle;

public class SceneConditionTimingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  public SceneConditionTimingActivity target;
  public View dateView;
  public View timeView;
  public View repeatView;
  public View saveView;

  public SceneConditionTimingActivity_ViewBinding(SceneConditionTimingActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_device_name, "field 'tvTime'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_timing_repeat, "field 'tvRepeat'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_timing_date, "field 'tvDate'", TextView.class);
    // The date row serves both as the vDate field, which the repeat listener hides or shows, and
    // as the tap target that opens the date picker.
    View view = Utils.findRequiredView(source, R.id.ll_scene_condition_timing_date, "field 'vDate' and method 'date'");
    target.vDate = view;
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SceneConditionTimingActivity activity = target;
        // show the date picker unless it is already showing
        if (!activity.datePicker.isShowing()) {
          activity.datePicker.show();
        }
      }
    });
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_scene_condition_timing_date, "field 'rvDate'", RecyclerView.class);
    // The time row has no field here; only its click is bound, and it opens the time picker.
    view = Utils.findRequiredView(source, R.id.ll_scene_condition_device_name, "method 'time'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SceneConditionTimingActivity activity = target;
        // show the time picker unless it is already showing
        if (!activity.timePicker.isShowing()) {
          activity.timePicker.show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scene_condition_timing_repeat, "method 'repeat'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SceneConditionTimingActivity activity = target;
        // timings is filled at the end of onCreate, so it is empty only if a tap arrives before
        // that.
        if (!activity.timings.isEmpty() && !activity.repeatPicker.isShowing()) {
          activity.repeatPicker.show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scene_condition_timing_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SceneConditionTimingActivity activity = target;
        // Every timing carries the type and the HH:mm:ss time. What else is stored depends on
        // repeatType.
        ConditionTiming timing = new ConditionTiming();
        timing.setType(activity.repeatType);
        timing.setTime(DateFormatter.formatDate(activity.timeCalendar.getTime(), "HH:mm:ss"));
        int type = activity.repeatType;
        // Type 1 stores the date, while types 2 and 3 store the selected grid items. For example,
        // a weekly timing with two days selected stores a list of two items. Any other type stores
        // only the type and the time.
        if (type != 1) {
          if (type == 2 || type == 3) {
            ArrayList<ConditionTimingRecycle> list = new ArrayList<>();
            for (ConditionTimingRecycle recycle : activity.recycleAdapter.items) {
              if (recycle.isSelect()) {
                list.add(recycle);
              }
            }
            // With nothing selected, a message is shown and the activity stays open without
            // setting a result.
            if (list.isEmpty()) {
              activity.showMessage("\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6267\u884c\u65e5\u671f");
              return;
            }
            timing.setTimingRecycles(list);
          }
        } else {
          timing.setDate(DateFormatter.formatDate(activity.dateCalendar.getTime(), "yyyy-MM-dd"));
        }
        Intent intent = new Intent();
        intent.putExtra("TIMING", timing);
        // -1 is Activity.RESULT_OK. The caller finds the ConditionTiming under the extra key
        // "TIMING".
        activity.setResult(-1, intent);
        activity.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SceneConditionTimingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvRepeat = null;
    target.tvDate = null;
    target.vDate = null;
    target.rvDate = null;

    // Clearing the listeners drops the views' references to these anonymous listeners, which hold
    // this binding and through it the activity.
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
