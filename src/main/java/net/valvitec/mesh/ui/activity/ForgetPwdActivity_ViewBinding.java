/*
 * Wires the password reset screen's views by hand. It finds each view by id, stores it into the
 * activity's fields and attaches a listener, keeping its own reference so unbind can detach it
 * later. Each of the four input fields gets a TextWatcher that only forwards onTextChanged to
 * textChange. The get-code label calls smsPresenter.requestSmsCode(3). The confirm button
 * validates the inputs in a fixed order, then sends the reset through UserApi on the io scheduler,
 * with results delivered to UpdatePwdSubscriber on the main thread. unbind may run once; a second
 * call throws IllegalStateException.
 */
package net.valvitec.mesh.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.device.control.AccountPresenter;
import app.device.control.UpdatePwdSubscriber;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.request.user.UpdatePwdRequest;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  public ForgetPwdActivity target;

  public View view562;

  /**
   * Each watcher is kept next to its view because removeTextChangedListener needs the same
   * instance that was added.
   */
  public TextWatcher view562TextWatcher;

  public View view564;

  public TextWatcher view564TextWatcher;

  public View view560;

  public View view563;

  public TextWatcher view563TextWatcher;

  public View view561;

  public TextWatcher view561TextWatcher;

  public View viewSure;

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * has another type, so a layout mismatch fails here rather than leaving a null field.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // view and textWatcher are reused for each field in turn; the references that last are the
    // per-field copies stored in the viewNNN fields.
    View view;
    TextWatcher textWatcher;
    view = Utils.findRequiredView(source, R.id.et_forget_pwd_account, "field 'etAccount' and method 'textChange'");
    target.etAccount = Utils.castView(view, R.id.et_forget_pwd_account, "field 'etAccount'", EditText.class);
    view562 = view;
    // Only onTextChanged forwards; beforeTextChanged and afterTextChanged are empty, and by the
    // time onTextChanged runs the field already holds the new text that textChange reads.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view562TextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.et_forget_pwd_sms, "field 'etSms' and method 'textChange'");
    target.etSms = Utils.castView(view, R.id.et_forget_pwd_sms, "field 'etSms'", EditText.class);
    view564 = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view564TextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_get_sms, "field 'tvGetSms' and method 'tvSms'");
    target.tvGetSms = Utils.castView(view, R.id.tv_forget_pwd_get_sms, "field 'tvGetSms'", TextView.class);
    view560 = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // smsPresenter is created in onCreate, so this handler depends on onCreate having run
        // before the first tap.
        target.smsPresenter.requestSmsCode(3);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_forget_pwd_pwd, "field 'etPwd' and method 'textChange'");
    target.etPwd = Utils.castView(view, R.id.et_forget_pwd_pwd, "field 'etPwd'", EditText.class);
    view563 = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view563TextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.et_forget_pwd_repwd, "field 'etRepwd' and method 'textChange'");
    target.etRepwd = Utils.castView(view, R.id.et_forget_pwd_repwd, "field 'etRepwd'", EditText.class);
    view561 = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view561TextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd_sure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btn_forget_pwd_sure, "field 'btnSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AccountPresenter presenter = target.resetPresenter;
        String account = presenter.view.getAccount();
        String sms = presenter.view.getSmsCode();
        String pwd = presenter.view.getPwd();
        String repwd = presenter.view.getRepwd();
        // Checks run in this order and stop at the first failure, showing a single toast: empty
        // account, empty code, empty password, empty repeat, then mismatch. For example, a filled
        // account with an empty code and differing passwords shows only input_sms.
        if (TextUtils.isEmpty(account)) {
          presenter.view.showToastRes(R.string.input_account);
        } else if (TextUtils.isEmpty(sms)) {
          presenter.view.showToastRes(R.string.input_sms);
        } else if (TextUtils.isEmpty(pwd)) {
          presenter.view.showToastRes(R.string.input_pwd);
        } else if (TextUtils.isEmpty(repwd)) {
          presenter.view.showToastRes(R.string.input_repwd);
        } else if (!pwd.equals(repwd)) {
          presenter.view.showToastRes(R.string.pwd_repwd);
        } else {
          // From here the untouched pwd is used two ways: the digest of pwd plus the login key
          // goes into UpdatePwdRequest, while the plain pwd and the account go to
          // UpdatePwdSubscriber. subscribeOn runs the call on the io scheduler, and observeOn
          // delivers the outcome on the main thread.
          presenter.view.showLoading();
          // the password is combined with the login key before it is sent
          RetrofitClient.getRetrofit().create(UserApi.class)
              .updatePwd(new UpdatePwdRequest(account, sms, AppUtils.digest(pwd + MeshUtils.getLoginKey())))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new UpdatePwdSubscriber(presenter, presenter, presenter.view, account, pwd));
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the rest of the method can
    // still reach the activity while any repeat call sees null and throws.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a later getter such as getAccount throws NullPointerException instead of reading
    // a detached view.
    target.etAccount = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.btnSure = null;

    ((TextView) view562).removeTextChangedListener(view562TextWatcher);
    // The watcher is removed before both references are dropped; the cast back to TextView is
    // needed because the view was stored as View.
    view562TextWatcher = null;
    view562 = null;
    ((TextView) view564).removeTextChangedListener(view564TextWatcher);
    view564TextWatcher = null;
    view564 = null;
    // Clearing the click listeners lets the anonymous handlers, which hold target, be released.
    view560.setOnClickListener(null);
    view560 = null;
    ((TextView) view563).removeTextChangedListener(view563TextWatcher);
    view563TextWatcher = null;
    view563 = null;
    ((TextView) view561).removeTextChangedListener(view561TextWatcher);
    view561TextWatcher = null;
    view561 = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
