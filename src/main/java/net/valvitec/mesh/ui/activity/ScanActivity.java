/*
 * Scans QR codes with a ZBarView and returns the first decoded text to the caller under
 * "scan_result" with RESULT_OK. The camera and scanning start in onStart and the camera stops in
 * onStop, so scanning runs only while the screen is visible. The flash button toggles the torch
 * and its icon using the flashOn flag, and brightness callbacks add or remove a dark-scene hint in
 * the scan box's tip.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.orhanobut.logger.Logger;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

	@BindView(R.id.zbarview_scan)
	public ZBarView mZBarView;

	@BindView(R.id.iv_scan_flash_light)
	public ImageView ivFlashLight;
	/**
	 * Starts false, so the first click turns the flashlight on; it must match the icon shown.
	 */
	public boolean flashOn;

	@Override
	public int getLayoutId() {
		return R.layout.activity_scan;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mZBarView.setDelegate(this);
		if (findViewById(R.id.iv_back) != null) {
			((ImageView) findViewById(R.id.iv_back)).setColorFilter(
					ContextCompat.getColor(this, R.color.white));
		}
		setTitleResId(R.string.scan);
	}

	@Override
	public void onDestroy() {
		// The scanner view is destroyed before the activity's own teardown.
		mZBarView.onDestroy();
		super.onDestroy();
	}

	public void flashLight() {
		if (flashOn) {
			// Switch the flashlight off
			mZBarView.closeFlashlight();
			ivFlashLight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flashlight_close));
			flashOn = false;
		} else {
			// Switch the flashlight on
			mZBarView.openFlashlight();
			ivFlashLight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flashlight_open));
			flashOn = true;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mZBarView.startCamera();
		mZBarView.startSpotAndShowRect();
	}

	@Override
	public void onStop() {
		mZBarView.stopCamera();
		super.onStop();
	}

	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
		String content = mZBarView.getScanBoxView().getTipText();
		// The hint starts with a newline, so it is appended as its own line and cut from that
		// point on; "Align code\n<hint>" becomes "Align code". The contains checks keep it from
		// being added twice.
		String tip = "\n" + getString(R.string.the_environment_is_too_dark_please_turn_on_the_flash);
		if (isDark) {
			if (!content.contains(tip)) {
				content = content + tip;
				mZBarView.getScanBoxView().setTipText(content);
			}
		} else {
			if (content.contains(tip)) {
				content = content.substring(0, content.indexOf(tip));
				mZBarView.getScanBoxView().setTipText(content);
			}
		}
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		try {
			Intent intent = new Intent();
			intent.putExtra("scan_result", result);
			setResult(RESULT_OK, intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "出现异常:" + e.getMessage() + "\r\n" +
					"扫描结果为：" + result, Toast.LENGTH_LONG).show();
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200);
			mZBarView.startSpot();
		}
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
		// A camera open failure is only logged; the screen stays open.
		Logger.d("打开相机出错");
	}

}
