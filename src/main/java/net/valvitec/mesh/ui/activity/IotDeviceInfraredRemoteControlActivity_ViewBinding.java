/*
 * Wires the infrared remote control screen's tab strip and view pager from the inflated layout
 * into the activity's fields, and unbind later nulls them so the views can be released. Both
 * lookups throw if the layout lacks the id or the view has another type.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.valvitec.mesh.R;

public class IotDeviceInfraredRemoteControlActivity_ViewBinding implements Unbinder {
    public IotDeviceInfraredRemoteControlActivity target;

    public IotDeviceInfraredRemoteControlActivity_ViewBinding(IotDeviceInfraredRemoteControlActivity target, View source) {
        this.target = target;

        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_iot_device_infrared_remote_control_title, "field 'tlTitle'", TabLayout.class);
        target.vpControls = Utils.findRequiredViewAsType(source, R.id.vp_iot_device_infrared_remote_controls, "field 'vpControls'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        IotDeviceInfraredRemoteControlActivity target = this.target;
        // A second unbind call throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTitle = null;
        target.vpControls = null;
    }
}
