package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.device.control.DeviceListHolder;
import app.device.view.LoginView;
import app.prefs.LoginPrefs;

import butterknife.BindView;
import butterknife.OnTextChanged;

import e.m.a.a.a_2;
import e.m.a.a.b_2;

import java.util.ArrayList;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.VersionUpdateActivity;

public class LoginActivity extends VersionUpdateActivity implements LoginView {
    @BindView(R.id.et_login_account) public EditText etAccount;
    @BindView(R.id.et_login_pwd) public EditText etPwd;
    @BindView(R.id.btn_login_submit) public Button btnSubmit;
    @BindView(R.id.tv_login_desc) public TextView tvDesc;
    public DeviceListHolder presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeviceListHolder(this);
        tvDesc.setText(getString(R.string.login_desc));
        ArrayList<a_2> links = new ArrayList<>();
        a_2 link = new a_2(getString(R.string.user_agreement_privacy_policy));
        link.e = ContextCompat.getColor(this, R.color.black);
        link.h = true;
        link.g = 0.0f;
        link.k = clickedText -> {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, WebActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        };
        link.i = false;
        links.add(link);
        b_2 builder = b_2.a(tvDesc);
        builder.a(links);
        builder.a();
        etAccount.setText(LoginPrefs.getAccount());
        etPwd.setText(LoginPrefs.getPreferences().getString("password", ""));
    }

    @Override
    public void navigateToPermission() {
        startActivity(new Intent(this, PermissionActivity.class));
        finish();
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString();
    }

    @OnTextChanged({R.id.et_login_account, R.id.et_login_pwd})
    public void textChange() {
        String account = getAccount();
        String pwd = getPwd();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd))
            btnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_dark_background));
        else
            btnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.big_rounded_select_background));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposables.dispose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    navigateToPermission();
                    break;
                case 1:
                case 3:
                    etAccount.setText(LoginPrefs.getAccount());
                    etPwd.setText(LoginPrefs.getPreferences().getString("password", ""));
            }
        }
    }
}
