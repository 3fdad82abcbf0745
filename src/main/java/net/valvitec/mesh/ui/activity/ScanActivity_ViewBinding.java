/*
 * Binds ScanActivity's views: it fills the scanner and flash-button fields and sends clicks on the
 * flash button, through a debouncing listener, to flashLight(). unbind() clears both fields and
 * the listener and throws if it has already run.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import net.valvitec.mesh.R;

public class ScanActivity_ViewBinding implements Unbinder {
	public ScanActivity target;

	public View flashLightView;

	public ScanActivity_ViewBinding(final ScanActivity target, View source) {
		this.target = target;

		View view;
		target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview_scan, "field 'mZBarView'", ZBarView.class);
		// One view serves as both the ivFlashLight field and the click target, so it is looked up
		// once and cast to ImageView for the field.
		view = Utils.findRequiredView(source, R.id.iv_scan_flash_light, "field 'ivFlashLight' and method 'flashLight'");
		target.ivFlashLight = Utils.castView(view, R.id.iv_scan_flash_light, "field 'ivFlashLight'", ImageView.class);
		flashLightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.flashLight();
			}
		});
	}

	@Override
	public void unbind() {
		ScanActivity target = this.target;
		// The target is set to null just below, so a second unbind() throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mZBarView = null;
		target.ivFlashLight = null;

		// Clearing the listener stops the flash button from holding the activity after unbind.
		flashLightView.setOnClickListener(null);
		flashLightView = null;
	}
}
