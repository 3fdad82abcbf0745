/*
 * Base activity for the app's screens. onCreate sets the subclass layout from getLayoutId, binds
 * views with ButterKnife, creates the progress dialog and a NetworkMonitor presenter, applies the
 * immersive status bar and makes an optional back button finish the activity. The loading, message
 * and login-navigation callbacks of the view interfaces are answered here, so presenters can drive
 * any subclass the same way. Subclasses tune the bar through isDarkFontEnabled and
 * isTransparentBar, which initImmersionBar reads on every call. The presenter is released in
 * onDestroy.
 */
package net.valvitec.mesh.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.device.control.NetworkMonitor;
import app.device.view.BaseView;
import app.device.view.NetworkView;
import app.mesh.core.mvp.view.ProgressView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import es.dmoral.toasty.Toasty;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.ProgressDialog;
import net.valvitec.mesh.ui.activity.LoginActivity;

public abstract class BaseActivity extends AppCompatActivity
        implements BaseView, NetworkView, ProgressView {
    /**
     * Created in onCreate with this activity as its view and released in onDestroy. onResume
     * requires it to be non-null when isPresenterRequired returns true.
     */
    public NetworkMonitor presenter;
    /**
     * Created in onCreate, so the null checks in the loading methods only matter for calls made
     * before that point.
     */
    public ProgressDialog progressDialog;

    /**
     * Layout resource set as the content view.
     */
    public abstract int getLayoutId();

    /**
     * Read only by onResume; returning false skips the presenter null check.
     */
    public boolean isPresenterRequired() {
        return true;
    }

    public boolean isDarkFontEnabled() {
        return true;
    }

    /**
     * When true, initImmersionBar turns on keyboard handling with adjust-resize, so the window
     * resizes for the soft keyboard.
     */
    public boolean isTransparentBar() {
        return false;
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back from the login
        // screen cannot return to an earlier screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void setProgressTitle(String title) {
        if (progressDialog != null) {
            progressDialog.showWithTitle(title);
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (progressDialog != null) {
            progressDialog.setOnDismissListener(listener);
        }
    }

    @Override
    public void showMessage(String message) {
        // Null messages are dropped silently. The int overloads below resolve a string resource
        // and then pass through the same check.
        if (message != null) {
            Toasty.normal(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String message) {
        if (message != null) {
            Toasty.normal(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(int stringRes) {
        showMessage(getString(stringRes));
    }

    public void showToast(int stringRes) {
        showToast(getString(stringRes));
    }

    @Override
    public void showToastRes(int stringRes) {
        // Any exception from the resource lookup or the toast, such as an unknown resource id, is
        // printed and swallowed.
        try {
            Toasty.normal(this, getString(stringRes), Toast.LENGTH_LONG).show();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        // ignore
    }

    public void setTitleText(String title){
        // The title view is optional in subclass layouts; if tv_title is absent or not a TextView,
        // the call does nothing.
        if(findViewById(R.id.tv_title) instanceof TextView) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
    }

    public void setTitleResId(int stringRes){
        if(findViewById(R.id.tv_title) instanceof TextView) {
            ((TextView) findViewById(R.id.tv_title)).setText(stringRes);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bar is applied again so its settings follow rotation and other configuration
        // changes.
        initImmersionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife binds views and before
        // findViewById looks up fl_bar_view and iv_back.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this, R.style.dialog);
        initImmersionBar();
        presenter = new NetworkMonitor(this);

        // A layout with an iv_back view gets a back button that simply finishes this activity.
        if(findViewById(R.id.iv_back) != null) {
            findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On EMUI 3.x the bar is initialised again on every resume, in addition to onCreate.
        if(OSUtils.isEMUI3_x()) {
            initImmersionBar();
        }

        if(isPresenterRequired()) {
            if(presenter == null) {
                throw new NullPointerException();
            }
        }
    }

    /**
     * 初始化沉浸式状态栏.
     */
    public final void initImmersionBar(){
        // Called from onCreate, onConfigurationChanged and, on EMUI 3.x, onResume. Each call
        // builds the configuration afresh and applies it with init. The method is final, so
        // subclasses change the look only through the boolean hooks.
        ImmersionBar bar = ImmersionBar.with(this);
        // If the layout has an fl_bar_view, it becomes the status-bar placeholder that takes the
        // bar's height.
        if(findViewById(R.id.fl_bar_view) != null){
            bar.statusBarView(R.id.fl_bar_view);
        }
        if(isTransparentBar()) {
            bar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if(isDarkFontEnabled()) {
            // Dark status-bar text at full strength; Flyme needs its own font-colour call.
            bar.statusBarDarkFont(true, 1f);
            bar.flymeOSStatusBarFontColor(R.color.black);
        }

        bar.navigationBarColor(R.color.white);
        bar.navigationBarDarkIcon(true, 0.2f);
        bar.init();

    }
}
