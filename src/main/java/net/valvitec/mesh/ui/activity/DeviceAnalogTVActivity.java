/*
 * Shows an on-screen analog TV remote for one infrared device and sends a signal for each key the
 * user presses. onCreate builds four presenters, draws the device header, and dims every key to
 * 0.2 alpha when the device has brand id 0. For those devices onResume and refreshDevices ask
 * keyFinder to load keys, and the highlightKeys callback brings keys that have a name and a
 * nonzero value back to full alpha and keeps the list. keyClick turns the pressed view's id into a
 * key name: devices with a nonzero brand id send that name through irSender, while the others look
 * up the stored key by name and send its protocol, bit count and value. The edit, default and copy
 * callbacks hand work to another activity or a presenter, and onDestroy disposes each presenter's
 * disposables.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import app.device.control.InfraredAddPresenter;
import app.device.control.InfraredDefaultPresenter;
import app.device.control.InfraredKeyPresenter;
import app.device.control.InfraredSendPresenter;
import app.util2.GlideImageEngine;
import app.device.view.AirConditionerStateView;
import app.device.view.DeviceStateView;
import app.device.view.PowerView;
import app.device.view.TemperatureView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.view.DeviceBaseLayout;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;
import net.valvitec.mesh.view.DeviceImageKeyLayout;
import net.valvitec.mesh.view.DeviceLeftKeyLayout;
import net.valvitec.mesh.view.DeviceTextKeyLayout;

public class DeviceAnalogTVActivity extends DeviceBaseActivity implements
        PowerView, AirConditionerStateView, TemperatureView, DeviceStateView {

    /**
     * Used only for devices with brand id 0: it loads the stored keys (which later arrive through
     * highlightKeys) and finds one by name when a key is pressed.
     */
    public InfraredKeyPresenter keyFinder;
    public InfraredSendPresenter irSender;
    public InfraredDefaultPresenter defaultRemoteHelper;
    public InfraredAddPresenter deviceStatusHelper;
    /**
     * The last non-empty list passed to highlightKeys, forwarded to the edit screen; it stays null
     * until such a list arrives.
     */
    public ArrayList<InfraredKey> infraredKeys;
    @BindView(R.id.dlkl_device_analog_tv_volume_up)
    public DeviceLeftKeyLayout dlklVolumeUp;
    @BindView(R.id.dlkl_device_analog_tv_signal)
    public DeviceLeftKeyLayout dlklSignal;
    @BindView(R.id.dikl_device_analog_tv_direction_top)
    public DeviceImageKeyLayout diklDirectionTop;
    @BindView(R.id.dikl_device_analog_tv_direction_left)
    public DeviceImageKeyLayout diklDirectionLeft;
    @BindView(R.id.dtkl_device_analog_tv_direction_center)
    public DeviceTextKeyLayout dtklDirectionCenter;
    @BindView(R.id.dikl_device_analog_tv_direction_right)
    public DeviceImageKeyLayout diklDirectionRight;
    @BindView(R.id.dikl_device_analog_tv_direction_bottom)
    public DeviceImageKeyLayout diklDirectionBottom;
    @BindView(R.id.dlkl_device_analog_tv_volume_down)
    public DeviceLeftKeyLayout dlklVolumeDown;
    @BindView(R.id.dlkl_device_analog_tv_power)
    public DeviceLeftKeyLayout dlklPower;
    @BindView(R.id.dbkl_device_analog_tv_back)
    public DeviceBottomKeyLayout dbklBack;
    @BindView(R.id.dbkl_device_analog_tv_home)
    public DeviceBottomKeyLayout dbklHome;
    @BindView(R.id.dbkl_device_analog_tv_menu)
    public DeviceBottomKeyLayout dbklMenu;
    @BindView(R.id.dtkl_device_analog_tv_key_1)
    public DeviceTextKeyLayout dtklKey1;
    @BindView(R.id.dtkl_device_analog_tv_key_2)
    public DeviceTextKeyLayout dtklKey2;
    @BindView(R.id.dtkl_device_analog_tv_key_3)
    public DeviceTextKeyLayout dtklKey3;
    @BindView(R.id.dtkl_device_analog_tv_key_4)
    public DeviceTextKeyLayout dtklKey4;
    @BindView(R.id.dtkl_device_analog_tv_key_5)
    public DeviceTextKeyLayout dtklKey5;
    @BindView(R.id.dtkl_device_analog_tv_key_6)
    public DeviceTextKeyLayout dtklKey6;
    @BindView(R.id.dtkl_device_analog_tv_key_7)
    public DeviceTextKeyLayout dtklKey7;
    @BindView(R.id.dtkl_device_analog_tv_key_8)
    public DeviceTextKeyLayout dtklKey8;
    @BindView(R.id.dtkl_device_analog_tv_key_9)
    public DeviceTextKeyLayout dtklKey9;
    @BindView(R.id.dtkl_device_analog_tv_key_pound)
    public DeviceTextKeyLayout dtklKeyPound;
    @BindView(R.id.dtkl_device_analog_tv_key_0)
    public DeviceTextKeyLayout dtklKey0;
    @BindView(R.id.dtkl_device_analog_tv_key_del)
    public DeviceTextKeyLayout dtklKeyDel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_analog_tv;
    }

    @Override
    public void setAsDefaultRemote() {
        if (device != null) {
            device.setDefaultRemote(true);
            showDevice(device);
        }
    }

    @Override
    public boolean canCopyToHotel() {
        return device != null;
    }

    @Override
    public boolean canSetDefault() {
        return device != null;
    }

    /**
     * Editing is offered only for devices with brand id 0, which matches the edit screen receiving
     * the stored key list.
     */
    @Override
    public boolean canEdit() {
        return device != null && device.getBrandId() == 0;
    }

    @Override
    public void showDevice(Device device) {
        // A null argument leaves the header and image unchanged.
        if (device == null) {
            return;
        }
        // The header suffix is built from the field this.device, not from the argument. For
        // example, brand id 12 on the default remote gives " ^12 [默认]", and brand id 0 on a remote
        // that is not the default gives "".
        String prefix = "";
        if (this.device != null && this.device.getBrandId() != 0) {
            prefix += new StringBuilder(" ^")
                    .append(this.device.getBrandId())
                    .append("")
                    .toString();
        }
        setIndexText(prefix + (this.device != null && this.device.isDefaultRemote() ? " [默认]" : ""));
        // The highlight image is used only when the device is online and has a non-empty highlight
        // URL; in every other case the plain icon URL is loaded.
        if (device.isOnline() && !TextUtils.isEmpty(device.getHighlightUrl())) {
            GlideImageEngine.getInstance().loadImage(this, device.getHighlightUrl(), deviceImage);
        } else {
            GlideImageEngine.getInstance().loadImage(this, device.getIconUrl(), deviceImage);
        }
    }

    @Override
    public void highlightKeys(ArrayList<InfraredKey> infraredKeys) {
        // A null or empty list returns early, so the stored list and the current key alphas stay
        // as they were.
        if (infraredKeys == null || infraredKeys.isEmpty()) {
            return;
        }
        // This method only raises alpha and never dims a key. A key that was lit by an earlier
        // list stays lit even if a later list leaves it out, and a duplicate name just sets the
        // same alpha again.
        this.infraredKeys = infraredKeys;
        for (InfraredKey infraredKey : infraredKeys) {
            // This skips the same cases that keyClick refuses to send (empty name or value 0), so
            // only keys that can actually be sent light up.
            if (TextUtils.isEmpty(infraredKey.getKeyName()) || infraredKey.getValue() == 0) {
                continue;
            }
            // Names must match exactly the strings keyClick assigns, such as "Volume+" and "DEL".
            // A name with no case here is ignored, because the switch has no default branch.
            switch (infraredKey.getKeyName()) {
                case "Power":
                    dlklPower.setContentAlpha(1.0f);
                    break;
                case "Switch":
                    dlklSignal.setContentAlpha(1.0f);
                    break;
                case "Volume+":
                    dlklVolumeUp.setContentAlpha(1.0f);
                    break;
                case "Volume-":
                    dlklVolumeDown.setContentAlpha(1.0f);
                    break;
                case "Back":
                    dbklBack.setContentAlpha(1.0f);
                    break;
                case "Home":
                    dbklHome.setContentAlpha(1.0f);
                    break;
                case "Menu":
                    dbklMenu.setContentAlpha(1.0f);
                    break;
                case "Up":
                    diklDirectionTop.setContentAlpha(1.0f);
                    break;
                case "Left":
                    diklDirectionLeft.setContentAlpha(1.0f);
                    break;
                case "Right":
                    diklDirectionRight.setContentAlpha(1.0f);
                    break;
                case "Down":
                    diklDirectionBottom.setContentAlpha(1.0f);
                    break;
                case "OK":
                    dtklDirectionCenter.setContentAlpha(1.0f);
                    break;
                case "0":
                    dtklKey0.setContentAlpha(1.0f);
                    break;
                case "1":
                    dtklKey1.setContentAlpha(1.0f);
                    break;
                case "2":
                    dtklKey2.setContentAlpha(1.0f);
                    break;
                case "3":
                    dtklKey3.setContentAlpha(1.0f);
                    break;
                case "4":
                    dtklKey4.setContentAlpha(1.0f);
                    break;
                case "5":
                    dtklKey5.setContentAlpha(1.0f);
                    break;
                case "6":
                    dtklKey6.setContentAlpha(1.0f);
                    break;
                case "7":
                    dtklKey7.setContentAlpha(1.0f);
                    break;
                case "8":
                    dtklKey8.setContentAlpha(1.0f);
                    break;
                case "9":
                    dtklKey9.setContentAlpha(1.0f);
                    break;
                case "#":
                    dtklKeyPound.setContentAlpha(1.0f);
                    break;
                case "DEL":
                    dtklKeyDel.setContentAlpha(1.0f);
                    break;
            }
        }
    }

    @Override
    public void onDeviceDefault() {
        // Marking this remote as the default is left entirely to the presenter.
        defaultRemoteHelper.setDefaultInfrared();
    }

    @OnClick({
            R.id.dlkl_device_analog_tv_signal,
            R.id.dlkl_device_analog_tv_volume_down,
            R.id.dlkl_device_analog_tv_power,
            R.id.dbkl_device_analog_tv_back,
            R.id.dbkl_device_analog_tv_home,
            R.id.dbkl_device_analog_tv_menu,
            R.id.dlkl_device_analog_tv_volume_up,
            R.id.dikl_device_analog_tv_direction_top,
            R.id.dikl_device_analog_tv_direction_left,
            R.id.dikl_device_analog_tv_direction_right,
            R.id.dikl_device_analog_tv_direction_bottom,
            R.id.dtkl_device_analog_tv_direction_center,
            R.id.dtkl_device_analog_tv_key_1,
            R.id.dtkl_device_analog_tv_key_2,
            R.id.dtkl_device_analog_tv_key_3,
            R.id.dtkl_device_analog_tv_key_4,
            R.id.dtkl_device_analog_tv_key_5,
            R.id.dtkl_device_analog_tv_key_6,
            R.id.dtkl_device_analog_tv_key_7,
            R.id.dtkl_device_analog_tv_key_8,
            R.id.dtkl_device_analog_tv_key_9,
            R.id.dtkl_device_analog_tv_key_pound,
            R.id.dtkl_device_analog_tv_key_0,
            R.id.dtkl_device_analog_tv_key_del
    })
    public void keyClick(View view) {
        // The press animation plays before the online check, so the user sees feedback even when
        // nothing will be sent.
        if (view instanceof DeviceBaseLayout) {
            ((DeviceBaseLayout) view).setActionAnimation();
        }
        // A missing or offline device shows the offline message and sends nothing, for brand and
        // stored-code devices alike.
        if (device == null || !device.isOnline()) {
            showMessage("设备离线");
            return;
        }
        // keyName stays null if the view id matches no case. Every id listed in @OnClick does have
        // a case below.
        String keyName = null;
        switch (view.getId()) {
            case R.id.dlkl_device_analog_tv_signal:
                keyName = "Switch";
                break;
            case R.id.dlkl_device_analog_tv_power:
                keyName = "Power";
                break;
            case R.id.dlkl_device_analog_tv_volume_down:
                keyName = "Volume-";
                break;
            case R.id.dlkl_device_analog_tv_volume_up:
                keyName = "Volume+";
                break;
            case R.id.dbkl_device_analog_tv_back:
                keyName = "Back";
                break;
            case R.id.dbkl_device_analog_tv_home:
                keyName = "Home";
                break;
            case R.id.dbkl_device_analog_tv_menu:
                keyName = "Menu";
                break;
            case R.id.dikl_device_analog_tv_direction_top:
                keyName = "Up";
                break;
            case R.id.dikl_device_analog_tv_direction_left:
                keyName = "Left";
                break;
            case R.id.dikl_device_analog_tv_direction_right:
                keyName = "Right";
                break;
            case R.id.dikl_device_analog_tv_direction_bottom:
                keyName = "Down";
                break;
            case R.id.dtkl_device_analog_tv_direction_center:
                keyName = "OK";
                break;
            case R.id.dtkl_device_analog_tv_key_0:
                keyName = "0";
                break;
            case R.id.dtkl_device_analog_tv_key_1:
                keyName = "1";
                break;
            case R.id.dtkl_device_analog_tv_key_2:
                keyName = "2";
                break;
            case R.id.dtkl_device_analog_tv_key_3:
                keyName = "3";
                break;
            case R.id.dtkl_device_analog_tv_key_4:
                keyName = "4";
                break;
            case R.id.dtkl_device_analog_tv_key_5:
                keyName = "5";
                break;
            case R.id.dtkl_device_analog_tv_key_6:
                keyName = "6";
                break;
            case R.id.dtkl_device_analog_tv_key_7:
                keyName = "7";
                break;
            case R.id.dtkl_device_analog_tv_key_8:
                keyName = "8";
                break;
            case R.id.dtkl_device_analog_tv_key_9:
                keyName = "9";
                break;
            case R.id.dtkl_device_analog_tv_key_pound:
                keyName = "#";
                break;
            case R.id.dtkl_device_analog_tv_key_del:
                keyName = "DEL";
                break;
        }
        // Brand remotes send the key name; learned remotes send the stored infrared code
        if (device != null && device.getBrandId() != 0) {
            if (!device.isOnline()) {
                showMessage("设备离线");
                return;
            }
            // For brand devices, the device's protocol and the key name are sent, together with
            // the id from getDevId.
            irSender.sendInfraredBrandKey(getDevId(), device.getProtocol(), keyName);
            return;
        }

        // If no key is stored under this name, or its value is 0, the method returns quietly and
        // shows no message.
        InfraredKey key = keyFinder.findKey(keyName);
        if (key != null && key.getValue() != 0) {
            irSender.sendInfraredCode(getDevId(), key.getProtocolName(), key.getBit(), key.getValue());
        }
    }

    @Override
    public void onDeviceEdit() {
        // The edit screen receives the hotel id, the room id, the device and the key list. The
        // list may be null if highlightKeys has never received a non-empty one.
        Intent intent = new Intent();
        intent.setClass(DeviceAnalogTVActivity.this, InfraredRemoteControlConfigAnalogTVActivity.class);
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("room_id", getRoomId());
        intent.putExtra("device", device);
        intent.putExtra("infrared_keys", infraredKeys);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The key views are used right after super.onCreate, so they must already be bound at that
        // point. device is also read here, so it must be set by then.
        super.onCreate(savedInstanceState);
        // Each presenter is given this activity, and its results come back through the view
        // interfaces this class implements, such as highlightKeys and showDevice.
        keyFinder = new InfraredKeyPresenter(this);
        irSender = new InfraredSendPresenter(this);
        defaultRemoteHelper = new InfraredDefaultPresenter(this);
        deviceStatusHelper = new InfraredAddPresenter(this);
        showDevice(device);
        // Devices with a nonzero brand id keep every key at full alpha. The others start with all
        // keys dimmed, and highlightKeys later lights only the keys that have codes.
        if (device == null || device.getBrandId() == 0) {
            dlklPower.setContentAlpha(0.2f);
            dlklSignal.setContentAlpha(0.2f);
            dtklDirectionCenter.setContentAlpha(0.2f);
            diklDirectionTop.setContentAlpha(0.2f);
            diklDirectionLeft.setContentAlpha(0.2f);
            diklDirectionBottom.setContentAlpha(0.2f);
            diklDirectionRight.setContentAlpha(0.2f);
            dlklVolumeDown.setContentAlpha(0.2f);
            dlklVolumeUp.setContentAlpha(0.2f);
            dbklBack.setContentAlpha(0.2f);
            dbklHome.setContentAlpha(0.2f);
            dbklMenu.setContentAlpha(0.2f);
            dtklKey1.setContentAlpha(0.2f);
            dtklKey2.setContentAlpha(0.2f);
            dtklKey3.setContentAlpha(0.2f);
            dtklKey4.setContentAlpha(0.2f);
            dtklKey5.setContentAlpha(0.2f);
            dtklKey6.setContentAlpha(0.2f);
            dtklKey7.setContentAlpha(0.2f);
            dtklKey8.setContentAlpha(0.2f);
            dtklKey9.setContentAlpha(0.2f);
            dtklKeyPound.setContentAlpha(0.2f);
            dtklKey0.setContentAlpha(0.2f);
            dtklKeyDel.setContentAlpha(0.2f);
        }
    }

    @Override
    public void onDestroy() {
        // Each presenter's disposables are disposed once the activity is destroyed, so no pending
        // presenter work stays tied to it. This assumes onCreate has already set all four
        // presenters.
        super.onDestroy();
        keyFinder.disposables.dispose();
        irSender.disposables.dispose();
        defaultRemoteHelper.disposables.dispose();
        deviceStatusHelper.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keys are reloaded every time the screen resumes, for example after returning from the
        // edit screen, so newly stored keys light up. Devices with a nonzero brand id never load
        // keys.
        if (device == null || device.getBrandId() == 0) {
            keyFinder.loadKeys();
        }
    }

    @Override
    public void refreshDevices() {
        // This uses the same condition as onResume, so a refresh reloads keys only for devices
        // with brand id 0.
        if (device == null || device.getBrandId() == 0) {
            keyFinder.loadKeys();
        }
    }

    @Override
    public void onCopyToHotel() {
        // With no device there is no id to pass, so the copy request is skipped; otherwise the
        // presenter receives only the device id.
        if (device == null) {
            return;
        }
        deviceStatusHelper.addInfrared(device.getId());
    }
}
