/*
 * Binds the panel activity's views with ButterKnife: the constructor looks up each id under the
 * given root, checks its type, stores it in the activity's fields and routes eight clickable ids
 * to the activity's keyClick through debouncing listeners. unbind reverses this by clearing the
 * activity's view fields and detaching every listener, and may be called only once.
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

/**
 * Holds the activity until unbind and keeps each clickable view so its listener can be removed
 * later.
 */
public class DeviceAirConditionerPanelActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public DeviceAirConditionerPanelActivity target;

    /**
     * Kept only so unbind can detach the click listener from each of these views.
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
     * The root view must contain every id looked up below; Utils.findRequiredView throws when one
     * is missing, using the description string in its message.
     */
    public DeviceAirConditionerPanelActivity_ViewBinding(final DeviceAirConditionerPanelActivity target, View view) {
        this.target = target;

        View view2;

        view2 = Utils.findRequiredView(view, R.id.ap_device_air_conditioner_temperature, "field 'apTemperature' and method 'keyClick'");
        target.apTemperature = Utils.castView(view2, R.id.ap_device_air_conditioner_temperature, "field 'apTemperature'", ArcProgress.class);
        apTemperatureView = view2;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches keyClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.iv_device_air_conditioner_temperature_sub, "field 'ivTemperatureSub' and method 'keyClick'");
        // The cast result is discarded: it only checks the view's type, since the activity has no
        // field for this view.
        Utils.castView(view2, R.id.iv_device_air_conditioner_temperature_sub, "field 'ivTemperatureSub'", ImageView.class);
        ivTemperatureSubView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.iv_device_air_conditioner_temperature_add, "field 'ivTemperatureAdd' and method 'keyClick'");
        Utils.castView(view2, R.id.iv_device_air_conditioner_temperature_add, "field 'ivTemperatureAdd'", ImageView.class);
        ivTemperatureAddView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.dab_device_air_conditioner_temperature_power, "field 'dabPower' and method 'keyClick'");
        target.dabPower = Utils.castView(view2, R.id.dab_device_air_conditioner_temperature_power, "field 'dabPower'", DeviceActionButton.class);
        dabPowerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        target.tvWindSpeed = Utils.findRequiredViewAsType(view, R.id.tv_device_air_conditioner_wind_speed, "field 'tvWindSpeed'", TextView.class);
        // The two range labels are only checked to exist and be TextViews; nothing stores them.
        Utils.findRequiredViewAsType(view, R.id.tv_device_air_conditioner_temperature_wind_speed_0, "field 'tvWindMin'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.tv_device_air_conditioner_temperature_wind_speed_100, "field 'tvWindMax'", TextView.class);
        target.sbWindSpeed = Utils.findRequiredViewAsType(view, R.id.sb_device_air_conditioner_temperature_wind_speed, "field 'sbWindSpeed'", SeekBar.class);

        view2 = Utils.findRequiredView(view, R.id.dbkl_device_air_conditioner_model, "field 'dbklModel' and method 'keyClick'");
        target.dbklModel = Utils.castView(view2, R.id.dbkl_device_air_conditioner_model, "field 'dbklModel'", DeviceBottomKeyLayout.class);
        dbklModelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        // The time key gets a listener even though keyClick has no case for its id.
        view2 = Utils.findRequiredView(view, R.id.dbkl_device_air_conditioner_time, "field 'dbklTime' and method 'keyClick'");
        Utils.castView(view2, R.id.dbkl_device_air_conditioner_time, "field 'dbklTime'", DeviceBottomKeyLayout.class);
        dbklTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.dbkl_device_air_conditioner_wind_left_right, "field 'dbklWindLeftRight' and method 'keyClick'");
        target.dbklWindLeftRight = Utils.castView(view2, R.id.dbkl_device_air_conditioner_wind_left_right, "field 'dbklWindLeftRight'", DeviceBottomKeyLayout.class);
        dbklWindLeftRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.dbkl_device_air_conditioner_wind_top_bottom, "field 'dbklWindTopBottom' and method 'keyClick'");
        target.dbklWindTopBottom = Utils.castView(view2, R.id.dbkl_device_air_conditioner_wind_top_bottom, "field 'dbklWindTopBottom'", DeviceBottomKeyLayout.class);
        dbklWindTopBottomView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keyClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying and then clearing the field first makes any later call throw instead of touching
        // views again.
        DeviceAirConditionerPanelActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven fields the activity declares are cleared; the views stored on this object
        // are handled below.
        target.apTemperature = null;
        target.dabPower = null;
        target.tvWindSpeed = null;
        target.sbWindSpeed = null;
        target.dbklModel = null;
        target.dbklWindLeftRight = null;
        target.dbklWindTopBottom = null;

        // Listeners are removed from all eight stored views before their references are dropped.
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
