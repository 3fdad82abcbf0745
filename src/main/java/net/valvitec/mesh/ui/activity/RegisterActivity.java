/*
 * Registration screen that exposes its four input fields to presenters through getters and
 * controls how the SMS button looks. A TimerHolder handles submitting and a SmsCodePresenter
 * handles SMS codes; both are created in onCreate with this screen passed in, and their
 * disposables are released in onDestroy. textChange recolors the submit button whenever any field
 * changes, and finishWithResult returns RESULT_OK to the caller.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.device.control.SmsCodePresenter;
import app.device.control.TimerHolder;
import app.device.view.RegisterView;
import app.device.view.TimerView;

import butterknife.BindView;
import butterknife.OnTextChanged;


import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class RegisterActivity extends BaseActivity implements TimerView, RegisterView {
  @BindView(R.id.et_register_account)
  public EditText etAccount;
  @BindView(R.id.et_register_sms)
  public EditText etSms;
  @BindView(R.id.tv_register_get_sms)
  public TextView tvGetSms;
  @BindView(R.id.et_register_pwd)
  public EditText etPwd;
  @BindView(R.id.et_register_repwd)
  public EditText etRepwd;
  @BindView(R.id.btn_register_sure)
  public Button btnSure;
  /**
   * Used by the submit click handler in the binding, which reads the inputs through this
   * presenter's view.
   */
  public TimerHolder registerPresenter;
  public SmsCodePresenter smsPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleResId(R.string.register);
    registerPresenter = new TimerHolder(this);
    smsPresenter = new SmsCodePresenter(this, this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing both presenters' disposables drops their pending subscriptions when the screen
    // goes away.
    registerPresenter.disposables.dispose();
    smsPresenter.disposables.dispose();
  }

  @Override
  public void setSmsButtonText(String s) {
    tvGetSms.setText(s);
  }

  @Override
  public void setSmsButtonEnabled(boolean enabled) {
    // The disabled state both darkens the text and blocks clicks, so the color is never the only
    // guard.
    if (enabled) {
      tvGetSms.setTextColor(ContextCompat.getColor(this, R.color.select));
      tvGetSms.setClickable(true);
    } else {
      tvGetSms.setTextColor(ContextCompat.getColor(this, R.color.select_dark));
      tvGetSms.setClickable(false);
    }
  }

  @OnTextChanged({
      R.id.et_register_account, R.id.et_register_sms, R.id.et_register_pwd,
      R.id.et_register_repwd
  })
  public void textChange() {
    String account = getAccount();
    String sms = getSmsCode();
    String password = getPassword();
    String repassword = getRepassword();
    // Only the look changes: the submit button stays clickable, and its click handler repeats
    // these empty checks with a specific toast for each.
    if (!TextUtils.isEmpty(account)
        && !TextUtils.isEmpty(sms)
        && !TextUtils.isEmpty(password)
        && !TextUtils.isEmpty(repassword)) {
      btnSure.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_background));
    } else {
      btnSure.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_dark_background));
    }
  }

  @Override
  public String getAccount() {
    // Each getter reads the current text on every call; an empty field gives an empty string.
    return etAccount.getText().toString();
  }

  @Override
  public String getSmsCode() {
    return etSms.getText().toString();
  }

  @Override
  public String getPassword() {
    return etPwd.getText().toString();
  }

  @Override
  public String getRepassword() {
    return etRepwd.getText().toString();
  }

  @Override
  public void finishWithResult() {
    // RESULT_OK with an empty intent tells the caller that registration finished; no extra data is
    // carried.
    setResult(RESULT_OK, new Intent());
    finish();
  }
}
