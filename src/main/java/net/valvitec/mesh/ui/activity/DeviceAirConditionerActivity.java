/*
 * Drives an air conditioner remote screen: button clicks and seek bar drags go to
 * AirConditionerPresenter, the view interfaces receive power, mode and temperature updates, and
 * sendKey turns a key name into an infrared send. Remotes with brand id 0, or no device at all,
 * are learned remotes: InfraredKeyPresenter loads their keys on resume, their controls start
 * dimmed until highlightKeys lights them, and sends use the loaded code values. Other remotes send
 * the key name with the device protocol. The presenters are created in onCreate, and their
 * disposables are released in onDestroy.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import app.device.control.AirConditionerPresenter;
import app.device.control.InfraredAddPresenter;
import app.device.control.InfraredDefaultPresenter;
import app.device.control.InfraredKeyPresenter;
import app.device.control.InfraredSendPresenter;
import app.util2.DeviceLabels;
import app.util2.GlideImageEngine;

import app.device.view.AirConditionerConfigView;
import app.device.view.AirConditionerStateView;
import app.device.view.DeviceStateView;
import app.device.view.PowerView;
import app.device.view.TemperatureView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceStatus;
import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.view.ArcProgress;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;

public class DeviceAirConditionerActivity extends DeviceBaseActivity implements AirConditionerConfigView, PowerView, AirConditionerStateView, TemperatureView, DeviceStateView {

    @BindView(R.id.ap_device_air_conditioner_temperature)
    public ArcProgress apTemperature;
    @BindView(R.id.iv_device_air_conditioner_temperature_sub)
    public ImageView ivTemperatureSub;
    @BindView(R.id.iv_device_air_conditioner_temperature_add)
    public ImageView ivTemperatureAdd;
    @BindView(R.id.dab_device_air_conditioner_temperature_power)
    public DeviceActionButton dabPower;
    @BindView(R.id.tv_device_air_conditioner_wind_speed)
    public TextView tvWindSpeed;
    @BindView(R.id.sb_device_air_conditioner_temperature_wind_speed)
    public SeekBar sbWindSpeed;
    @BindView(R.id.dbkl_device_air_conditioner_model)
    public DeviceBottomKeyLayout dbklModel;
    @BindView(R.id.dbkl_device_air_conditioner_time)
    public DeviceBottomKeyLayout dbklTime;
    @BindView(R.id.dbkl_device_air_conditioner_wind_left_right)
    public DeviceBottomKeyLayout dbklWindLeftRight;
    @BindView(R.id.dbkl_device_air_conditioner_wind_top_bottom)
    public DeviceBottomKeyLayout dbklWindTopBottom;

    /**
     * Receives every button action from keyClick and the fan level from the seek bar listener.
     */
    public AirConditionerPresenter acController;

    /**
     * Loads learned keys; sendKey reads its keyMap, and highlightKeys asks it whether whole label
     * sets are present.
     */
    public InfraredKeyPresenter keyManager;
    public InfraredSendPresenter remoteSender;
    public InfraredAddPresenter statusLoader;
    public InfraredDefaultPresenter modeController;
    /**
     * Last non-empty key list passed to highlightKeys, handed to the config screen by
     * onDeviceEdit; null until keys arrive.
     */
    public ArrayList<InfraredKey> infraredKeys;

    @Override
    public void onDeviceDefault() {
        modeController.setDefaultInfrared();
    }

    /**
     * Opens the remote config screen with the device, the hotel id and the key list from
     * highlightKeys, which may still be null.
     */
    @Override
    public void onDeviceEdit() {
        Intent intent = new Intent();
        intent.setClass(DeviceAirConditionerActivity.this, InfraredRemoteControlConfigActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("infrared_keys", infraredKeys);
        startActivity(intent);
    }

    /**
     * Copying needs a device id; without a device nothing happens.
     */
    @Override
    public void onCopyToHotel() {
        if (device == null) return;
        statusLoader.addInfrared(device.getId());
    }

    /**
     * Only the local device object is changed before redrawing, so showDevice appends the default
     * suffix to the index text.
     */
    @Override
    public void setAsDefaultRemote() {
        if (device == null) return;
        device.setDefaultRemote(true);
        showDevice(device);
    }

    /**
     * Only learned remotes, with brand id 0, can be edited.
     */
    @Override
    public boolean canEdit() {
        return device != null && device.getBrandId() == 0;
    }

    @Override
    public boolean canSetDefault() {
        return device != null;
    }

    @Override
    public boolean canCopyToHotel() {
        return device != null;
    }

    @Override
    public void showDevice(Device device) {
        if (device == null) return;

        // The index text uses the activity's device field: a brand id other than 0 adds a caret
        // and the id, and a default remote adds a bracketed suffix, so brand 12 marked default
        // gives " ^12" followed by that suffix.
        setIndexText(
                (this.device == null || this.device.getBrandId() == 0 ? "" : " ^" + this.device.getBrandId())
                        +
                        (this.device == null || !this.device.isDefaultRemote() ? "" : " [默认]")
        );
        GlideImageEngine.getInstance().loadImage(DeviceAirConditionerActivity.this, device.getIconUrl(), deviceImage);

        DeviceStatus deviceStatus = device.getDeviceStatus();
        // With no status the screen falls back to power off, mode 2 and 20 degrees, and the wind
        // speed controls are left as they are.
        if (deviceStatus == null) {
            acController.setPower(false);
            acController.setMode(2);
            acController.setTemperature(20);
            return;
        }

        // Power counts as on only when the status value is exactly 1; any other value, or null,
        // counts as off.
        if (deviceStatus.getAon() != null) {
            acController.setPower(deviceStatus.getAon() == 1);
        } else {
            acController.setPower(false);
        }

        if (deviceStatus.getMode() != null) {
            acController.setMode(deviceStatus.getMode());
        } else {
            acController.setMode(2);
        }

        Integer windSpeed = deviceStatus.getWindSpeed();
        if (windSpeed != null) {
            // Only a positive level moves the seek bar; 0 or less shows the automatic label
            // without moving it, and null leaves both untouched.
            if (windSpeed.intValue() > 0) {
                sbWindSpeed.setProgress(windSpeed);
                tvWindSpeed.setText("风速 " + deviceStatus.getWindSpeed() + " 档");
            } else {
                tvWindSpeed.setText("风速 自动");
            }
        }

        if (deviceStatus.getTemp() != null) {
            acController.setTemperature(deviceStatus.getTemp());
        } else {
            acController.setTemperature(20);
        }
    }

    @Override
    public void setPowerState(boolean isOn) {
        dabPower.setActionAnimation(isOn);
    }

    /**
     * Modes 0 to 4 each get an icon and label; any other value leaves the model key as it was.
     */
    @Override
    public void showMode(int mode) {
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

    /**
     * A null or empty list returns early and keeps the previous infraredKeys. Each control group
     * goes to full alpha only when every key of its label set is present; the time key is never
     * raised here, so it stays at 0.2 for learned remotes.
     */
    @Override
    public void highlightKeys(ArrayList<InfraredKey> infraredKeys) {
        if (infraredKeys == null || infraredKeys.isEmpty()) return;
        this.infraredKeys = infraredKeys;
        if (keyManager.hasAllKeys(DeviceLabels.powerStates)) {
            dabPower.setAlpha(1f);
        }
        if (keyManager.hasAllKeys(DeviceLabels.temperatureNames)) {
            apTemperature.setAlpha(1f);
            ivTemperatureSub.setAlpha(1f);
            ivTemperatureAdd.setAlpha(1f);
        }
        if (keyManager.hasAllKeys(DeviceLabels.fanNames)) {
            sbWindSpeed.setAlpha(1f);
        }
        if (keyManager.hasAllKeys(DeviceLabels.d0Labels)) {
            dbklWindTopBottom.setContentAlpha(1f);
        }
        if (keyManager.hasAllKeys(DeviceLabels.d1Labels)) {
            dbklWindLeftRight.setContentAlpha(1f);
        }
        if (keyManager.hasAllKeys(DeviceLabels.modeNames)) {
            dbklModel.setContentAlpha(1f);
        }
    }

    @Override
    public void sendKey(String keyName) {
        // Learned remotes look the name up in the loaded keys and send its protocol, bit and
        // value; nothing is sent for a missing key or a value of 0.
        if (device == null || device.getBrandId() == 0) {
            InfraredKey key = keyManager.keyMap.get(keyName);
            if (key == null || key.getValue() == 0) return;
            remoteSender.sendInfraredCode(getDevId(), key.getProtocolName(), key.getBit(), key.getValue());
        } else {
            // Brand remotes need the device online and send only the key name with the device
            // protocol.
            if (!device.isOnline()) {
                showToast("设备离线");
                return;
            }
            remoteSender.sendInfraredBrandKey(getDevId(), device.getProtocol(), keyName);
        }
    }

    @Override
    public void showTemperature(int temperature) {
        // Maps 16 to 30 degrees onto 0 to 100 percent of the arc: 23 gives (23 - 16) * 100 / 14 =
        // 50, and the default 20 gives about 28.6. Values outside that range give progress below 0
        // or above 100.
        apTemperature.setTextAndProgress(String.valueOf(temperature), (temperature - 16) * 100F / 14F);
    }

    @OnClick({R.id.ap_device_air_conditioner_temperature, R.id.iv_device_air_conditioner_temperature_sub, R.id.iv_device_air_conditioner_temperature_add,
            R.id.dab_device_air_conditioner_temperature_power, R.id.dbkl_device_air_conditioner_model, R.id.dbkl_device_air_conditioner_time,
            R.id.dbkl_device_air_conditioner_wind_left_right, R.id.dbkl_device_air_conditioner_wind_top_bottom
    })
    public void keyClick(View v) {
        // Every click first requires an online device, otherwise an offline toast is shown. The
        // temperature arc and the time key have no case below, so for them only this check runs.
        if (device == null || !device.isOnline()) {
            showToast("设备离线");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_device_air_conditioner_temperature_sub:
                acController.lowerTemperature();
                break;
            case R.id.iv_device_air_conditioner_temperature_add:
                acController.raiseTemperature();
                break;
            case R.id.dab_device_air_conditioner_temperature_power:
                acController.togglePower();
                break;
            case R.id.dbkl_device_air_conditioner_model:
                acController.cycleMode();
                break;
            case R.id.dbkl_device_air_conditioner_wind_left_right:
                // The swing keys are sent by name, D1 for left-right and D0 for top-bottom,
                // through the presenter's view reference.
                acController.view.sendKey("D1");
                break;
            case R.id.dbkl_device_air_conditioner_wind_top_bottom:
                acController.view.sendKey("D0");
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters must exist before showDevice at the end of onCreate, because it calls
        // acController.
        acController = new AirConditionerPresenter(this);
        keyManager = new InfraredKeyPresenter(this);
        remoteSender = new InfraredSendPresenter(this);
        modeController = new InfraredDefaultPresenter(this);
        statusLoader = new InfraredAddPresenter(this);
        // The power button is styled and set off here; showDevice runs later and passes the
        // device's power state to the presenter.
        dabPower.setImageResource(R.drawable.view_power);
        dabPower.setColor(R.color.app_main
                , R.color.windowBackground_grey
                , R.color.white
                , R.color.device_action_off);
        dabPower.setActionOn(false);

        // Only API level 22 and below get a wrap-content height; later versions keep the height
        // from the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sbWindSpeed.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        sbWindSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and send a fan level. setProgress from
                // showDevice does not send anything back to the device.
                if (!fromUser) return;
                if (progress > 0) {
                    tvWindSpeed.setText("风速 " + progress + " 档");
                } else {
                    tvWindSpeed.setText("风速 自动");
                }
                // Progress 0 is sent as fan level 0, the same value the label shows as automatic.
                acController.setFanLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Binding runs before the dimming below, so the 0.2 alpha wins for learned remotes until
        // highlightKeys raises it.
        showDevice(device);

        // Learned remotes start dimmed until their keys are loaded
        if (device == null || device.getBrandId() == 0) {
            apTemperature.setAlpha(0.2f);
            ivTemperatureSub.setAlpha(0.2f);
            ivTemperatureAdd.setAlpha(0.2f);
            sbWindSpeed.setAlpha(0.2f);
            dabPower.setAlpha(0.2f);
            dbklModel.setContentAlpha(0.2f);
            dbklTime.setContentAlpha(0.2f);
            dbklWindLeftRight.setContentAlpha(0.2f);
            dbklWindTopBottom.setContentAlpha(0.2f);
        }
    }

    /**
     * Keys are reloaded each time the screen resumes, including after returning from the config
     * screen opened by onDeviceEdit; brand remotes load none.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (device == null || device.getBrandId() == 0) {
            keyManager.loadKeys();
        }
    }

    /**
     * Same rule as onResume: only learned remotes reload their keys.
     */
    @Override
    public void refreshDevices() {
        if (device == null || device.getBrandId() == 0) {
            keyManager.loadKeys();
        }
    }

    /**
     * Disposing each presenter's disposables ends the work they hold once the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        acController.disposables.dispose();
        keyManager.disposables.dispose();
        remoteSender.disposables.dispose();
        modeController.disposables.dispose();
        statusLoader.disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_air_conditioner;
    }
}
