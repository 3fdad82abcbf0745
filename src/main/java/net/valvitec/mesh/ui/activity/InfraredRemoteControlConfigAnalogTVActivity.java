/*
 * Screen for setting up an analog TV infrared remote, working in one of two modes chosen by the
 * "infrared_brand_id" intent extra. When a brand id is present, each key tap sends that key at
 * once through keySendPresenter, using the brand protocol extra. When it is absent, every key
 * starts dimmed, keyLoader requests the key list, and keys passed in the intent are highlighted.
 * In that mode a tap starts learning the key through keyStudyPresenter, with only one key learned
 * at a time, tracked by learningKeyView. The presenters call back through the view interfaces:
 * showKeys feeds keys to the study presenter, highlightKey brightens a key, setStudying shows and
 * ends the learning state, and onSuccess closes the screen.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import app.device.control.InfraredKeyLoader;
import app.device.control.RemoteSavePresenter;
import app.device.control.InfraredSendPresenter;
import app.device.control.InfraredStudyPresenter;
import app.device.view.InfraredConfigView;
import app.device.view.InfraredKeyListView;
import app.device.view.AirConditionerStateView;
import app.device.view.AirConditionerKeyView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;
import net.valvitec.mesh.view.DeviceImageKeyLayout;
import net.valvitec.mesh.view.DeviceLeftKeyLayout;
import net.valvitec.mesh.view.DeviceTextKeyLayout;

public class InfraredRemoteControlConfigAnalogTVActivity extends BaseActivity implements InfraredConfigView, InfraredKeyListView, AirConditionerStateView, AirConditionerKeyView {
  /**
   * Created in onCreate and disposed in onDestroy, like the three presenters below.
   */
  public InfraredKeyLoader keyLoader;

  @BindView(R.id.et_infrared_remote_control_config_analog_tv_name)
  public EditText etName;

  @BindView(R.id.dlkl_device_analog_tv_power)
  public DeviceLeftKeyLayout dlklPower;

  @BindView(R.id.dlkl_device_analog_tv_signal)
  public DeviceLeftKeyLayout dlklSignal;

  @BindView(R.id.dtkl_device_analog_tv_direction_center)
  public DeviceTextKeyLayout dtklDirectionCenter;

  @BindView(R.id.dikl_device_analog_tv_direction_top)
  public DeviceImageKeyLayout diklDirectionTop;

  @BindView(R.id.dikl_device_analog_tv_direction_left)
  public DeviceImageKeyLayout diklDirectionLeft;

  @BindView(R.id.dikl_device_analog_tv_direction_bottom)
  public DeviceImageKeyLayout diklDirectionBottom;

  @BindView(R.id.dikl_device_analog_tv_direction_right)
  public DeviceImageKeyLayout diklDirectionRight;

  @BindView(R.id.dlkl_device_analog_tv_volume_down)
  public DeviceLeftKeyLayout dlklVolumeDown;

  @BindView(R.id.dlkl_device_analog_tv_volume_up)
  public DeviceLeftKeyLayout dlklVolumeUp;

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

  /**
   * Existing device from the "device" extra; when it is null the screen treats the remote as new
   * (see isNewDevice).
   */
  public Device device;

  public IotDevice iotDevice;

  public RemoteSavePresenter keyDeletePresenter;

  public InfraredStudyPresenter keyStudyPresenter;

  public InfraredSendPresenter keySendPresenter;

  /**
   * The key view currently being learned; while it is non-null keyClick refuses to start another
   * learning, and only setStudying(null) clears it.
   */
  public View learningKeyView;

  /**
   * Prefers device over iotDevice and returns null when neither extra was supplied.
   */
  @Override
  public String getDevId() {
    if (this.device != null) {
      return this.device.getDevId();
    } else if (this.iotDevice != null) {
      return this.iotDevice.getDevId();
    }
    return null;
  }

  public int getRoomId() {
    // Returns -1 when the extra is absent.
    return getIntent().getIntExtra("room_id", -1);
  }

  @Override
  public int getInfraredBrandId() {
    // -1 means no brand, and that value selects learning mode in both onCreate and keyClick.
    return getIntent().getIntExtra("infrared_brand_id", -1);
  }

  /**
   * true makes the learning key visible; false makes it invisible while it keeps its layout space;
   * null ends learning by restoring visibility and clearing learningKeyView, which allows the next
   * tap to learn a key. With no key being learned, every call does nothing.
   */
  @Override
  public void setStudying(Boolean visible) {
    if (this.learningKeyView != null) {
      if (visible != null) {
        if (visible) {
          this.learningKeyView.setVisibility(View.VISIBLE);
        } else {
          this.learningKeyView.setVisibility(View.INVISIBLE);
        }
      } else {
        this.learningKeyView.setVisibility(View.VISIBLE);
        this.learningKeyView = null;
      }
    }
  }

  @Override
  public String getName() {
    // Reads the text at the moment it is called, so it returns whatever the user has typed by
    // then.
    return this.etName.getText().toString();
  }

  @Override
  public int getTypeId() {
    // For an existing device the facilities id is returned only when the role type id is non-null,
    // and -1 otherwise; a new device takes the "infrared_type_id" extra, which defaults to -1.
    if (this.device != null) {
      return this.device.getFacilitiesRoletypeTypeid() != null ? this.device.getFacilitiesId() : -1;
    }
    return getIntent().getIntExtra("infrared_type_id", -1);
  }

  @Override
  public List<InfraredKey> getKeys() {
    // Returns null when the intent carries no "infrared_keys" list.
    return getIntent().getParcelableArrayListExtra("infrared_keys");
  }

  @Override
  public boolean isTransparentBar() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_infrared_remote_control_config_analog_tv;
  }

  @OnClick({R.id.dlkl_device_analog_tv_power, R.id.dlkl_device_analog_tv_signal, R.id.dtkl_device_analog_tv_direction_center, R.id.dikl_device_analog_tv_direction_top, R.id.dikl_device_analog_tv_direction_left, R.id.dikl_device_analog_tv_direction_bottom, R.id.dikl_device_analog_tv_direction_right, R.id.dlkl_device_analog_tv_volume_up, R.id.dlkl_device_analog_tv_volume_down, R.id.dbkl_device_analog_tv_back, R.id.dbkl_device_analog_tv_home, R.id.dbkl_device_analog_tv_menu, R.id.dtkl_device_analog_tv_key_1, R.id.dtkl_device_analog_tv_key_2, R.id.dtkl_device_analog_tv_key_3, R.id.dtkl_device_analog_tv_key_4, R.id.dtkl_device_analog_tv_key_5, R.id.dtkl_device_analog_tv_key_6, R.id.dtkl_device_analog_tv_key_7, R.id.dtkl_device_analog_tv_key_8, R.id.dtkl_device_analog_tv_key_9, R.id.dtkl_device_analog_tv_key_del, R.id.dtkl_device_analog_tv_key_pound, R.id.dtkl_device_analog_tv_key_0})
  public void keyClick(View view) {
    String key = null;
    switch (view.getId()) {
      case R.id.dlkl_device_analog_tv_power: key = "Power"; break;
      case R.id.dlkl_device_analog_tv_signal: key = "Switch"; break;
      case R.id.dtkl_device_analog_tv_direction_center: key = "OK"; break;
      case R.id.dikl_device_analog_tv_direction_top: key = "Up"; break;
      case R.id.dikl_device_analog_tv_direction_left: key = "Left"; break;
      case R.id.dikl_device_analog_tv_direction_bottom: key = "Down"; break;
      case R.id.dikl_device_analog_tv_direction_right: key = "Right"; break;
      case R.id.dlkl_device_analog_tv_volume_down: key = "Volume-"; break;
      case R.id.dlkl_device_analog_tv_volume_up: key = "Volume+"; break;
      case R.id.dbkl_device_analog_tv_back: key = "Back"; break;
      case R.id.dbkl_device_analog_tv_home: key = "Home"; break;
      case R.id.dbkl_device_analog_tv_menu: key = "Menu"; break;
      case R.id.dtkl_device_analog_tv_key_1: key = "1"; break;
      case R.id.dtkl_device_analog_tv_key_2: key = "2"; break;
      case R.id.dtkl_device_analog_tv_key_3: key = "3"; break;
      case R.id.dtkl_device_analog_tv_key_4: key = "4"; break;
      case R.id.dtkl_device_analog_tv_key_5: key = "5"; break;
      case R.id.dtkl_device_analog_tv_key_6: key = "6"; break;
      case R.id.dtkl_device_analog_tv_key_7: key = "7"; break;
      case R.id.dtkl_device_analog_tv_key_8: key = "8"; break;
      case R.id.dtkl_device_analog_tv_key_9: key = "9"; break;
      case R.id.dtkl_device_analog_tv_key_pound: key = "#"; break;
      case R.id.dtkl_device_analog_tv_key_0: key = "0"; break;
      case R.id.dtkl_device_analog_tv_key_del: key = "DEL"; break;
    }
    // A brand remote sends the key directly; otherwise the key is learned
    if (getInfraredBrandId() != -1) {
      this.keySendPresenter.sendInfraredBrandKey(getDevId(), getIntent().getStringExtra("infrared_brand_protocol"), key);
    } else {
      // The lookup is by the label string chosen above; a missing entry means the key is not in
      // the study presenter's set, and a toast reports that it is unsupported.
      InfraredKey currentKey = this.keyStudyPresenter.keys.get(key);
      if (currentKey == null) {
        showToast("按键不受支持");
      } else {
        if (this.learningKeyView != null) {
          // A second tap while a key is still being learned only shows a wait toast, and no new
          // learning is started.
          showToast("正在学习中，请稍后");
        } else {
          // Recorded before startStudy so that the presenter's setStudying callbacks act on this
          // view and so that further taps are blocked.
          this.learningKeyView = view;
          currentKey.getName();
          // Learning is started with the key's own key name taken from the InfraredKey, not with
          // the label string.
          this.keyStudyPresenter.startStudy(currentKey.getKeyName());
        }
      }
    }
  }

  @Override
  public int getHotelId() {
    // Returns -1 when the extra is absent.
    return getIntent().getIntExtra("hotel_id", -1);
  }

  @Override
  public int getDeviceId() {
    // Uses the device id when a device is present, falling back to -1 if that id is null;
    // otherwise uses the iotDevice id when both are non-null, and -1 in every other case.
    if (this.device != null) {
      return this.device.getId() != null ? this.device.getId() : -1;
    } else if (this.iotDevice != null && this.iotDevice.getId() != null) {
      return this.iotDevice.getId();
    }
    return -1;
  }

  @Override
  public boolean isNewDevice() {
    // Only the "device" extra counts here, so a screen opened with just an iotDevice is still
    // treated as new.
    return (this.device == null);
  }

  @Override
  public void setSendSeq(long keyId) {}

  @Override
  public void showKeys(List<InfraredKey> keys) {
    // Passes the loaded keys to the study presenter, whose keys map is what keyClick looks up.
    this.keyStudyPresenter.addKeys(keys);
  }

  @Override
  public void onSuccess() {
    // Closes the screen once a presenter reports success.
    finish();
  }

  // Shows the key for the given name at full opacity
  @Override
  public void highlightKey(String key, long keyId) {
    // A null or empty name is ignored, and unknown names fall through to the default case without
    // any change.
    if (TextUtils.isEmpty(key))
      return;
    // For example, "Volume+" raises dlklVolumeUp from the 0.2 alpha set in onCreate to 1.0.
    switch (key) {
      case "Power":
        this.dlklPower.setContentAlpha(1.0F);
        break;
      case "Switch":
        this.dlklSignal.setContentAlpha(1.0F);
        break;
      case "OK":
        this.dtklDirectionCenter.setContentAlpha(1.0F);
        break;
      case "Up":
        this.diklDirectionTop.setContentAlpha(1.0F);
        break;
      case "Left":
        this.diklDirectionLeft.setContentAlpha(1.0F);
        break;
      case "Down":
        this.diklDirectionBottom.setContentAlpha(1.0F);
        break;
      case "Right":
        this.diklDirectionRight.setContentAlpha(1.0F);
        break;
      case "Volume-":
        this.dlklVolumeDown.setContentAlpha(1.0F);
        break;
      case "Volume+":
        this.dlklVolumeUp.setContentAlpha(1.0F);
        break;
      case "Back":
        this.dbklBack.setContentAlpha(1.0F);
        break;
      case "Home":
        this.dbklHome.setContentAlpha(1.0F);
        break;
      case "Menu":
        this.dbklMenu.setContentAlpha(1.0F);
        break;
      case "1":
        this.dtklKey1.setContentAlpha(1.0F);
        break;
      case "2":
        this.dtklKey2.setContentAlpha(1.0F);
        break;
      case "3":
        this.dtklKey3.setContentAlpha(1.0F);
        break;
      case "4":
        this.dtklKey4.setContentAlpha(1.0F);
        break;
      case "5":
        this.dtklKey5.setContentAlpha(1.0F);
        break;
      case "6":
        this.dtklKey6.setContentAlpha(1.0F);
        break;
      case "7":
        this.dtklKey7.setContentAlpha(1.0F);
        break;
      case "8":
        this.dtklKey8.setContentAlpha(1.0F);
        break;
      case "9":
        this.dtklKey9.setContentAlpha(1.0F);
        break;
      case "0":
        this.dtklKey0.setContentAlpha(1.0F);
        break;
      case "#":
        this.dtklKeyPound.setContentAlpha(1.0F);
        break;
      case "DEL":
        this.dtklKeyDel.setContentAlpha(1.0F);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("模拟红外电视配键");
    // The extras are read before the presenters are built, so getDevId, getDeviceId and
    // isNewDevice answer correctly from the start.
    this.device = (Device)getIntent().getParcelableExtra("device");
    this.iotDevice = (IotDevice)getIntent().getParcelableExtra("iot_device");
    // An existing device's name is used to prefill the name field.
    if (this.device != null)
      this.etName.setText(this.device.getName());
    // All four helpers are created before the brand check, so they exist in both modes and
    // onDestroy can dispose every one of them.
    this.keyLoader = new InfraredKeyLoader(this);
    this.keyStudyPresenter = new InfraredStudyPresenter(this);
    this.keyDeletePresenter = new RemoteSavePresenter(this);
    this.keySendPresenter = new InfraredSendPresenter(this);
    // In brand mode the keys stay at full opacity and no key list is loaded, because taps send the
    // key directly.
    if (getInfraredBrandId() != -1)
      return;
    // Keys start dimmed and are highlighted once they are known
    this.dlklPower.setContentAlpha(0.2F);
    this.dlklSignal.setContentAlpha(0.2F);
    this.dtklDirectionCenter.setContentAlpha(0.2F);
    this.diklDirectionTop.setContentAlpha(0.2F);
    this.diklDirectionLeft.setContentAlpha(0.2F);
    this.diklDirectionBottom.setContentAlpha(0.2F);
    this.diklDirectionRight.setContentAlpha(0.2F);
    this.dlklVolumeDown.setContentAlpha(0.2F);
    this.dlklVolumeUp.setContentAlpha(0.2F);
    this.dbklBack.setContentAlpha(0.2F);
    this.dbklHome.setContentAlpha(0.2F);
    this.dbklMenu.setContentAlpha(0.2F);
    this.dtklKey1.setContentAlpha(0.2F);
    this.dtklKey2.setContentAlpha(0.2F);
    this.dtklKey3.setContentAlpha(0.2F);
    this.dtklKey4.setContentAlpha(0.2F);
    this.dtklKey5.setContentAlpha(0.2F);
    this.dtklKey6.setContentAlpha(0.2F);
    this.dtklKey7.setContentAlpha(0.2F);
    this.dtklKey8.setContentAlpha(0.2F);
    this.dtklKey9.setContentAlpha(0.2F);
    this.dtklKeyPound.setContentAlpha(0.2F);
    this.dtklKey0.setContentAlpha(0.2F);
    this.dtklKeyDel.setContentAlpha(0.2F);
    // Requests the key list for learning mode; keys already passed in the intent are highlighted
    // right away in the loop below.
    this.keyLoader.loadInfraredKeys();
    List<InfraredKey> keys = getIntent().getParcelableArrayListExtra("infrared_keys");
    if (keys != null)
      for (InfraredKey key : keys) {
        // Keys without a key name are skipped, because highlightKey would ignore them anyway.
        if (!TextUtils.isEmpty(key.getKeyName()))
          highlightKey(key.getKeyName(), key.getValue());
      }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Each helper was created in onCreate before any early return, so none of these fields is null
    // here.
    this.keyLoader.disposables.dispose();
    this.keyStudyPresenter.release();
    this.keyDeletePresenter.disposables.dispose();
    this.keySendPresenter.disposables.dispose();
  }
}
