/*
 * Screen for logging in with an account and an SMS code. It supplies the typed values and UI
 * feedback to the two presenters created in onCreate, and it finishes with RESULT_OK once login
 * succeeds. The binding class attaches the click handling for sending the code and logging in, and
 * that handling reads loginPresenter and smsPresenter. textChange recolors the login button
 * whenever either field changes, and onDestroy disposes both presenters' subscriptions.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import app.device.control.DeviceAttrsHolder;
import app.device.control.SmsCodePresenter;
import app.prefs.LoginPrefs;


import androidx.core.content.ContextCompat;

import app.device.view.RegisterView;
import app.device.view.DeviceAttrsView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class SmsLoginActivity extends BaseActivity implements DeviceAttrsView, RegisterView {

  @BindView(R.id.et_sms_login_account)
  public EditText etAccount;

  @BindView(R.id.et_sms_login_sms)
  public EditText etSms;

  @BindView(R.id.tv_sms_login_get_sms)
  public TextView tvGetSms;

  @BindView(R.id.btn_sms_login_login)
  public Button btnLogin;

  /**
   * Both presenters take this activity as their view; they are created in onCreate, and their
   * disposables are released in onDestroy.
   */
  public DeviceAttrsHolder loginPresenter;
  public SmsCodePresenter smsPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_sms_login;
  }

  public String getSubtitle() {
    return null;
  }

  @Override
  public String getAccount() {
    return etAccount.getText().toString();
  }

  @Override
  public void setSmsButtonText(String text) {
    tvGetSms.setText(text);
  }

  /**
   * Disabling both greys the text and makes it non-clickable, so the send-code click handler
   * cannot fire until it is enabled again.
   */
  @Override
  public void setSmsButtonEnabled(boolean enabled) {
    if (enabled) {
      tvGetSms.setTextColor(ContextCompat.getColor(this, R.color.select));
      tvGetSms.setClickable(true);
    } else {
      tvGetSms.setTextColor(ContextCompat.getColor(this, R.color.select_dark));
      tvGetSms.setClickable(false);
    }
  }

  @Override
  public String getSmsCode() {
    return etSms.getText().toString();
  }

  @Override
  public void onLoginSuccess() {
    Intent result = new Intent();
    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleResId(R.string.sms_login);
    loginPresenter = new DeviceAttrsHolder(this);
    smsPresenter = new SmsCodePresenter(this, this);
    // Prefills the account from saved login preferences; the text watcher is already attached, so
    // this setText also runs textChange and sets the button background for the prefilled value.
    etAccount.setText(LoginPrefs.getAccount());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    loginPresenter.disposables.dispose();
    smsPresenter.disposables.dispose();
  }

  /**
   * Only swaps the background drawable and never disables the button, which is why the login click
   * handler still checks both fields for emptiness itself.
   */
  @OnTextChanged({R.id.et_sms_login_account, R.id.et_sms_login_sms})
  public void textChange() {
    String account = getAccount();
    String sms = etSms.getText().toString();
    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(sms)) {
      btnLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_dark_background));
    } else {
      btnLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_background));
    }
  }
}
