/*
 * Binding that ButterKnife.bind creates for DeviceDetailMenuPopupWindow. It finds the five menu
 * rows in the popup's content view, sends each row's click to the matching handler method, and
 * keeps the views so that unbind can detach them again.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeviceDetailMenuPopupWindow_ViewBinding implements Unbinder {

    public DeviceDetailMenuPopupWindow target;

    public View copyView;

    public View editView;

    public View defaultView;

    public View logView;

    public View deleteView;

    /**
     * findRequiredView throws when an ID is missing from the layout, and its description names the
     * method that would have been bound. Each DebouncingOnClickListener shares a single enabled
     * flag with all the others, so after one click a second tap on any debounced view in the same
     * main-loop pass is ignored.
     */
    public DeviceDetailMenuPopupWindow_ViewBinding(final DeviceDetailMenuPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_pop_device_detail_copy_to_hotel, "method 'deviceCopy'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deviceCopy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_device_detail_edit, "method 'deviceEdit'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deviceEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_device_detail_default, "method 'deviceDefault'");
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deviceDefault();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_device_detail_log, "method 'deviceLog'");
        logView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deviceLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_device_detail_delete, "method 'deviceDelete'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deviceDelete();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws. Clearing each click listener stops the views from holding a
        // reference to the popup through their anonymous listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        copyView.setOnClickListener(null);
        copyView = null;
        editView.setOnClickListener(null);
        editView = null;
        defaultView.setOnClickListener(null);
        defaultView = null;
        logView.setOnClickListener(null);
        logView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
