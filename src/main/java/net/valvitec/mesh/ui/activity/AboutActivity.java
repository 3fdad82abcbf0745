package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import e.m.a.a.a_2;
import e.m.a.a.b_2;

import java.util.ArrayList;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class AboutActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
			TextView versionTV = findViewById(R.id.tv_about_version);
			// Shows the versionName, then a CRLF line break, then the device manufacturer and API
			// level, for example "Version <versionName>" on one line and "<MANUFACTURER> 29" on
			// the next.
			versionTV.setText(
					"Version "
					+ getPackageManager().
					getPackageInfo
					(
							getApplicationContext().
									getPackageName(),
							0).
							versionName
					+ "\r\n"
					+ Build.MANUFACTURER
					+ " "
					+ Build.VERSION.SDK_INT
			);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The version lookup is the only call in the try. If it fails, the text view keeps its
			// layout text and the rest of onCreate still runs.
			e.printStackTrace();
		}

		TextView tv_user_agreement_desc = findViewById(R.id.tv_about_desc);
		tv_user_agreement_desc.setText("<<用户协议和隐私政策>>");

		ArrayList<a_2> items = new ArrayList<>();

		a_2 policy = new a_2("<<用户协议和隐私政策>>");
		policy.e = a.h.e.a_2
				.a(this, R.color.blue);
		policy.h = false;
		policy.g = 0f;
		policy.k = v -> {
			Intent intent = new Intent();
			intent.setClass(AboutActivity.this,
					WebActivity.class);
			// Starts WebActivity with the integer extra "type" set to 2.
			intent.putExtra("type",2);
			startActivity(intent);
		};
		policy.i = false;
		items.add(policy);


		b_2 popup = b_2.a(tv_user_agreement_desc);
		popup.a(items);
		popup.a();
	}

}
