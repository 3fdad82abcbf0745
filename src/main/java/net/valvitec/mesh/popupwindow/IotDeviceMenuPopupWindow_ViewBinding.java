/*
 * Binding created for IotDeviceMenuPopupWindow. It only assigns rvMenus, and it throws if the view
 * is missing or is not a RecyclerView.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class IotDeviceMenuPopupWindow_ViewBinding implements Unbinder {

    public IotDeviceMenuPopupWindow target;

    public IotDeviceMenuPopupWindow_ViewBinding(IotDeviceMenuPopupWindow target, View source) {
        this.target = target;

        target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_pop_iot_device_menu_menus, "field 'rvMenus'", RecyclerView.class);
    }

    /**
     * A second unbind throws. The first one clears rvMenus.
     */
    @Override
    public void unbind() {
        IotDeviceMenuPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMenus = null;
    }
}
