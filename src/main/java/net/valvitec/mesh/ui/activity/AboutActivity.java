/*
 * Fills the about screen with the app's version name plus the device manufacturer and SDK level,
 * then turns the agreement text into a clickable link that opens WebActivity. The views are looked
 * up after super.onCreate, which inflates the layout named by getLayoutId.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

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
		// If the package lookup fails, the stack trace is printed and the version view keeps its
		// layout text; the link setup below still runs.
		try
		{
			TextView versionTV = findViewById(R.id.tv_about_version);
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
			e.printStackTrace();
		}

		TextView tv_user_agreement_desc = findViewById(R.id.tv_about_desc);
		tv_user_agreement_desc.setText("<<用户协议和隐私政策>>");

		ArrayList<Link> items = new ArrayList<>();

		// LinkBuilder finds the link by its text, so this string must stay identical to the one
		// set on the TextView above, or nothing becomes clickable.
		Link policy = new Link("<<用户协议和隐私政策>>");
		policy.setTextColor(ContextCompat
				.getColor(this, R.color.blue));
		policy.setUnderlined(false);
		// Alpha 0 removes the press highlight, so a tap only fires the click listener.
		policy.setHighlightAlpha(0f);
		policy.setOnClickListener(v -> {
			Intent intent = new Intent();
			intent.setClass(AboutActivity.this,
					WebActivity.class);
			intent.putExtra("type",2);
			startActivity(intent);
		});
		policy.setBold(false);
		items.add(policy);


		LinkBuilder popup = LinkBuilder.on(tv_user_agreement_desc);
		popup.addLinks(items);
		popup.build();
	}

}
