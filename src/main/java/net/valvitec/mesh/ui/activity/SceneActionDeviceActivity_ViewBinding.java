/*
 * Binds the two text fields of SceneActionDeviceActivity and attaches debounced click handlers to
 * the device row, the operation row and the save button. The rows open the activity's pickers only
 * when their data is ready, and save returns the selected device as the activity result. unbind
 * reverses all of this once and throws if called again.
 */
package net.valvitec.mesh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneActionDeviceActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the binding is already released.
     */
    public SceneActionDeviceActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    public View nameView;
    public View operationView;
    public View saveView;

    public SceneActionDeviceActivity_ViewBinding(SceneActionDeviceActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_scene_action_device_name, "field 'tvName'", TextView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_scene_action_device_operation, "field 'tvOperation'", TextView.class);

        nameView = Utils.findRequiredView(source, R.id.ll_scene_action_device_name, "method 'pickerSceneDevice'");
        // DebouncingOnClickListener drops rapid repeated taps, so one burst of taps acts once.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SceneActionDeviceActivity activity = target;
                // No device list has been loaded yet, so a message is shown instead of an empty
                // picker.
                if (activity.sceneDevices == null || activity.sceneDevices.isEmpty()) {
                    target.showMessage("没有可选择的设备");
                    return;
                }
                // The isShowing check keeps a second tap from showing the picker again while it is
                // open.
                if (!activity.sceneDevicePicker.isShowing()) {
                    activity.sceneDevicePicker.show();
                }
            }
        });
        operationView = Utils.findRequiredView(source, R.id.ll_scene_action_device_operation, "method 'pickerSceneOperation'");
        operationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SceneActionDeviceActivity activity = target;
                if (activity.selectedDevice == null) {
                    target.showMessage("请先选择设备");
                    return;
                }
                // deviceAttrsList stays empty until attributes for the chosen device arrive, or
                // when they arrive empty.
                if (activity.deviceAttrsList == null || activity.deviceAttrsList.isEmpty()) {
                    target.showMessage("没有可选择的操作");
                    return;
                }
                if (!activity.attrsPicker.isShowing()) {
                    activity.attrsPicker.show();
                }
            }
        });

        saveView = Utils.findRequiredView(source, R.id.btn_scene_action_device_save, "method 'save'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SceneActionDeviceActivity activity = target;
                // Saving needs both a device and an operation chosen for it.
                if (activity.selectedDevice == null) {
                    target.showMessage("请选择设备");
                    return;
                }
                if (activity.selectedDevice.getAttrsOperator() == null) {
                    target.showMessage("请选择操作");
                    return;
                }
                Intent data = new Intent();
                // This putExtra overload accepts SceneDevice only if it is Parcelable or
                // Serializable; the caller reads it back under "scene_device".
                data.putExtra("scene_device", activity.selectedDevice);
                target.setResult(Activity.RESULT_OK, data);
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        SceneActionDeviceActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvOperation = null;

        // Listeners are removed so the views no longer hold handlers that reach the activity.
        nameView.setOnClickListener(null);
        nameView = null;
        operationView.setOnClickListener(null);
        operationView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
