/*
 * Wi-Fi settings screen that prefills the SSID and password from saved preferences, starts a
 * network scan through WifiScanPresenter and offers the scanned SSIDs in a popup. Scan results
 * arrive in showWifiSsids and fill the popup's adapter. Choosing an entry writes the SSID into the
 * field, and dismissing the popup asks the presenter to rotate the arrow icon back.
 */
package net.valvitec.mesh.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.List;

import app.device.control.WifiScanPresenter;
import app.prefs.UserTokenPrefs;

import app.device.view.RoomView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.popupwindow.WifiSsidPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;

public class WifiManageActivity extends BaseActivity implements RoomView, WifiSsidPopupWindow.OnSsidSelectListener {

  @BindView(R.id.et_wifi_manage_ssid)
  public EditText etSsid;

  @BindView(R.id.et_wifi_manage_pwd)
  public EditText etPwd;

  @BindView(R.id.iv_wifi_manage_ssid)
  public ImageView ivSsid;

  public WifiScanPresenter wifiPresenter;
  public WifiSsidPopupWindow ssidPopup;
  /**
   * onCreate fills this with the display size; only the width is used, to size the popup.
   */
  public Point screenSize = new Point();

  @Override
  public void onSsidSelected(String ssid) {
    // An empty or null selection leaves the current SSID text unchanged.
    if (TextUtils.isEmpty(ssid)) return;
    etSsid.setText(ssid);
  }

  @Override
  public void onPopupDismissed() {
    wifiPresenter.rotateArrow(ivSsid, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindowManager().getDefaultDisplay().getSize(screenSize);
    setTitleResId(R.string.wifi_set);
    etSsid.setText(UserTokenPrefs
            .getPrefs()
            .getString("wifi_name", ""));
    etPwd.setText(UserTokenPrefs
            .getPrefs()
            .getString("wifi_pwd", ""));
    // The popup width is the screen width minus dp_162 in pixels; for example, 1080 px minus 486
    // px (dp_162 at 3x density) gives 594, and intValue truncates any fraction.
    double width = screenSize.x - getResources().getDimensionPixelSize(R.dimen.dp_162);
    wifiPresenter = new WifiScanPresenter(this);
    ssidPopup = new WifiSsidPopupWindow(this, Double.valueOf(width).intValue(), this);
    // The scan starts only after ssidPopup exists, because results are delivered into its adapter.
    wifiPresenter.scanWifiNetworks();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    wifiPresenter.disposables.dispose();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_wifi_manage;
  }

  @Override
  public void showWifiSsids(List<String> list) {
    // A null list is ignored, leaving the popup's previous items in place.
    if (list != null) {
      ssidPopup.adapter.setItems(list);
    }
  }
}
