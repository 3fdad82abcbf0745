/*
 * Connects SceneImagePopupWindow to its layout by storing the image grid and attaching cancel and
 * confirm handlers. Confirm closes the popup and, if a listener is set and an item is selected,
 * reports the first selected image. Cancel only closes the popup. unbind drops all references and
 * listeners and throws if called twice.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneImage;

public class SceneImagePopupWindow_ViewBinding implements Unbinder {
    public SceneImagePopupWindow target;

    public SceneImagePopupWindow_ViewBinding(SceneImagePopupWindow target, View source) {
        this.target = target;

        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_pop_scene_images, "field 'rvImages'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pop_scene_cancel, "method 'cancel'");
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_scene_sure, "method 'sure'");
        this.sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Closing happens first and unconditionally, so confirming with nothing selected
                // just closes the popup without a callback.
                target.dismiss();

                if (target.listener != null) {
                    SceneImage image = null;
                    // Stops at the first selected item; that same object is handed on, so changes
                    // the listener makes to it show up in the adapter's list.
                    for (SceneImage sceneImage : target.adapter.items) {
                        if (sceneImage.isSelect()) {
                            image = sceneImage;
                            break;
                        }
                    }
                    if (image != null) {
                        target.listener.onImageSelected(image);
                    }
                }
            }
        });
    }

    public View cancelView;
    public View sureView;

    @Override
    public void unbind() {
        SceneImagePopupWindow target = this.target;
        // Nulling target right after the check makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImages = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
        sureView.setOnClickListener(null);
        this.sureView = null;
    }
}
