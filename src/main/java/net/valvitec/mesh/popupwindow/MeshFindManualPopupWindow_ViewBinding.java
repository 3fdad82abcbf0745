/*
 * Stores the device RecyclerView into MeshFindManualPopupWindow and clears it again on unbind().
 * There are no click handlers to wire.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MeshFindManualPopupWindow_ViewBinding implements Unbinder {

    public MeshFindManualPopupWindow target;

    public MeshFindManualPopupWindow_ViewBinding(MeshFindManualPopupWindow target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_pop_mesh_find_manual_devices, "field 'rvDevices'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MeshFindManualPopupWindow target = this.target;
        // A second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevices = null;
    }
}
