/*
 * Connects SceneIconPopupWindow to its layout. It stores the two grids into the popup's fields and
 * wires the cancel and confirm views. Confirm closes the popup, and then, if a listener is set,
 * builds a new SceneIcon from the first selected background and the first selected icon and hands
 * it over. unbind clears these references and click listeners and may run only once.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneIcon;

public class SceneIconPopupWindow_ViewBinding implements Unbinder {
    public SceneIconPopupWindow target;

    public SceneIconPopupWindow_ViewBinding(SceneIconPopupWindow target, View source) {
        this.target = target;

        target.rvBgColors = Utils.findRequiredViewAsType(source, R.id.rv_pop_scene_icon_bg_colors, "field 'rvBgColors'", RecyclerView.class);
        target.rvIcons = Utils.findRequiredViewAsType(source, R.id.rv_pop_scene_icon_icons, "field 'rvIcons'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pop_scene_cancel, "method 'cancel'");
        this.cancelView = view;
        // DebouncingOnClickListener treats a burst of quick taps as one; cancel only closes the
        // popup and reports nothing.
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
                // The popup is closed before the result is built, whether or not a listener is
                // set.
                target.dismiss();
                if (target.listener != null) {
                    SceneIcon icon = new SceneIcon();
                    // Only the first flagged entry counts. With no background flagged, the result
                    // keeps the colors new SceneIcon() gives it, and the icon loop below behaves
                    // the same way for the icon string.
                    for (SceneIcon sceneIcon : target.bgAdapter.items) {
                        if (sceneIcon.isSelect()) {
                            icon.setBgColorStart(sceneIcon.getBgColorStart());
                            icon.setBgColorEnd(sceneIcon.getBgColorEnd());
                            break;
                        }
                    }
                    for (SceneIcon sceneIcon : target.iconAdapter.items) {
                        if (sceneIcon.isSelect()) {
                            icon.setIconStr(sceneIcon.getIconStr());
                            break;
                        }
                    }
                    target.listener.onIconSelected(icon);
                }
            }
        });
    }

    public View cancelView;
    public View sureView;

    @Override
    public void unbind() {
        SceneIconPopupWindow target = this.target;
        // Clearing target right after this check makes a second unbind throw instead of touching
        // already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBgColors = null;
        target.rvIcons = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
        sureView.setOnClickListener(null);
        this.sureView = null;
    }
}
