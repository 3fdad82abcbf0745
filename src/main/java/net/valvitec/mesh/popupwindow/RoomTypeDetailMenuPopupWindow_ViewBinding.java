/*
 * Wires the scene entry of RoomTypeDetailMenuPopupWindow to a click handler and keeps the view so
 * unbind() can remove it. No popup fields are set.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDetailMenuPopupWindow_ViewBinding implements Unbinder {

    public RoomTypeDetailMenuPopupWindow target;

    public View viewSceneAdd;

    public RoomTypeDetailMenuPopupWindow_ViewBinding(final RoomTypeDetailMenuPopupWindow target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.ll_pop_room_type_detail_menu_scene_add, "method 'sceneAdd'");
        viewSceneAdd = view;
        // dismiss() is called before openSceneEdit. With no listener set, the tap only calls dismiss().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.openSceneEdit();
                }
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws here. No popup field needs clearing, so no local copy is kept.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewSceneAdd.setOnClickListener(null);
        viewSceneAdd = null;
    }
}
