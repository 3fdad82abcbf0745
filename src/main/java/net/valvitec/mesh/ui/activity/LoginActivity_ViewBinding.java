/*
 * Connects LoginActivity to its layout: it assigns the input, button and description fields, makes
 * both text fields call textChange on every edit, and attaches debounced click handlers for
 * submit, forgotten password and SMS login. Submit builds a LoginRequest from the account and a
 * digest of the password joined with MeshUtils.getLoginKey, sends it on the io scheduler and hands
 * the result to LoginObserver on the main thread. The other two handlers open RegisterActivity
 * with request code 3 and SmsLoginActivity with code 2, which onActivityResult tells apart.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.control.LoginObserver;
import app.device.control.DeviceListHolder;
import app.http.RetrofitClient;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.request.user.LoginRequest;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * The views and watchers are kept so unbind can detach exactly the listeners added here.
     */
    public View accountView;
    public TextWatcher accountTextWatcher;
    public View pwdView;
    public TextWatcher pwdTextWatcher;
    public View submitView;
    public View forgetPwdView;
    public View smsLoginView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_login_account, "field 'etAccount' and method 'textChange'");
        target.etAccount = Utils.castView(view, R.id.et_login_account, "field 'etAccount'", EditText.class);
        accountView = view;
        // Only onTextChanged reacts, so the button background updates after each character.
        accountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(accountTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'etPwd' and method 'textChange'");
        target.etPwd = Utils.castView(view, R.id.et_login_pwd, "field 'etPwd'", EditText.class);
        pwdView = view;
        pwdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(pwdTextWatcher);
        Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_setting, "field 'ivPwdSetting'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btnSubmit' and method 'login'");
        target.btnSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener ignores clicks arriving right after one it handled, so a quick
        // double tap sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both fields must be non-empty; the presenter checks again and shows the
                // input_account or input_pwd toast for whichever is empty.
                if (!TextUtils.isEmpty(target.getAccount()) && !TextUtils.isEmpty(target.getPwd())) {
                    DeviceListHolder presenter = target.presenter;
                    String account = presenter.holder.getAccount();
                    String rawPwd = presenter.holder.getPwd();
                    if (TextUtils.isEmpty(account)) presenter.holder.showToastRes(R.string.input_account);
                    else if (TextUtils.isEmpty(rawPwd)) presenter.holder.showToastRes(R.string.input_pwd);
                    else {
                        // showLoading runs before the request; the request carries only the
                        // digest, while LoginObserver receives the account and the raw password.
                        presenter.holder.showLoading();
                        RetrofitClient.getRetrofit().create(UserApi.class)
                                .login(new LoginRequest(account, AppUtils.digest(rawPwd + MeshUtils.getLoginKey())))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new LoginObserver(presenter, presenter, presenter.holder, account, rawPwd));
                    }
                }
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'forgetPwd'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Code 3 makes LoginActivity reload the saved credentials when RegisterActivity
                // returns RESULT_OK.
                target.startActivityForResult(new Intent(target, RegisterActivity.class), 3);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_sms_login, "method 'smsLogin'");
        smsLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Code 2 makes LoginActivity go to the permission screen when SmsLoginActivity
                // returns RESULT_OK.
                target.startActivityForResult(new Intent(target, SmsLoginActivity.class), 2);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPwd = null;
        target.btnSubmit = null;
        target.tvDesc = null;

        ((TextView) accountView).removeTextChangedListener(accountTextWatcher);
        accountTextWatcher = null;
        accountView = null;
        ((TextView) pwdView).removeTextChangedListener(pwdTextWatcher);
        pwdTextWatcher = null;
        pwdView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        smsLoginView.setOnClickListener(null);
        smsLoginView = null;
    }
}
