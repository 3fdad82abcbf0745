/*
 * Shows a digital TV device as a remote control: the device image reflects the online state, and
 * each of 24 buttons sends one key code through the HTTP API. keyClick maps the clicked view's id
 * to an Android KeyEvent code, or to -1 for reboot. It posts that code using the sender created in
 * onCreate, whose lastSendTime throttles sends. Replies go to a HotelObserver built around that
 * sender, and onDestroy disposes of the sender.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import app.device.control.DeviceCommandSender;
import app.device.control.HotelObserver;
import app.http.RetrofitClient;
import app.util2.GlideImageEngine;
import app.device.view.CommandCallback;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.view.DeviceBaseLayout;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.request.device.DigitalTvSendRequest;

/**
 * 数字电视详情页
 */
public class DeviceDigitalTVActivity extends DeviceBaseActivity implements CommandCallback {

    /**
     * Created in onCreate. keyClick reads its lastSendTime and view and hands it to the reply
     * observer.
     */
    public DeviceCommandSender presenter4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_digital_tv;
    }

    @Override
    public void showDevice(Device device) {
        // Uses the highlight image only when the device is online and has a non-empty highlight
        // URL. In every other case, including offline, it shows the plain icon.
        if (device == null) return;
        if (device.isOnline() && !TextUtils.isEmpty(device.getHighlightUrl()))
            GlideImageEngine.getInstance().loadImage(this, device.getHighlightUrl(), deviceImage);
        else GlideImageEngine.getInstance().loadImage(this, device.getIconUrl(), deviceImage);
    }

    /**
     * Each id listed here must also have a case in the switch below. Otherwise its click falls to
     * the -100 default and sends nothing.
     */
    @OnClick({
            R.id.dlkl_device_digital_tv_power, R.id.dlkl_device_digital_tv_reboot,
            R.id.dtkl_device_digital_tv_direction_center, R.id.dikl_device_digital_tv_direction_top, R.id.dikl_device_digital_tv_direction_left,
            R.id.dikl_device_digital_tv_direction_bottom, R.id.dikl_device_digital_tv_direction_right,
            R.id.dlkl_device_digital_tv_volume_down, R.id.dlkl_device_digital_tv_volume_up,
            R.id.dbkl_device_digital_tv_menu, R.id.dbkl_device_digital_tv_back, R.id.dbkl_device_digital_tv_home,
            R.id.dtkl_device_digital_tv_key_1, R.id.dtkl_device_digital_tv_key_2, R.id.dtkl_device_digital_tv_key_3,
            R.id.dtkl_device_digital_tv_key_4, R.id.dtkl_device_digital_tv_key_5, R.id.dtkl_device_digital_tv_key_6,
            R.id.dtkl_device_digital_tv_key_7, R.id.dtkl_device_digital_tv_key_8, R.id.dtkl_device_digital_tv_key_9,
            R.id.dtkl_device_digital_tv_key_pound, R.id.dtkl_device_digital_tv_key_0, R.id.dtkl_device_digital_tv_key_del,
    })
    public void keyClick(View v) {
        // The press animation plays before the online check. An offline device therefore still
        // animates the button and then shows the offline toast.
        if (v instanceof DeviceBaseLayout) ((DeviceBaseLayout) v).setActionAnimation();
        Device device = this.device;
        if (device == null || !device.isOnline()) {
            showToast("设备离线");
            return;
        }
        int key;
        switch (v.getId()) {
            case R.id.dlkl_device_digital_tv_power: //电源
                // Key codes are the standard android.view.KeyEvent constants, sent as plain ints.
                key = KeyEvent.KEYCODE_POWER;
                break;

            case R.id.dlkl_device_digital_tv_reboot: //重启
                // Reboot has no Android key code and goes out as -1.
                key = -1;
                break;

            case R.id.dlkl_device_digital_tv_volume_down: //音量减
                key = KeyEvent.KEYCODE_VOLUME_DOWN;
                break;

            case R.id.dlkl_device_digital_tv_volume_up: //音量加
                key = KeyEvent.KEYCODE_VOLUME_UP;
                break;

            case R.id.dikl_device_digital_tv_direction_top: //上
                key = KeyEvent.KEYCODE_DPAD_UP;
                break;

            case R.id.dikl_device_digital_tv_direction_right: //右
                key = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;

            case R.id.dikl_device_digital_tv_direction_bottom: //下
                key = KeyEvent.KEYCODE_DPAD_DOWN;
                break;

            case R.id.dikl_device_digital_tv_direction_left: //左
                key = KeyEvent.KEYCODE_DPAD_LEFT;
                break;

            case R.id.dtkl_device_digital_tv_direction_center: //确认
                key = KeyEvent.KEYCODE_DPAD_CENTER;
                break;

            case R.id.dbkl_device_digital_tv_home: //主页
                key = KeyEvent.KEYCODE_HOME;
                break;

            case R.id.dbkl_device_digital_tv_back: //返回
                key = KeyEvent.KEYCODE_BACK;
                break;

            case R.id.dbkl_device_digital_tv_menu: //菜单
                key = KeyEvent.KEYCODE_MENU;
                break;

            case R.id.dtkl_device_digital_tv_key_1: //1
                key = KeyEvent.KEYCODE_1;
                break;

            case R.id.dtkl_device_digital_tv_key_2: //2
                key = KeyEvent.KEYCODE_2;
                break;

            case R.id.dtkl_device_digital_tv_key_3: //3
                key = KeyEvent.KEYCODE_3;
                break;

            case R.id.dtkl_device_digital_tv_key_4: //4
                key = KeyEvent.KEYCODE_4;
                break;

            case R.id.dtkl_device_digital_tv_key_5: //5
                key = KeyEvent.KEYCODE_5;
                break;

            case R.id.dtkl_device_digital_tv_key_6: //6
                key = KeyEvent.KEYCODE_6;
                break;

            case R.id.dtkl_device_digital_tv_key_7: //7
                key = KeyEvent.KEYCODE_7;
                break;

            case R.id.dtkl_device_digital_tv_key_8: //8
                key = KeyEvent.KEYCODE_8;
                break;

            case R.id.dtkl_device_digital_tv_key_9: //9
                key = KeyEvent.KEYCODE_9;
                break;

            case R.id.dtkl_device_digital_tv_key_0: //0
                key = KeyEvent.KEYCODE_0;
                break;

            case R.id.dtkl_device_digital_tv_key_del: //删除
                key = KeyEvent.KEYCODE_DEL;
                break;

            case R.id.dtkl_device_digital_tv_key_pound: //井号
                key = KeyEvent.KEYCODE_POUND;
                break;

            default:
                // -100 marks an id without a mapping, and such a click sends nothing.
                key = -100;
                break;
        }

        if (key != -100) {
            // Every send shares the sender's single lastSendTime, so the 500 ms window covers all
            // keys together, not each key on its own.
            DeviceCommandSender sender = presenter4;
            long currentTimeMillis = System.currentTimeMillis();
            //500ms内不重复发送
            if (currentTimeMillis - sender.lastSendTime > 500L) {
                // Room and hotel id come from the sender's view, which is this activity.
                DigitalTvSendRequest request = new DigitalTvSendRequest(sender.view.getRoomId(), device.getDevId(), key);
                // The hotel id goes into the call as a string and the room id into the request
                // body. The call runs on the IO scheduler, and its result is delivered on the main
                // thread to a HotelObserver given the sender and its view.
                RetrofitClient.getRetrofit().create(DeviceApi.class).send(String.valueOf(sender.view.getHotelId()), request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HotelObserver(sender, sender, sender.view));
                // Only a sent key moves lastSendTime, so skipped clicks do not extend the window.
                // For example, after a send at 1000 ms, a click at 1400 is dropped and a click at
                // 1501 is sent.
                sender.lastSendTime = currentTimeMillis;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showDevice runs only after the sender is built, painting the device the base activity
        // already holds.
        presenter4 = new DeviceCommandSender(this);
        showDevice(device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sender created in onCreate.
        presenter4.dispose();
    }
}
