/*
 * Configures a simulated infrared air-conditioner remote. The screen shows power, temperature,
 * mode and fan speed, and each control forwards to AirConditionerPresenter. setPowerState,
 * showTemperature and showMode render the resulting state. sendKey transmits key codes through
 * InfraredSendPresenter, using the device's devId and the brand protocol string from the launching
 * intent. The other getters read the hotel, room, brand and type ids from intent extras, each
 * defaulting to -1, and onSuccess closes the screen.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.device.control.AirConditionerPresenter;
import app.device.control.InfraredSendPresenter;
import app.device.control.RemoteSavePresenter;
import app.device.view.AirConditionerConfigView;
import app.device.view.AirConditionerKeyView;
import app.device.view.AirConditionerStateView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.view.ArcProgress;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;

/** 模拟红外空调配键 */
public class InfraredRemoteControlConfigAirConditionerActivity extends BaseActivity
        implements AirConditionerConfigView, AirConditionerStateView, AirConditionerKeyView {

    /**
     * Only the iot_device extra is read here; a null device makes getDevId return null and
     * getDeviceId return -1.
     */
    public IotDevice device;
    @BindView(R.id.et_infrared_remote_control_config_air_conditioner_name) public EditText etName;
    @BindView(R.id.ap_device_air_conditioner_temperature) public ArcProgress apTemperature;
    @BindView(R.id.dab_device_air_conditioner_temperature_power) public DeviceActionButton dabPower;
    @BindView(R.id.tv_device_air_conditioner_wind_speed) public TextView tvWindSpeed;
    @BindView(R.id.sb_device_air_conditioner_temperature_wind_speed) public SeekBar sbWindSpeed;
    @BindView(R.id.dbkl_device_air_conditioner_model) public DeviceBottomKeyLayout dbklModel;
    public AirConditionerPresenter acPresenter;
    public InfraredSendPresenter irSender;
    public RemoteSavePresenter statePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_remote_control_config_air_conditioner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("模拟红外空调配键");
        device = getIntent().getParcelableExtra("iot_device");
        acPresenter = new AirConditionerPresenter(this);
        irSender = new InfraredSendPresenter(this);
        statePresenter = new RemoteSavePresenter(this);
        //电源按钮
        dabPower.setImageResource(R.drawable.view_power);
        dabPower.setColor(R.color.app_main, R.color.windowBackground_grey, R.color.white, R.color.device_action_off);
        //风速
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sbWindSpeed.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        sbWindSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 means automatic fan speed, and any positive value is shown as that
                // gear; for example, 3 shows 风速 3 档. Every change, whether from the user or from
                // code, is passed to the presenter.
                if (progress > 0) {
                    tvWindSpeed.setText("风速 " + progress + " 档");
                } else {
                    tvWindSpeed.setText("风速 自动");
                }
                acPresenter.setFanLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three presenters' subscriptions are disposed so pending requests cannot call back
        // into the destroyed activity.
        acPresenter.disposables.dispose();
        irSender.disposables.dispose();
        statePresenter.disposables.dispose();
    }

    @Override
    public void setPowerState(boolean open) {
        dabPower.setActionAnimation(open);
    }

    @Override
    public void showTemperature(int degree) {
        // Maps 16 to 30 degrees onto 0 to 100 percent of the arc: 16 gives 0, 23 gives
        // (23-16)*100/14 = 50, and 30 gives 100. Degrees outside that range give progress below 0
        // or above 100.
        apTemperature.setTextAndProgress(String.valueOf(degree), (degree - 16) * 100f / (30 - 16));
    }

    @Override
    public void showMode(int mode) {
        // Modes 0 to 4 are cooling, heating, auto, fan only and dehumidify. Any other value leaves
        // the mode key as it was.
        switch (mode) {
            case 0:
                dbklModel.setImageResourceAndText(R.drawable.mi_air_conditioner_cold, "模式/制冷");
                break;
            case 1:
                dbklModel.setImageResourceAndText(R.drawable.mi_air_conditioner_heat, "模式/制热");
                break;
            case 2:
                dbklModel.setImageResourceAndText(R.drawable.mi_air_conditioner_auto, "模式/自动");
                break;
            case 3:
                dbklModel.setImageResourceAndText(R.drawable.mi_air_conditioner_wind, "模式/送风");
                break;
            case 4:
                dbklModel.setImageResourceAndText(R.drawable.mi_air_conditioner_dehumidification, "模式/除湿");
                break;
        }
    }

    @OnClick({2131296340, 2131296442, 2131296668, 2131296667, 2131296463, 2131296464, 2131296465, 2131296466})
    public void keyClick(View view) {
        // Each click is dispatched on the view's id; an id without a matching case does nothing.
        switch (view.getId()) {
            case R.id.iv_device_air_conditioner_temperature_sub: {
                acPresenter.lowerTemperature();
                break;
            }
            case R.id.iv_device_air_conditioner_temperature_add: {
                acPresenter.raiseTemperature();
                break;
            }
            case R.id.dbkl_device_air_conditioner_wind_top_bottom: {
                // The two swing keys skip the presenter's state and send fixed codes through the
                // presenter's view: D0 for the top-bottom key and D1 for the left-right key.
                acPresenter.view.sendKey("D0");
                break;
            }
            case R.id.dbkl_device_air_conditioner_wind_left_right: {
                acPresenter.view.sendKey("D1");
                break;
            }
            case R.id.dbkl_device_air_conditioner_model: {
                acPresenter.cycleMode();
                break;
            }
            case R.id.dab_device_air_conditioner_temperature_power: {
                acPresenter.togglePower();
                break;
            }
        }
    }

    @Override
    public void sendKey(String key) {
        // The brand protocol is read from the intent on every send and is null when that extra is
        // missing.
        irSender.sendInfraredBrandKey(
                getDevId(),
                getIntent().getStringExtra("infrared_brand_protocol"),
                key);
    }

    @Override
    public void setSendSeq(long delay) {

    }

    @Override
    public String getDevId() {
        return device != null ? device.getDevId() : null;
    }

    @Override
    public int getHotelId() {
        Intent intent = getIntent();
        return intent.getIntExtra("hotel_id", -1);
    }

    /**
     * This is not an override of the implemented interfaces. It reads room_id, with -1 as the
     * default.
     */
    public int getRoomId() {
        Intent intent = getIntent();
        return intent.getIntExtra("room_id", -1);
    }

    @Override
    public int getDeviceId() {
        // A missing device and a device with a null id both yield -1.
        return device != null && device.getId() != null ? device.getId() : -1;
    }

    @Override
    public int getInfraredBrandId() {
        Intent intent = getIntent();
        return intent.getIntExtra("infrared_brand_id", -1);
    }

    @Override
    public int getTypeId() {
        Intent intent = getIntent();
        return intent.getIntExtra("infrared_type_id", -1);
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public void onSuccess() {
        finish();
    }
}
