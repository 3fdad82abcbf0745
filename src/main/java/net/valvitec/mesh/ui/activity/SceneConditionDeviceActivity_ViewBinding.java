/*
 * Connects SceneConditionDeviceActivity to its layout: the two text fields are assigned and the
 * device row, operation row and save button get debounced click handlers. The rows open the
 * activity's pickers only once their data is loaded, and save returns the selected device as the
 * result before finishing. unbind undoes the binding a single time and throws on a repeat call.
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

public class SceneConditionDeviceActivity_ViewBinding implements Unbinder {

    /**
     * Assigned in the constructor and nulled by unbind; null marks a released binding.
     */
    public SceneConditionDeviceActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    public View nameView;
    public View operationView;
    public View saveView;

    public SceneConditionDeviceActivity_ViewBinding(SceneConditionDeviceActivity target, View source) {
        this.target = target;
        // Fails if the id is absent or not a TextView; the quoted text labels the field in that
        // error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_device_name, "field 'tvName'", TextView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_device_operation, "field 'tvOperation'", TextView.class);

        nameView = Utils.findRequiredView(source, R.id.ll_scene_condition_device_name, "method 'pickerSceneDevice'");
        // DebouncingOnClickListener swallows rapid repeat taps, so a burst of taps acts once.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SceneConditionDeviceActivity activity = target;
                // No devices loaded yet, so a message replaces an empty picker.
                if (activity.sceneDevices == null || activity.sceneDevices.isEmpty()) {
                    target.showMessage("没有可选择的设备");
                    return;
                }
                // Keeps a repeated tap from showing the picker again while it is open.
                if (!activity.sceneDevicePicker.isShowing()) {
                    activity.sceneDevicePicker.show();
                }
            }
        });
        operationView = Utils.findRequiredView(source, R.id.ll_scene_condition_device_operation, "method 'pickerSceneOperation'");
        operationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SceneConditionDeviceActivity activity = target;
                if (activity.selectedDevice == null) {
                    target.showMessage("请先选择设备");
                    return;
                }
                // Empty until the chosen device's attributes arrive, or if they arrive empty.
                if (activity.deviceAttrsList == null || activity.deviceAttrsList.isEmpty()) {
                    target.showMessage("没有可选择的操作");
                    return;
                }
                if (!activity.attrsPicker.isShowing()) {
                    activity.attrsPicker.show();
                }
            }
        });

        saveView = Utils.findRequiredView(source, R.id.btn_scene_condition_device_save, "method 'save'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SceneConditionDeviceActivity activity = target;
                // Both a device and an operation for it are needed before saving.
                if (activity.selectedDevice == null) {
                    target.showMessage("请选择设备");
                    return;
                }
                if (activity.selectedDevice.getAttrsOperator() == null) {
                    target.showMessage("请选择操作");
                    return;
                }
                Intent data = new Intent();
                // Compiles only if SceneDevice is Parcelable or Serializable; the caller reads it
                // under "scene_device".
                data.putExtra("scene_device", activity.selectedDevice);
                target.setResult(Activity.RESULT_OK, data);
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        SceneConditionDeviceActivity target = this.target;
        // Repeat calls find target null and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvOperation = null;

        // Removing the listeners leaves the views with no handlers reaching the activity.
        nameView.setOnClickListener(null);
        nameView = null;
        operationView.setOnClickListener(null);
        operationView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
