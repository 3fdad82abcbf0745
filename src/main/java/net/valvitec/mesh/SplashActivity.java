/*
 * Shows the splash layout and, after two seconds, opens the login screen when no stored token
 * exists or the permission screen otherwise, then closes itself; if the soft-referenced Handler is
 * already cleared, this happens at once.
 */
package net.valvitec.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.activity.LoginActivity;
import net.valvitec.mesh.ui.activity.PermissionActivity;

public class SplashActivity extends BaseActivity {
    public SoftReference<Handler> handlerRef= new SoftReference<Handler>(new Handler());

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (handlerRef != null && handlerRef.get() != null) {
            handlerRef.get().postDelayed(() -> navigateToNextScreen(), 2000);
        }
        else {
            navigateToNextScreen();
        }
    }

    public final void navigateToNextScreen() {
        // The empty default sends a missing token down the same login path as an empty one.
        String token = UserTokenPrefs.getPrefs().getString("token", "");

        if(TextUtils.isEmpty(token)) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
        }
        // Finishing keeps back navigation from returning to the splash.
        finish();
    }

}
