/*
 * Attaches the air conditioner layout's views to the activity's public fields and routes clicks on
 * eight of them to keyClick through debounced listeners. Each clickable view is also kept in a
 * field here, so unbind can detach its listener later; the wind speed label and seek bar are only
 * assigned. unbind can run only once, and afterwards the activity's view fields are null.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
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

public class DeviceAirConditionerActivity_ViewBinding implements Unbinder {

	/**
	 * Cleared by unbind, which marks the binding as spent.
	 */
	public DeviceAirConditionerActivity target;

	/**
	 * Clickable views are held here as well as in the activity, because unbind nulls the activity
	 * fields before it detaches these listeners.
	 */
	public View apTemperatureView;
	public View ivTemperatureSubView;
	public View ivTemperatureAddView;
	public View dabPowerView;
	public View dbklModelView;
	public View dbklTimeView;
	public View dbklWindLeftRightView;
	public View dbklWindTopBottomView;

	/**
	 * findRequiredView fails when an id is missing from the layout; the description string names
	 * the field and method for that error.
	 */
	public DeviceAirConditionerActivity_ViewBinding(DeviceAirConditionerActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ap_device_air_conditioner_temperature, "field 'apTemperature' and method 'keyClick'");
		// castView checks the found view against ArcProgress, so changing the widget type in the
		// layout without changing the field makes binding fail.
		target.apTemperature = Utils.castView(view, R.id.ap_device_air_conditioner_temperature, "field 'apTemperature'", ArcProgress.class);
		apTemperatureView = view;
		// Every listener passes the clicked view to keyClick, which switches on its id;
		// DebouncingOnClickListener drops rapid repeated taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_device_air_conditioner_temperature_sub, "field 'ivTemperatureSub' and method 'keyClick'");
		target.ivTemperatureSub = Utils.castView(view, R.id.iv_device_air_conditioner_temperature_sub, "field 'ivTemperatureSub'", ImageView.class);
		ivTemperatureSubView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_device_air_conditioner_temperature_add, "field 'ivTemperatureAdd' and method 'keyClick'");
		target.ivTemperatureAdd = Utils.castView(view, R.id.iv_device_air_conditioner_temperature_add, "field 'ivTemperatureAdd'", ImageView.class);
		ivTemperatureAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.dab_device_air_conditioner_temperature_power, "field 'dabPower' and method 'keyClick'");
		target.dabPower = Utils.castView(view, R.id.dab_device_air_conditioner_temperature_power, "field 'dabPower'", DeviceActionButton.class);
		dabPowerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		// These two views get no click listener; wind speed changes come from the seek bar
		// listener set in the activity's onCreate.
		target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_device_air_conditioner_wind_speed, "field 'tvWindSpeed'", TextView.class);
		target.sbWindSpeed = Utils.findRequiredViewAsType(source, R.id.sb_device_air_conditioner_temperature_wind_speed, "field 'sbWindSpeed'", SeekBar.class);
		view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_model, "field 'dbklModel' and method 'keyClick'");
		target.dbklModel = Utils.castView(view, R.id.dbkl_device_air_conditioner_model, "field 'dbklModel'", DeviceBottomKeyLayout.class);
		dbklModelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		// The time key reaches keyClick, where only the offline check applies to it.
		view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_time, "field 'dbklTime' and method 'keyClick'");
		target.dbklTime = Utils.castView(view, R.id.dbkl_device_air_conditioner_time, "field 'dbklTime'", DeviceBottomKeyLayout.class);
		dbklTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_wind_left_right, "field 'dbklWindLeftRight' and method 'keyClick'");
		target.dbklWindLeftRight = Utils.castView(view, R.id.dbkl_device_air_conditioner_wind_left_right, "field 'dbklWindLeftRight'", DeviceBottomKeyLayout.class);
		dbklWindLeftRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.dbkl_device_air_conditioner_wind_top_bottom, "field 'dbklWindTopBottom' and method 'keyClick'");
		target.dbklWindTopBottom = Utils.castView(view, R.id.dbkl_device_air_conditioner_wind_top_bottom, "field 'dbklWindTopBottom'", DeviceBottomKeyLayout.class);
		dbklWindTopBottomView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.keyClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		DeviceAirConditionerActivity target = this.target;
		// A second call throws, since the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.apTemperature = null;
		target.ivTemperatureSub = null;
		target.ivTemperatureAdd = null;
		target.dabPower = null;
		target.tvWindSpeed = null;
		target.sbWindSpeed = null;
		target.dbklModel = null;
		target.dbklTime = null;
		target.dbklWindLeftRight = null;
		target.dbklWindTopBottom = null;

		// Listeners are detached from the views held here, so those views no longer call into the
		// activity after unbind.
		apTemperatureView.setOnClickListener(null);
		apTemperatureView = null;
		ivTemperatureSubView.setOnClickListener(null);
		ivTemperatureSubView = null;
		ivTemperatureAddView.setOnClickListener(null);
		ivTemperatureAddView = null;
		dabPowerView.setOnClickListener(null);
		dabPowerView = null;
		dbklModelView.setOnClickListener(null);
		dbklModelView = null;
		dbklTimeView.setOnClickListener(null);
		dbklTimeView = null;
		dbklWindLeftRightView.setOnClickListener(null);
		dbklWindLeftRightView = null;
		dbklWindTopBottomView.setOnClickListener(null);
		dbklWindTopBottomView = null;
	}
}
