/*
 * Drives an air-conditioner remote panel: onCreate builds three presenters, styles the power
 * button and dims the two swing keys, wires the wind-speed seek bar to the presenter, renders the
 * device's last known status through showDevice, then posts a panel sync request on an IO thread
 * with results observed on the main thread. Taps reach keyClick, which stops on a missing or
 * offline device and otherwise hands power, temperature and mode changes to
 * airConditionerPresenter. The view callbacks below render temperature, mode and power, and
 * sendKey pushes a named key as an order over DeviceWebSocket. onDestroy disposes every
 * presenter's disposables.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.device.control.AirConditionerPresenter;
import app.device.control.EmptyPresenter;
import app.device.control.NoOpSubscriber;
import app.device.control.ReportPresenter;
import app.device.view.AirConditionerConfigView;
import app.device.view.ControlPanelCallback;
import app.device.view.DevicePanelListener;
import app.http.RetrofitClient;
import app.util2.GlideImageEngine;
import app.websocket.DeviceWebSocket;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceStatus;
import net.valvitec.mesh.view.ArcProgress;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;
import net.valvitec.mesh.web.api.PanelApi;
import net.valvitec.mesh.web.request.panel.PanelSyncRequest;
import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.order.InfraredBrandSendData;

// 空调
public class DeviceAirConditionerPanelActivity extends DeviceBaseActivity implements AirConditionerConfigView, DevicePanelListener, ControlPanelCallback {

    /**
     * Arc whose progress showTemperature maps from the 16 to 30 degree range onto 0 to 100.
     */
    public @BindView(R.id.ap_device_air_conditioner_temperature)        ArcProgress        apTemperature;
    public @BindView(R.id.dab_device_air_conditioner_temperature_power) DeviceActionButton dabPower;
    public @BindView(R.id.tv_device_air_conditioner_wind_speed)         TextView           tvWindSpeed;
    /**
     * Progress 0 stands for automatic wind speed; positive progress is the speed level shown in
     * tvWindSpeed.
     */
    public @BindView(R.id.sb_device_air_conditioner_temperature_wind_speed) SeekBar        sbWindSpeed;

    public @BindView(R.id.dbkl_device_air_conditioner_model)             DeviceBottomKeyLayout dbklModel;
    /**
     * Both swing keys are dimmed in onCreate and have no case in keyClick, so tapping one only
     * runs the offline check.
     */
    public @BindView(R.id.dbkl_device_air_conditioner_wind_left_right)   DeviceBottomKeyLayout dbklWindLeftRight;
    public @BindView(R.id.dbkl_device_air_conditioner_wind_top_bottom)   DeviceBottomKeyLayout dbklWindTopBottom;

    /**
     * keyClick reads and writes this presenter's mode field directly when cycling modes.
     */
    public AirConditionerPresenter airConditionerPresenter;
    public EmptyPresenter          infraredSendPresenter;
    /**
     * Supplies room and hotel ids through its view for the sync request in onCreate and serves as
     * that request's subscriber callbacks.
     */
    public ReportPresenter         panelSyncPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_air_conditioner_panel;
    }

    @Override
    public boolean canCopyToHotel() {
        return false;
    }

    @Override
    public boolean canSetDefault() {
        return false;
    }

    @Override
    public boolean canEdit() {
        return false;
    }

    @Override
    public void showDevice(Device device) {
        if (device == null)
            return;

        // The index text comes from the field this.device, not the argument; for example brand id
        // 12 on a default remote gives " ^12 [默认]", while brand id 0 and no default remote gives
        // an empty string.
        setIndexText(new StringBuilder().append(this.device == null || this.device.getBrandId() == 0 ? "" : " ^" + this.device.getBrandId() + "")
                .append(this.device == null || !this.device.isDefaultRemote() ? "" : " [默认]").toString());
        GlideImageEngine.getInstance().loadImage(this, device.getIconUrl(), deviceImage);

        DeviceStatus status = device.getDeviceStatus();
        // Without a status the panel falls back to power off, mode 2 and 20 degrees, and leaves
        // the wind-speed bar as it is.
        if (status == null) {
            airConditionerPresenter.setPower(false);
            airConditionerPresenter.setMode(2);
            airConditionerPresenter.setTemperature(20);
            return;
        }

        // Only an Aon value of 1 counts as on; null or any other value sets power off.
        if (status.getAon() != null)
            airConditionerPresenter.setPower(status.getAon() == 1);
        else
            airConditionerPresenter.setPower(false);

        if (status.getMode() != null) {
            // Status mode 2 is turned into 3, which showMode renders as the fan entry; other codes
            // pass through, and a null mode leaves the presenter's mode unchanged.
            int mode = (status.getMode() != 2) ? status.getMode() : 3;
            airConditionerPresenter.setMode(mode);
        }

        if (status.getWindSpeed() != null) {
            int windSpeed;
            // Status codes 0 to 2 become levels 1 to 3, 3 becomes -1 and 4 becomes 0, and any
            // other value passes through unchanged; e.g. code 1 yields level 2 and the label "风速 2
            // 档", while code 3 yields -1 and shows the automatic label with progress 0.
            switch (status.getWindSpeed()) {
            case 0:
                windSpeed = 1;
                break;
            case 1:
                windSpeed = 2;
                break;
            case 2:
                windSpeed = 3;
                break;
            case 3:
                windSpeed = -1;
                break;
            case 4:
                windSpeed = 0;
                break;
            default:
                windSpeed = status.getWindSpeed();
                break;
            }
            if (windSpeed > 0) {
                // A programmatic setProgress reaches the listener with fromUser false, so
                // refreshing the display never sends a fan command back.
                sbWindSpeed.setProgress(windSpeed);
                tvWindSpeed.setText("风速 " + windSpeed + " 档");
            } else {
                sbWindSpeed.setProgress(0);
                tvWindSpeed.setText("风速 自动");
            }
        }

        if (status.getTemp() != null)
            airConditionerPresenter.setTemperature(status.getTemp());
        else
            airConditionerPresenter.setTemperature(20);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenters must exist before showDevice(device) below, which calls
        // airConditionerPresenter.
        airConditionerPresenter = new AirConditionerPresenter(this);
        infraredSendPresenter = new EmptyPresenter(this);
        panelSyncPresenter = new ReportPresenter(this);

        // The power button starts in its off look; later changes arrive through setPowerState.
        dabPower.setImageResource(R.drawable.view_power);
        dabPower.setColor(R.color.app_main, R.color.windowBackground_grey, R.color.white, R.color.device_action_off);
        dabPower.setActionOn(false);

        // On API 22 and below the seek bar's height is switched to wrap content.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            sbWindSpeed.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dbklWindLeftRight.setAlpha(0.2f);
        dbklWindTopBottom.setAlpha(0.2f);

        sbWindSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips changes not made by the user, such as those from showDevice.
                if (!fromUser)
                    return;

                if (progress > 0)
                    tvWindSpeed.setText("风速 " + progress + " 档");
                else
                    tvWindSpeed.setText("风速 自动");

                // The raw progress goes to the presenter, with 0 meaning automatic; the
                // status-code mapping in showDevice is not applied here.
                airConditionerPresenter.setFanLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Runs after the listener is installed, but its setProgress calls are ignored by it
        // because they are not from the user.
        showDevice(device);

        ReportPresenter presenter = panelSyncPresenter;
        int deviceId = getDeviceId();
        PanelSyncRequest request = new PanelSyncRequest();
        request.setRoomId(presenter.view.getRoomId());
        request.setDeviceId(deviceId);
        // The hotel id is sent as a string next to the request body; the network call runs on
        // Schedulers.io and NoOpSubscriber is notified on the main thread.
        RetrofitClient.getRetrofit().create(PanelApi.class).sync(String.valueOf(presenter.view.getHotelId()), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoOpSubscriber(presenter, presenter, presenter.view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each presenter was created in onCreate, so all three are non-null here as long as
        // onCreate completed.
        airConditionerPresenter.disposables.dispose();
        infraredSendPresenter.disposables.dispose();
        panelSyncPresenter.disposables.dispose();
    }

    @Override
    public void setPowerState(boolean power) {
        dabPower.setActionAnimation(power);
    }

    /**
     * The device code must parse as a long; a non-numeric code throws NumberFormatException, which
     * is caught and printed, so nothing is sent.
     */
    @Override
    public void sendKey(String key) {
        String deviceCode = getDevId();
        try {
            InfraredBrandSendData data = new InfraredBrandSendData(Long.parseLong(deviceCode));
            data.setProtocolName("");
            data.setKeyName(key);
            DeviceWebSocket.send(new OrderRequest(deviceCode, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.dab_device_air_conditioner_temperature_power, R.id.iv_device_air_conditioner_temperature_sub, R.id.iv_device_air_conditioner_temperature_add, R.id.ap_device_air_conditioner_temperature, R.id.dbkl_device_air_conditioner_model, R.id.dbkl_device_air_conditioner_time, R.id.dbkl_device_air_conditioner_wind_left_right, R.id.dbkl_device_air_conditioner_wind_top_bottom})
    public void keyClick(View v) {
        // Applies to every bound id: with a null or offline device a "设备离线" toast is shown and no
        // command is issued.
        if (device == null || !device.isOnline()) {
            showToast("设备离线");
            return;
        }

        // The temperature arc, time key and both swing keys have no case here, so a tap on them
        // does nothing after the online check.
        switch (v.getId()) {
        case R.id.iv_device_air_conditioner_temperature_sub:
            airConditionerPresenter.lowerTemperature();
            break;
        case R.id.iv_device_air_conditioner_temperature_add:
            airConditionerPresenter.raiseTemperature();
            break;
        case R.id.dab_device_air_conditioner_temperature_power:
            airConditionerPresenter.togglePower();
            break;
        case R.id.dbkl_device_air_conditioner_model: {
            // 制冷 -> 制热 -> 送风 -> 制冷
            AirConditionerPresenter presenter = airConditionerPresenter;
            // Cycles 0 to 1 to 3 and back to 0; any other mode, such as 2 from the no-status
            // default or 4, jumps to 0.
            if (presenter.mode == 0)
                presenter.mode = 1;
            else if (presenter.mode == 1)
                presenter.mode = 3;
            else
                presenter.mode = 0;
            presenter.view.showMode(presenter.mode);
            // The presenter's mode is updated before the view renders it and the key is sent, e.g.
            // mode 3 sends "M3".
            presenter.view.sendKey("M" + presenter.mode);
            break;
        }
        }
    }

    @Override
    public void showTemperature(int temperature) {
        // 16 degrees gives 0 percent and 30 gives 100; e.g. 23 gives 100 × 7 / 14 = 50, and values
        // outside that range fall below 0 or above 100 because nothing clamps them.
        apTemperature.setTextAndProgress(String.valueOf(temperature), 100.0f * (temperature - 16) / 14.0f);
    }

    @Override
    public void showMode(int mode) {
        // Codes 0 to 4 map to cool, heat, auto, fan and dehumidify; any other code leaves the mode
        // key's icon and text unchanged.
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
        default:
            break;
        }
    }
}
