package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.content.ContextCompat;
import app.device.control.SceneDevicePresenter;
import e.d.a.g.a_2;
import e.d.a.h.e_2;
import e.d.a.j.d_2;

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

/**
 * Screen for choosing one scene device and one attribute/operator/operation as a scene condition.
 * On save it returns the device as the "scene_device" extra with RESULT_OK. It loads devices
 * through the presenter with the flag false.
 */
public class SceneConditionDeviceActivity extends BaseActivity implements HotelScopedView, HotelRoomIdsProvider, RoomTypeDetailView, SceneDeviceView {

    public d_2<SceneDevice> sceneDevicePicker;

    public SceneDevice selectedDevice;

    public d_2 attrsPicker;

    public List<SceneDevice> sceneDevices = new ArrayList<>();
    public List<DeviceAttrs> deviceAttrsList = new ArrayList<>();

    public SceneDevicePresenter presenter;

    @BindView(R.id.tv_scene_condition_device_name) public TextView tvName;
    @BindView(R.id.tv_scene_condition_device_operation) public TextView tvOperation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_condition_device;
    }

    /**
     * Both ids default to -1 when the extra is absent, and onCreate treats -1 as "not supplied".
     */
    @Override
    public int getRoomId() {
        return getIntent().getIntExtra("room_id", -1);
    }

    @Override
    public int getRoomTypeId() {
        return getIntent().getIntExtra("room_type_id", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.condition_device);
        presenter = new SceneDevicePresenter(this);
        e_2 listener = (options1, option2, options3, v) -> {

            // The index comes from the picker, so it is range-checked. An out-of-range pick is
            // ignored and the current selection is kept.
            if (null != sceneDevices && options1 < sceneDevices.size() && options1 >= 0) {
                selectedDevice = sceneDevices.get(options1).get();
                tvName.setText(selectedDevice.getName());
                // A new device invalidates the operation text shown for the previous one.
                tvOperation.setText("");

                // hand a copy of the device's attributes to the presenter to build the operation options
                List<DeviceAttrs> deviceAttrs = selectedDevice.getDeviceAttrs();
                List<DeviceAttrs> attrsCopy = new ArrayList<>();
                if (deviceAttrs != null) {
                    attrsCopy.addAll(deviceAttrs);
                }
                presenter.execute(() -> SceneDevicePresenter.buildAttrsOptions(attrsCopy),
                        result -> presenter.deliverAttrsOptions(result));
            }
        };

        // options picker (type 1) for the scene devices
        a_2 builder = new a_2(1);
        builder.Q = this;
        builder.a = listener;
        net.valvitec.mesh.R = getString(R.string.sure);
        builder.S = getString(R.string.cancel);
        builder.T = "";
        builder.W = 0xFF000000;
        builder.U = ContextCompat.getColor(this, R.color.select);
        builder.V = ContextCompat.getColor(this, R.color.select);
        builder.g = "";
        builder.h = "";
        builder.i = "";
        builder.j0 = true;
        builder.p = false;
        builder.q = false;
        builder.r = false;
        builder.h0 = false;
        builder.j = 0;
        builder.k = 0;
        builder.l = 0;
        builder.i0 = true;
        builder.O = (ViewGroup) findViewById(R.id.v_root);
        sceneDevicePicker = new d_2<>(builder);

        e_2 pickerListener = (options1, options2, options3, v) -> {
            // The attribute list belongs to the selected device, so nothing can be resolved
            // without one.
            if (selectedDevice == null) {
                showMessage("请先选择设备");
                return;
            }
            // Levels are resolved from the chosen DeviceAttrs' own operators and operations. The
            // nested lists given to the picker must keep that same order, or the stored operator
            // will not match the row picked.
            if (deviceAttrsList != null && options1 < deviceAttrsList.size() && options1 >= 0) {
                DeviceAttrs attrs = deviceAttrsList.get(options1);
                if (attrs.getOperators() != null && options2 < attrs.getOperators().size() && options2 >=0) {
                    DeviceAttrsOperator op = (DeviceAttrsOperator) attrs.getOperators().get(options2);
                    if (op.getOperations() != null && options3 < op.getOperations().size() && options3 >= 0) {
                        DeviceAttrsOperation operation = (DeviceAttrsOperation) op.getOperations().get(options3);
                        // A nameless operation shows its value cast to long, dropping any fraction
                        // (25.7 shows as "25").
                        String text = attrs.getName() + " " + op.getName() + " " + (TextUtils.isEmpty(operation.getName()) ? String.valueOf((long) operation.getValue()) : operation.getName());
                        tvOperation.setText(text);
                        // The save button checks for this operator, so save is refused until a
                        // full triple is picked.
                        selectedDevice.setAttrsOperator(new DeviceAttrsOperator(op.getOperator(), attrs.getJsonKeyName(), attrs.getName(), operation.getValue()));
                    }
                }
            }
        };

        // options picker (type 1) for attribute / operator / operation
        a_2 pickerBuilder = new a_2(1);
        pickerBuilder.Q = this;
        pickerBuilder.a = pickerListener;
        net.valvitec.mesh.R = getString(R.string.sure);
        pickerBuilder.S = getString(R.string.cancel);
        pickerBuilder.T = "";
        pickerBuilder.W = 0xFF000000;
        pickerBuilder.U = ContextCompat.getColor(this, R.color.select);
        pickerBuilder.V = ContextCompat.getColor(this, R.color.select);
        pickerBuilder.g = "";
        pickerBuilder.h = "";
        pickerBuilder.i = "";
        pickerBuilder.j0 = true;
        pickerBuilder.p = false;
        pickerBuilder.q = false;
        pickerBuilder.r = false;
        pickerBuilder.h0 = false;
        pickerBuilder.j = 0;
        pickerBuilder.k = 0;
        pickerBuilder.l = 0;
        pickerBuilder.i0 = true;
        pickerBuilder.O = (ViewGroup) findViewById(R.id.v_root);
        attrsPicker = new d_2<>(pickerBuilder);
        // A room id takes precedence over a room type id. With neither supplied, both pickers stay
        // empty.
        if (getRoomId() != -1) {
            presenter.loadActionDevices(getRoomId(), false);
        } else if (getRoomTypeId() != -1) {
            presenter.loadConditionDevices(getRoomTypeId(), false);
        } else {
            showMessage("没有传入房间或房型ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's progress dialog is disposed so it does not outlive the screen.
        presenter.progressDialog.dispose();
    }

    @Override
    public void onSceneDevicesLoaded(List<SceneDevice> sceneDeviceList) {
        // A null or empty result is ignored, keeping any previously loaded devices.
        if (sceneDeviceList != null && !sceneDeviceList.isEmpty()) {
            sceneDevices.clear();
            sceneDevices.addAll(sceneDeviceList);
            // Devices fill a single column; the second and third levels are null.
            sceneDevicePicker.a(sceneDevices, null, null);
        }
    }

    @Override
    public int getHotelId() {
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public void onDeviceAttrsLoaded(List<DeviceAttrs> attrsList, List<List<DeviceAttrsOperator>> attrsOperator, List<List<List<DeviceAttrsOperation>>> operations) {
        // Cleared first, so an empty result leaves no operations from a previously selected
        // device.
        deviceAttrsList.clear();
        if (attrsList != null && !attrsList.isEmpty() && attrsOperator != null && !attrsOperator.isEmpty() && operations != null && !operations.isEmpty()) {
            deviceAttrsList.addAll(attrsList);
            // The picker receives the levels only when all three are non-empty.
            attrsPicker.a(attrsList, attrsOperator, operations);
        }
    }
}
