/*
 * Binds SmsLoginActivity's two input fields, the send-code text and the login button, and holds
 * the click logic for the last two. Text watchers on both fields call target.textChange on every
 * edit. The send-code click delegates to smsPresenter. The login click validates the fields
 * through loginPresenter's view; when both are filled, it calls the SMS login endpoint off the
 * main thread and hands the result to a LoginResultObserver. unbind removes every watcher and
 * listener and can run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.device.control.DeviceAttrsHolder;
import app.device.control.LoginResultObserver;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.request.user.SmsLoginRequest;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  public SmsLoginActivity target;

  public View accountView;

  /**
   * Watchers are kept in fields because removeTextChangedListener needs the same instance that was
   * added.
   */
  public TextWatcher accountWatcher;

  public View smsView;

  public TextWatcher smsWatcher;

  public View getSmsView;

  public View loginView;

  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_sms_login_account, "field 'etAccount' and method 'textChange'");
    target.etAccount = Utils.castView(view, R.id.et_sms_login_account, "field 'etAccount'", EditText.class);
    accountView = view;
    // Only onTextChanged does work; TextWatcher requires the other two callbacks, so they are left
    // empty.
    accountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(accountWatcher);
    view = Utils.findRequiredView(source, R.id.et_sms_login_sms, "field 'etSms' and method 'textChange'");
    target.etSms = Utils.castView(view, R.id.et_sms_login_sms, "field 'etSms'", EditText.class);
    smsView = view;
    smsWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(smsWatcher);
    view = Utils.findRequiredView(source, R.id.tv_sms_login_get_sms, "field 'tvGetSms' and method 'tvSms'");
    target.tvGetSms = Utils.castView(view, R.id.tv_sms_login_get_sms, "field 'tvGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // smsPresenter is read at click time, so it must already have been created in the
        // activity's onCreate when the user taps.
        target.smsPresenter.requestSmsCode(2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms_login_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_sms_login_login, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // presenter.view is the activity, so the account and code checked here come from the same
        // EditTexts that textChange reads.
        DeviceAttrsHolder presenter = target.loginPresenter;
        String account = presenter.view.getAccount();
        String sms = presenter.view.getSmsCode();
        // The account is checked first: with both fields empty only the account prompt appears,
        // and with an account but no code the code prompt appears.
        if (TextUtils.isEmpty(account)) {
          presenter.view.showToastRes(R.string.input_account);
        } else if (TextUtils.isEmpty(sms)) {
          presenter.view.showToastRes(R.string.input_sms);
        } else {
          // Loading is shown before the request; the observer, which receives the presenter, its
          // view and the account, handles what follows.
          presenter.view.showLoading();
          // Each click creates a UserApi proxy, runs the request on the io scheduler and delivers
          // the result on the main thread so the observer can update views.
          RetrofitClient.getRetrofit().create(UserApi.class).smsLogin(new SmsLoginRequest(account, sms))
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoginResultObserver(presenter, presenter, presenter.view, account));
        }
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.btnLogin = null;

    ((TextView) accountView).removeTextChangedListener(accountWatcher);
    accountWatcher = null;
    accountView = null;
    ((TextView) smsView).removeTextChangedListener(smsWatcher);
    smsWatcher = null;
    smsView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
