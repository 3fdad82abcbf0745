/*
 * Screen for resetting a password with an SMS code. Four text fields feed the trimmed getters, and
 * setSmsButtonText and setSmsButtonEnabled are the SmsCodeView callbacks that drive the get-code
 * label. onSuccess hands RESULT_OK back to the caller. Both presenters are created in onCreate and
 * their disposables are disposed in onDestroy, so anything that reaches them has to run between
 * those two calls. The account field is prefilled from LoginPrefs, and textChange swaps the
 * confirm button's background whenever any of the four fields changes.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnTextChanged;

import app.device.control.AccountPresenter;
import app.device.control.SmsCodePresenter;
import app.device.view.RegisterView;
import app.device.view.SmsCodeView;
import app.prefs.LoginPrefs;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class ForgetPwdActivity extends BaseActivity implements SmsCodeView, RegisterView {
    /**
     * Built with this activity in onCreate; the binding's confirm handler reads the inputs through
     * this presenter's view.
     */
    public AccountPresenter resetPresenter;
    public SmsCodePresenter smsPresenter;

    @BindView(R.id.et_forget_pwd_account)
    public EditText etAccount;
    @BindView(R.id.et_forget_pwd_sms)
    public EditText etSms;
    @BindView(R.id.tv_forget_pwd_get_sms)
    public TextView tvGetSms;
    @BindView(R.id.et_forget_pwd_pwd)
    public EditText etPwd;
    @BindView(R.id.et_forget_pwd_repwd)
    public EditText etRepwd;
    @BindView(R.id.btn_forget_pwd_sure)
    public Button btnSure;




    /**
     * get account
     *
     * @return account
     */
    @Override
    public String getAccount() {
        // Trimmed, so an input of only spaces reads as empty and fails the TextUtils.isEmpty
        // checks in textChange and in the confirm handler.
        return etAccount.getText().toString().trim();
    }

    /**
     * set text of the get sms button
     *
     * @param text text
     */
    @Override
    public void setSmsButtonText(String text) {
        tvGetSms.setText(text);
    }

    /**
     * set the sms button is enabled
     *
     * @param enabled true-select color and clickable/ false-dark color and not clickable
     */
    @Override
    public void setSmsButtonEnabled(boolean enabled) {
        // Besides the colour, clickable false keeps touches on the label from reaching its click
        // listener, so the code request bound to it cannot run until the label is enabled again.
        if (enabled) {
            tvGetSms.setTextColor(ContextCompat.getColor(this, R.color.select));
            tvGetSms.setClickable(true);
        } else {
            tvGetSms.setTextColor(ContextCompat.getColor(this, R.color.select_dark));
            tvGetSms.setClickable(false);
        }
    }


    /**
     * get password
     *
     * @return password
     */
    @Override
    public String getPwd() {
        return etPwd.getText().toString().trim();
    }

    /**
     * get sms code
     *
     * @return sms code
     */
    @Override
    public String getSmsCode() {
        return etSms.getText().toString().trim();
    }


    /**
     * get repassword
     *
     * @return repassword
     */
    @Override
    public String getRepwd() {
        return etRepwd.getText().toString().trim();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.forget_pwd);

        resetPresenter = new AccountPresenter(this);
        smsPresenter = new SmsCodePresenter(this, this);

        // setText fires the TextWatcher the binding put on this field, so textChange runs once
        // here with the saved account already in place.
        etAccount.setText(LoginPrefs.getAccount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both presenters stops pending subscriptions from delivering results to this
        // activity after it is destroyed.
        resetPresenter.disposables.dispose();
        smsPresenter.disposables.dispose();
    }

    /**
     * return RESULT_OK to the caller and close the page
     */
    @Override
    public void onSuccess() {
        // An empty Intent is passed rather than null, so the caller's onActivityResult receives
        // non-null data.
        setResult(RESULT_OK, new Intent());
        finish();
    }


    @OnTextChanged({R.id.et_forget_pwd_account, R.id.et_forget_pwd_sms, R.id.et_forget_pwd_pwd, R.id.et_forget_pwd_repwd})
    public void textChange() {
        // Reads the same trimmed values as the getters. For example, a password of three spaces
        // counts as empty and keeps the dark background.
        String account = getAccount();
        String sms = etSms.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String repwd = etRepwd.getText().toString().trim();
        // Only the background changes here; the button stays clickable either way. The real
        // checks, including whether both passwords match, happen in the binding's confirm click
        // handler.
        if(TextUtils.isEmpty(account) || TextUtils.isEmpty(sms) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(repwd)) {
            btnSure.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_dark_background));
        } else {
            btnSure.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_background));
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }
}
