/*
 * Lets the user pick a device of a room or room type as a scene condition, then an attribute,
 * operator and operation for it, stored on that device. onCreate sets up a device picker and an
 * attribute picker on the root view and asks the presenter for devices by room id, falling back to
 * room type id. onSceneDevicesLoaded fills the device picker; confirming a device passes a copy of
 * its attributes to the presenter. The lists delivered to onDeviceAttrsLoaded fill the attribute
 * picker, and confirming it writes a new DeviceAttrsOperator onto the selected device.
 */
package net.valvitec.mesh.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.content.ContextCompat;
import app.device.control.SceneDevicePresenter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;
import app.device.view.SceneDeviceView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.entity.DeviceAttrsOperation;
import net.valvitec.mesh.entity.DeviceAttrsOperator;
import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.ui.BaseActivity;

public class SceneConditionDeviceActivity extends BaseActivity implements HotelScopedView, HotelRoomIdsProvider, RoomTypeDetailView, SceneDeviceView {

    /**
     * One-level picker over sceneDevices, given data only by a non-empty device list.
     */
    public OptionsPickerView<SceneDevice> sceneDevicePicker;

    /**
     * Device confirmed in the first picker; null until then, and checked by the operation listener
     * and every binding click handler.
     */
    public SceneDevice selectedDevice;

    /**
     * Three-level picker of attribute, operator and operation, set in onDeviceAttrsLoaded.
     */
    public OptionsPickerView attrsPicker;

    /**
     * Same order as the device picker's rows, so the picked row index reads the matching device.
     */
    public List<SceneDevice> sceneDevices = new ArrayList<>();
    /**
     * Mirrors the first level of attrsPicker; the first picked index reads from it.
     */
    public List<DeviceAttrs> deviceAttrsList = new ArrayList<>();

    /**
     * Built in onCreate with this activity as its view; disposed through its disposables in
     * onDestroy.
     */
    public SceneDevicePresenter presenter;

    @BindView(R.id.tv_scene_condition_device_name) public TextView tvName;
    @BindView(R.id.tv_scene_condition_device_operation) public TextView tvOperation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_condition_device;
    }

    @Override
    public int getRoomId() {
        // Defaults to -1, meaning no room id.
        return getIntent().getIntExtra("room_id", -1);
    }

    @Override
    public int getRoomTypeId() {
        // Defaults to -1; consulted only without a room id.
        return getIntent().getIntExtra("room_type_id", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.condition_device);
        presenter = new SceneDevicePresenter(this);
        // Called on confirming the device picker; only options1 is used since that picker has one
        // level.
        OnOptionsSelectListener listener = (options1, option2, options3, v) -> {

            // Skips indices outside the list, such as options1 of 5 with five devices loaded (rows
            // 0 to 4).
            if (null != sceneDevices && options1 < sceneDevices.size() && options1 >= 0) {
                selectedDevice = sceneDevices.get(options1).get();
                tvName.setText(selectedDevice.getName());
                // Clears operation text left from a previous device until the new device's
                // operations arrive.
                tvOperation.setText("");

                // hand a copy of the device's attributes to the presenter to build the operation options
                List<DeviceAttrs> deviceAttrs = selectedDevice.getDeviceAttrs();
                // A fresh list over the same attribute objects, so the presenter task never
                // touches the device's own list.
                List<DeviceAttrs> attrsCopy = new ArrayList<>();
                if (deviceAttrs != null) {
                    attrsCopy.addAll(deviceAttrs);
                }
                // The copy goes through attachOperators and the result to sendFilteredAttrs.
                presenter.execute(() -> SceneDevicePresenter.attachOperators(attrsCopy),
                        result -> presenter.sendFilteredAttrs(result));
            }
        };

        // options picker (type 1) for the scene devices
        PickerOptions builder = new PickerOptions(1);
        builder.context = this;
        builder.optionsSelectListener = listener;
        builder.textContentConfirm = getString(R.string.sure);
        builder.textContentCancel = getString(R.string.cancel);
        builder.textContentTitle = "";
        builder.textColorTitle = Color.BLACK;
        builder.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        builder.textColorCancel = ContextCompat.getColor(this, R.color.select);
        builder.label1 = "";
        builder.label2 = "";
        builder.label3 = "";
        builder.isCenterLabel = true;
        builder.cyclic1 = false;
        builder.cyclic2 = false;
        builder.cyclic3 = false;
        builder.isDialog = false;
        // Each level opens on its first row.
        builder.option1 = 0;
        builder.option2 = 0;
        builder.option3 = 0;
        builder.cancelable = true;
        // isDialog is false, so the picker is placed inside this layout's v_root view.
        builder.decorView = (ViewGroup) findViewById(R.id.v_root);
        sceneDevicePicker = new OptionsPickerView<>(builder);

        // Called on confirming the attribute picker with attribute, operator and operation
        // indices.
        OnOptionsSelectListener pickerListener = (options1, options2, options3, v) -> {
            if (selectedDevice == null) {
                showMessage("请先选择设备");
                return;
            }
            // Each index is checked against its level; any out-of-range index leaves the choice
            // unchanged.
            if (deviceAttrsList != null && options1 < deviceAttrsList.size() && options1 >= 0) {
                DeviceAttrs attrs = deviceAttrsList.get(options1);
                // Operators and operations are taken from the attribute object, not from the lists
                // given to setPicker, so the two must share order.
                if (attrs.getOperators() != null && options2 < attrs.getOperators().size() && options2 >=0) {
                    DeviceAttrsOperator op = (DeviceAttrsOperator) attrs.getOperators().get(options2);
                    if (op.getOperations() != null && options3 < op.getOperations().size() && options3 >= 0) {
                        DeviceAttrsOperation operation = (DeviceAttrsOperation) op.getOperations().get(options3);
                        // An unnamed operation shows its value cast to long: a value of 3.0 shows
                        // "3" and 3.7 shows "3".
                        String text = attrs.getName() + " " + op.getName() + " " + (TextUtils.isEmpty(operation.getName()) ? String.valueOf((long) operation.getValue()) : operation.getName());
                        tvOperation.setText(text);
                        // Saves operator code, JSON key, attribute name and value on the device;
                        // save needs this set.
                        selectedDevice.setAttrsOperator(new DeviceAttrsOperator(op.getOperator(), attrs.getJsonKeyName(), attrs.getName(), operation.getValue()));
                    }
                }
            }
        };

        // options picker (type 1) for attribute / operator / operation
        PickerOptions pickerBuilder = new PickerOptions(1);
        pickerBuilder.context = this;
        pickerBuilder.optionsSelectListener = pickerListener;
        pickerBuilder.textContentConfirm = getString(R.string.sure);
        pickerBuilder.textContentCancel = getString(R.string.cancel);
        pickerBuilder.textContentTitle = "";
        pickerBuilder.textColorTitle = Color.BLACK;
        pickerBuilder.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        pickerBuilder.textColorCancel = ContextCompat.getColor(this, R.color.select);
        pickerBuilder.label1 = "";
        pickerBuilder.label2 = "";
        pickerBuilder.label3 = "";
        pickerBuilder.isCenterLabel = true;
        pickerBuilder.cyclic1 = false;
        pickerBuilder.cyclic2 = false;
        pickerBuilder.cyclic3 = false;
        pickerBuilder.isDialog = false;
        pickerBuilder.option1 = 0;
        pickerBuilder.option2 = 0;
        pickerBuilder.option3 = 0;
        pickerBuilder.cancelable = true;
        pickerBuilder.decorView = (ViewGroup) findViewById(R.id.v_root);
        attrsPicker = new OptionsPickerView<>(pickerBuilder);
        // Room id wins over room type id; with neither, nothing loads and a message appears. The
        // second argument here is false.
        if (getRoomId() != -1) {
            presenter.loadRoomDevices(getRoomId(), false);
        } else if (getRoomTypeId() != -1) {
            presenter.loadRoomTypeDevices(getRoomTypeId(), false);
        } else {
            showMessage("没有传入房间或房型ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions are disposed so they do not outlive the screen.
        presenter.disposables.dispose();
    }

    @Override
    public void onSceneDevicesLoaded(List<SceneDevice> sceneDeviceList) {
        // Null or empty input is ignored, keeping any earlier devices in the list and picker.
        if (sceneDeviceList != null && !sceneDeviceList.isEmpty()) {
            sceneDevices.clear();
            sceneDevices.addAll(sceneDeviceList);
            // Just the first level; the device picker has no dependent levels.
            sceneDevicePicker.setPicker(sceneDevices, null, null);
        }
    }

    @Override
    public int getHotelId() {
        // -1 when the hotel_id extra is missing.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public void onDeviceAttrsLoaded(List<DeviceAttrs> attrsList, List<List<DeviceAttrsOperator>> attrsOperator, List<List<List<DeviceAttrsOperation>>> operations) {
        // Cleared first, so when any list is null or empty deviceAttrsList stays empty and the
        // operation row will not open, though attrsPicker keeps its old data.
        deviceAttrsList.clear();
        if (attrsList != null && !attrsList.isEmpty() && attrsOperator != null && !attrsOperator.isEmpty() && operations != null && !operations.isEmpty()) {
            deviceAttrsList.addAll(attrsList);
            // Parallel lists: attrsOperator.get(i) holds operators of attribute i, and
            // operations.get(i).get(j) holds operations of its operator j.
            attrsPicker.setPicker(attrsList, attrsOperator, operations);
        }
    }
}
