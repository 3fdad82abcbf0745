/*
 * Binds the account security layout: the forgot-password row starts ForgetPwdActivity for a
 * result, and the logout button clears the stored token before going to login. Both use debounced
 * listeners, and unbind removes them.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {

	public AccountSafeActivity target;

	public View forgetPwdView;
	public View logoutView;

	public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ll_account_safe_forget_pwd, "method 'forgetPwd'");
		forgetPwdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Request code 1 must match the check in AccountSafeActivity.onActivityResult,
				// which navigates to login on RESULT_OK.
				target.startActivityForResult(new Intent(target, ForgetPwdActivity.class), 1);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_account_safe_logout, "method 'logout'");
		logoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The stored token is overwritten before navigateToLogin runs, so the login screen starts
				// with the old token already gone.
				UserTokenPrefs.setToken("");
				target.navigateToLogin();
			}
		});
	}

	@Override
	public void unbind() {
		AccountSafeActivity target = this.target;
		// A second call to unbind throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		forgetPwdView.setOnClickListener(null);
		forgetPwdView = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
	}
}
