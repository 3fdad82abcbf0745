/*
 * Connects SceneMenuPopupWindow to its layout. It fills the title, entry and divider fields and
 * attaches click handlers to the run, enable and delete entries. Each handler closes the popup
 * first and then calls the matching OnMenuActionListener method if a listener is set. The three
 * clickable views are kept here so unbind can detach their listeners. unbind also nulls the
 * popup's fields and throws on a second call.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneMenuPopupWindow_ViewBinding implements Unbinder {
    public SceneMenuPopupWindow target;

    public SceneMenuPopupWindow_ViewBinding(SceneMenuPopupWindow target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pop_menu_room_name, "field 'tvName'", TextView.class);
        View view;
        // The run entry is both a field and a click target: it is found once, cast to TextView for
        // tvRun, and kept as runView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_pop_scene_menu_run, "field 'tvRun' and method 'run'");
        target.tvRun = Utils.castView(view, R.id.tv_pop_scene_menu_run, "field 'tvRun'", TextView.class);
        this.runView = view;
        // Debouncing treats a burst of quick taps as one, so a double tap does not run the action
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onRunClicked();
                }
            }
        });
        target.vRunDivider = Utils.findRequiredView(source, R.id.v_pop_scene_menu_run_divider, "field 'vRunDivider'");
        // Same pattern as run: one lookup serves as the tvEnable field that updateMenu relabels
        // and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_pop_scene_menu_enable, "field 'tvEnable' and method 'enable'");
        target.tvEnable = Utils.castView(view, R.id.tv_pop_scene_menu_enable, "field 'tvEnable'", TextView.class);
        this.enableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onEnableClicked();
                }
            }
        });
        target.vEnableDivider = Utils.findRequiredView(source, R.id.v_pop_scene_menu_enable_divider, "field 'vEnableDivider'");
        // Delete has no field on the popup and is kept only as deleteView so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_pop_scene_menu_delete, "method 'delete'");
        this.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onDeleteClicked();
                }
            }
        });
    }

    public View runView;
    public View enableView;
    public View deleteView;

    @Override
    public void unbind() {
        // Rejects a second unbind; detaching the click listeners below stops the views from
        // holding handlers that reference the popup.
        SceneMenuPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvRun = null;
        target.vRunDivider = null;
        target.tvEnable = null;
        target.vEnableDivider = null;
        runView.setOnClickListener(null);
        this.runView = null;
        enableView.setOnClickListener(null);
        this.enableView = null;
        deleteView.setOnClickListener(null);
        this.deleteView = null;
    }
}
