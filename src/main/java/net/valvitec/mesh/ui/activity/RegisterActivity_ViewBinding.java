/*
 * Binds the registration screen by finding each input and button by id, putting them in the
 * screen's fields and attaching listeners. The four edit texts follow the same watcher pattern,
 * calling textChange on every edit so the submit button's look tracks whether all fields are
 * filled. The SMS label asks the SMS presenter for a code. The submit button checks the inputs in
 * order, then posts a register request off the main thread and passes the reply to a
 * CredentialSaveObserver. Watchers and views are kept in fields so unbind can detach them.
 */
package net.valvitec.mesh.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.http.RetrofitClient;
import app.device.control.CredentialSaveObserver;
import app.device.control.TimerHolder;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.request.user.RegisterRequest;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View viewAccount;

  /**
   * Each watcher is kept in a field so unbind can remove exactly this instance from its view.
   */
  public TextWatcher viewAccountTextWatcher;

  public View viewSms;

  public TextWatcher viewSmsTextWatcher;

  public View viewGetSms;

  public View viewPwd;

  public TextWatcher viewPwdTextWatcher;

  public View viewRepwd;

  public TextWatcher viewRepwdTextWatcher;

  public View viewSure;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_register_account, "field 'etAccount' and method 'textChange'");
    target.etAccount = Utils.castView(view, R.id.et_register_account, "field 'etAccount'", EditText.class);
    viewAccount = view;
    // Only onTextChanged does any work; the before and after callbacks are left empty.
    viewAccountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_register_sms, "field 'etSms' and method 'textChange'");
    target.etSms = Utils.castView(view, R.id.et_register_sms, "field 'etSms'", EditText.class);
    viewSms = view;
    viewSmsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSmsTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_register_get_sms, "field 'tvGetSms' and method 'tvSms'");
    target.tvGetSms = Utils.castView(view, R.id.tv_register_get_sms, "field 'tvGetSms'", TextView.class);
    viewGetSms = view;
    // The click hands the SMS request to the presenter; the label's clickable state is set
    // separately through setSmsButtonEnabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsPresenter.requestSmsCode(1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_register_pwd, "field 'etPwd' and method 'textChange'");
    target.etPwd = Utils.castView(view, R.id.et_register_pwd, "field 'etPwd'", EditText.class);
    viewPwd = view;
    viewPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_register_repwd, "field 'etRepwd' and method 'textChange'");
    target.etRepwd = Utils.castView(view, R.id.et_register_repwd, "field 'etRepwd'", EditText.class);
    viewRepwd = view;
    viewRepwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewRepwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_register_sure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btn_register_sure, "field 'btnSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Inputs are read back through the presenter's view rather than through the screen's
        // fields.
        TimerHolder presenter = target.registerPresenter;
        String account = presenter.view.getAccount();
        String sms = presenter.view.getSmsCode();
        String password = presenter.view.getPassword();
        String repassword = presenter.view.getRepassword();
        // Checks run in field order and stop at the first failure, showing one toast; for example,
        // an empty SMS code together with an empty password shows only the SMS prompt. The
        // password match is checked last, so "abc" against "abd" reaches it only when all four
        // fields are filled.
        if (TextUtils.isEmpty(account)) {
          presenter.view.showToastRes(R.string.input_account);
        } else if (TextUtils.isEmpty(sms)) {
          presenter.view.showToastRes(R.string.input_sms);
        } else if (TextUtils.isEmpty(password)) {
          presenter.view.showToastRes(R.string.input_pwd);
        } else if (TextUtils.isEmpty(repassword)) {
          presenter.view.showToastRes(R.string.input_repwd);
        } else if (!password.equals(repassword)) {
          presenter.view.showToastRes(R.string.pwd_repwd);
        } else {
          // Loading is shown before the request. The call runs on the io scheduler and its result
          // is delivered on the main thread, so the observer can update views; the observer is
          // given the plain account and password, not the digest.
          presenter.view.showLoading();
          // the password is sent as a digest of the password joined with the login key
          RetrofitClient.getRetrofit().create(UserApi.class)
              .register(new RegisterRequest(account, sms,
                  AppUtils.digest(new StringBuilder(password).append(MeshUtils.getLoginKey()).toString())))
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new CredentialSaveObserver(presenter, presenter, presenter.view, account, password));
        }
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.btnSure = null;

    ((TextView) viewAccount).removeTextChangedListener(viewAccountTextWatcher);
    // Each watcher is removed before its references are dropped; otherwise edits would keep
    // calling textChange on the unbound screen.
    viewAccountTextWatcher = null;
    viewAccount = null;
    ((TextView) viewSms).removeTextChangedListener(viewSmsTextWatcher);
    viewSmsTextWatcher = null;
    viewSms = null;
    viewGetSms.setOnClickListener(null);
    viewGetSms = null;
    ((TextView) viewPwd).removeTextChangedListener(viewPwdTextWatcher);
    viewPwdTextWatcher = null;
    viewPwd = null;
    ((TextView) viewRepwd).removeTextChangedListener(viewRepwdTextWatcher);
    viewRepwdTextWatcher = null;
    viewRepwd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
