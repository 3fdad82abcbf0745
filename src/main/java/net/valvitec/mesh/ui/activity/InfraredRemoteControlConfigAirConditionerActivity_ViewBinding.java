/*
 * Binds the air-conditioner config activity's layout views to the activity's fields and routes
 * their clicks to it. The constructor looks up each view under the given root view, checks its
 * type, stores it on the activity where the activity has a field, and attaches debounced click
 * listeners. Every key-like view calls target.keyClick, while the save button calls
 * target.statePresenter.save(). The views that received listeners are also kept in this object's
 * own fields, so that unbind() can detach those listeners and clear the activity's fields; a
 * second unbind() throws.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.ArcProgress;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;

public class InfraredRemoteControlConfigAirConditionerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  public InfraredRemoteControlConfigAirConditionerActivity target;

  /**
   * Each view field below is held only so that unbind() can remove the click listener it received
   * in the constructor.
   */
  public View viewApTemperature;

  public View viewTemperatureSub;

  public View viewTemperatureAdd;

  public View viewPower;

  public View viewModel;

  public View viewTime;

  public View viewWindLeftRight;

  public View viewWindTopBottom;

  public View viewSave;

  /**
   * source is the root view that is searched for every id; a missing view or a view of the wrong
   * type fails with an exception whose message uses the quoted field or method description.
   */
  public InfraredRemoteControlConfigAirConditionerActivity_ViewBinding(
      InfraredRemoteControlConfigAirConditionerActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_infrared_remote_control_config_air_conditioner_name, "field 'etName'", EditText.class);
    // Reused for each clickable lookup so the same reference can be cast, stored and given a
    // listener in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.ap_device_air_conditioner_temperature, "field 'apTemperature' and method 'keyClick'");
    target.apTemperature = Utils.castView(view, R.id.ap_device_air_conditioner_temperature, "field 'apTemperature'", ArcProgress.class);
    this.viewApTemperature = view;
    // The debouncing listener suppresses a rapid repeat tap, so a double tap produces a single
    // keyClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_air_conditioner_temperature_sub, "field 'ivTemperatureSub' and method 'keyClick'");
    // Type-checked only; the activity keeps no field for this view
    Utils.castView(view, R.id.iv_device_air_conditioner_temperature_sub, "field 'ivTemperatureSub'", ImageView.class);
    this.viewTemperatureSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_air_conditioner_temperature_add, "field 'ivTemperatureAdd' and method 'keyClick'");
    Utils.castView(view, R.id.iv_device_air_conditioner_temperature_add, "field 'ivTemperatureAdd'", ImageView.class);
    this.viewTemperatureAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dab_device_air_conditioner_temperature_power, "field 'dabPower' and method 'keyClick'");
    target.dabPower = Utils.castView(view, R.id.dab_device_air_conditioner_temperature_power, "field 'dabPower'", DeviceActionButton.class);
    this.viewPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    // The wind speed text and seek bar are bound without click listeners, so unbind() only nulls
    // their activity fields and has no listener to remove.
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_device_air_conditioner_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.sbWindSpeed = Utils.findRequiredViewAsType(source, R.id.sb_device_air_conditioner_temperature_wind_speed, "field 'sbWindSpeed'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_model, "field 'dbklModel' and method 'keyClick'");
    target.dbklModel = Utils.castView(view, R.id.dbkl_device_air_conditioner_model, "field 'dbklModel'", DeviceBottomKeyLayout.class);
    this.viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_time, "field 'dbklTime' and method 'keyClick'");
    Utils.castView(view, R.id.dbkl_device_air_conditioner_time, "field 'dbklTime'", DeviceBottomKeyLayout.class);
    this.viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_wind_left_right, "field 'dbklWindLeftRight' and method 'keyClick'");
    Utils.castView(view, R.id.dbkl_device_air_conditioner_wind_left_right, "field 'dbklWindLeftRight'", DeviceBottomKeyLayout.class);
    this.viewWindLeftRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_wind_top_bottom, "field 'dbklWindTopBottom' and method 'keyClick'");
    Utils.castView(view, R.id.dbkl_device_air_conditioner_wind_top_bottom, "field 'dbklWindTopBottom'", DeviceBottomKeyLayout.class);
    this.viewWindTopBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyClick(v);
      }
    });
    // The save button has no activity field, so it is only looked up and given a listener, which
    // is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_infrared_remote_control_config_air_conditioner_save, "method 'save'");
    this.viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // statePresenter is read when the tap happens, not at bind time, so it must be assigned on
        // the activity before the user can press save.
        target.statePresenter.save();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target has
    // been set to null.
    InfraredRemoteControlConfigAirConditionerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.apTemperature = null;
    target.dabPower = null;
    target.tvWindSpeed = null;
    target.sbWindSpeed = null;
    target.dbklModel = null;
    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity.
    this.viewApTemperature.setOnClickListener(null);
    this.viewApTemperature = null;
    this.viewTemperatureSub.setOnClickListener(null);
    this.viewTemperatureSub = null;
    this.viewTemperatureAdd.setOnClickListener(null);
    this.viewTemperatureAdd = null;
    this.viewPower.setOnClickListener(null);
    this.viewPower = null;
    this.viewModel.setOnClickListener(null);
    this.viewModel = null;
    this.viewTime.setOnClickListener(null);
    this.viewTime = null;
    this.viewWindLeftRight.setOnClickListener(null);
    this.viewWindLeftRight = null;
    this.viewWindTopBottom.setOnClickListener(null);
    this.viewWindTopBottom = null;
    this.viewSave.setOnClickListener(null);
    this.viewSave = null;
  }
}
