/*
 * Account security screen whose click handlers live in its view binding; it only sets the title
 * and reacts to the forgot-password result.
 */
package net.valvitec.mesh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class AccountSafeActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_account_safe;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleResId(R.string.account_safe);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one the binding uses to start ForgetPwdActivity, so a successful
		// password reset sends the user to login.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			navigateToLogin();
		}
	}

}
