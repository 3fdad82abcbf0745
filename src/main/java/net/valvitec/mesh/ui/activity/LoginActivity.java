/*
 * Login screen: it fills the account and password fields from LoginPrefs, turns the agreement text
 * inside the description into a link that opens WebActivity with type 2, and switches the submit
 * button's background depending on whether both fields are filled. The submit, forgotten-password
 * and SMS login actions are attached by LoginActivity_ViewBinding, and the screens they open
 * report back through onActivityResult. presenter is created here and the submit handler reads it,
 * so it must exist before any click.
 */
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

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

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
        ArrayList<Link> links = new ArrayList<>();
        // LinkBuilder links the occurrences of this string inside tvDesc, so the login description
        // text must contain it.
        Link link = new Link(getString(R.string.user_agreement_privacy_policy));
        link.setTextColor(ContextCompat.getColor(this, R.color.black));
        link.setUnderlined(true);
        link.setHighlightAlpha(0.0f);
        link.setOnClickListener(clickedText -> {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, WebActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        link.setBold(false);
        links.add(link);
        LinkBuilder builder = LinkBuilder.on(tvDesc);
        builder.addLinks(links);
        builder.build();
        etAccount.setText(LoginPrefs.getAccount());
        etPwd.setText(LoginPrefs.getPrefs().getString("password", ""));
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
        // Results other than RESULT_OK are ignored. Code 2, from SMS login, moves on to the
        // permission screen and closes this one; codes 1 and 3, 3 being the forgotten-password
        // flow, reload the saved account and password into the fields.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    navigateToPermission();
                    break;
                case 1:
                case 3:
                    etAccount.setText(LoginPrefs.getAccount());
                    etPwd.setText(LoginPrefs.getPrefs().getString("password", ""));
            }
        }
    }
}
