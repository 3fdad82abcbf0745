/*
 * Lets the user configure one preset device of a room type in one of two modes chosen by
 * canPointToBridge: picking the bridge device it points to, or editing a list of pins, each bound
 * to one device and linked to several others. onCreate finds the preset inside the room type,
 * builds two option pickers and a chooser popup, and asks listPresenter for the data the chosen
 * mode needs. The show callbacks copy each result into the candidate list that the matching picker
 * listener indexes by row. selectedPinIndex is shared by the click handlers and the picker and
 * popup callbacks, so a click must set it before its picker or popup answers. save() turns the
 * edited state into one request and sends it.
 */
package net.valvitec.mesh.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.http.RetrofitClient;
import app.device.control.ResponseSubscriber;
import app.device.control.RoomDeviceListPresenter;
import app.device.control.ScenePresenter;
import app.util.AppUtils;
import app.device.view.RoomTypeDeviceLinkDataView;
import app.device.view.RoomTypeDeviceLinkView;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.popupwindow.RoomTypeDeviceLinkChoosePopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.RoomTypeDeviceLinkPinAdapter;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.request.roomtype.RoomTypeTemplateRequest;

public class RoomTypeDeviceLinkActivity extends BaseActivity
        implements RoomTypeDeviceLinkView, RoomTypeDeviceLinkDataView, RoomTypeDeviceLinkPinAdapter.PinActionListener,
        RoomTypeDeviceLinkChoosePopupWindow.ChooseCallback {

    @BindView(R.id.fl_room_type_device_link_bridge)
    public View vBridge;
    @BindView(R.id.tv_room_type_device_link_bridge)
    public TextView tvBridge;
    @BindView(R.id.rv_room_type_device_link_pin)
    public RecyclerView rvPin;

    public RoomDeviceListPresenter listPresenter;
    public ScenePresenter saver;

    public RoomType roomType;
    public PresetDevice presetDevice;
    /**
     * Rows of the bridge picker; the bridge listener reads the chosen row from this list by index,
     * so it must hold the same items in the same order as the picker.
     */
    public List<PresetDevice> bridgeDevices = new ArrayList<>();
    /**
     * Devices a pin may be linked to, filled by showLinkCandidates and handed to
     * buildLinkableDevices by onLinkClick.
     */
    public List<PresetDevice> linkCandidates = new ArrayList<>();
    /**
     * Rows of the pin picker, refilled by showPresetDevices each time it opens the picker; the pin
     * listener maps the chosen row back through this list.
     */
    public List<PresetDevice> pinCandidates = new ArrayList<>();
    public RoomTypeDeviceLinkPinAdapter pinAdapter;

    /**
     * Pin row last clicked; the pin picker listener and onDevicesSelected both write to this row,
     * after checking it against the adapter's item count.
     */
    public int selectedPinIndex;

    public com.bigkoo.pickerview.view.OptionsPickerView<PresetDevice> bridgePicker;
    public com.bigkoo.pickerview.view.OptionsPickerView<PresetDevice> pinPicker;
    public RoomTypeDeviceLinkChoosePopupWindow choosePopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listPresenter = new RoomDeviceListPresenter(this, this);

        saver = new ScenePresenter(this);

        roomType = getIntent().getParcelableExtra("room_type");
        // The intent's preset is used only for its id, and the matching entry inside roomType is
        // kept, so edits made here change the object the room type holds. If there is no match, or
        // device.get() is null, presetDevice stays null: the screen falls into pin mode and
        // getEquipmentsId returns -1.
        PresetDevice device = getIntent().getParcelableExtra("preset_device");
        if (device != null && device.get() != null && roomType != null && roomType.getPresetDevices() != null) {
            for (PresetDevice rd : roomType.getPresetDevices()) {
                if (rd.getId() != null && rd.getId().equals(device.getId())) {
                    presetDevice = rd;
                    break;
                }
            }
        }

        // Stores the chosen row's id as the parent and its name for display, but a row with a null
        // or zero id stores an empty name. Example: picking row 1 with id 15 sets parent 15 and
        // shows that row's name; a row with id 0 sets parent 0 and blank text.
        OnOptionsSelectListener bridgeListener = (options1, options2, options3, v) -> {
            if (presetDevice != null && bridgeDevices != null && options1 < bridgeDevices.size() && options1 >= 0) {
                PresetDevice rd = bridgeDevices.get(options1);
                presetDevice.setParentEquipmentsId(rd.getId());
                presetDevice.setParentEquipmentsName(rd.getId() == null || rd.getId() == 0 ? "" : rd.getName());
                tvBridge.setText(presetDevice.getParentEquipmentsName());
            }
        };
        // Single-column picker laid over the v_root view rather than shown as a dialog; it starts
        // on the first row, does not wrap around and can be dismissed.
        com.bigkoo.pickerview.configure.PickerOptions bridgeOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
        bridgeOptions.context = this;
        bridgeOptions.optionsSelectListener = bridgeListener;
        bridgeOptions.textContentConfirm = getString(R.string.sure);
        bridgeOptions.textContentCancel = getString(R.string.cancel);
        bridgeOptions.textContentTitle = "选择" + getString(R.string.device_bridge);
        bridgeOptions.textColorTitle = Color.BLACK;
        bridgeOptions.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        bridgeOptions.textColorCancel = ContextCompat.getColor(this, R.color.text_color_hint);
        bridgeOptions.label1 = "";
        bridgeOptions.label2 = "";
        bridgeOptions.label3 = "";
        bridgeOptions.isCenterLabel = true;
        bridgeOptions.cyclic1 = false;
        bridgeOptions.cyclic2 = false;
        bridgeOptions.cyclic3 = false;
        bridgeOptions.isDialog = false;
        bridgeOptions.option1 = 0;
        bridgeOptions.option2 = 0;
        bridgeOptions.option3 = 0;
        bridgeOptions.cancelable = true;
        bridgeOptions.decorView = (ViewGroup) findViewById(R.id.v_root);
        bridgePicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(bridgeOptions);

        // Binds the pin at selectedPinIndex to the chosen device and clears that pin's links; a
        // null or zero id stores a null name. Only that row is redrawn.
        OnOptionsSelectListener pinListener = (options1, options2, options3, v) -> {
            if (pinCandidates != null && options1 < pinCandidates.size() && options1 >= 0 && selectedPinIndex >= 0
                    && selectedPinIndex < pinAdapter.getItemCount()) {
                PresetDevice pd = pinCandidates.get(options1);
                pinAdapter.getItem(selectedPinIndex).setBindEquipmentsId(pd.getId());
                pinAdapter.getItem(selectedPinIndex)
                        .setName(pd.getId() == null || pd.getId() == 0 ? null : pd.getName());
                pinAdapter.getItem(selectedPinIndex).setLinks(new ArrayList<>());
                pinAdapter.notifyItemChanged(selectedPinIndex);
            }
        };
        // Set up like the bridge picker, differing only in title and listener.
        com.bigkoo.pickerview.configure.PickerOptions pinOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
        pinOptions.context = this;
        pinOptions.optionsSelectListener = pinListener;
        pinOptions.textContentConfirm = getString(R.string.sure);
        pinOptions.textContentCancel = getString(R.string.cancel);
        pinOptions.textContentTitle = "选择" + getString(R.string.device_pin);
        pinOptions.textColorTitle = Color.BLACK;
        pinOptions.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        pinOptions.textColorCancel = ContextCompat.getColor(this, R.color.text_color_hint);
        pinOptions.label1 = "";
        pinOptions.label2 = "";
        pinOptions.label3 = "";
        pinOptions.isCenterLabel = true;
        pinOptions.cyclic1 = false;
        pinOptions.cyclic2 = false;
        pinOptions.cyclic3 = false;
        pinOptions.isDialog = false;
        pinOptions.option1 = 0;
        pinOptions.option2 = 0;
        pinOptions.option3 = 0;
        pinOptions.cancelable = true;
        pinOptions.decorView = (ViewGroup) findViewById(R.id.v_root);
        pinPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(pinOptions);

        choosePopup = new RoomTypeDeviceLinkChoosePopupWindow(this, this);

        if (presetDevice != null) {
            setTitleText(presetDevice.getName());
        }
        // Bridge mode shows only the bridge row and loads bridge candidates for the room. Pin mode
        // shows only the pin list, then loads the preset's pins and, in a separate request, the
        // room's devices as pin candidates.
        if (canPointToBridge()) {
            vBridge.setVisibility(View.VISIBLE);
            rvPin.setVisibility(View.GONE);

            tvBridge.setText(presetDevice != null ? presetDevice.getParentEquipmentsName() : "");

            // Fields are copied to locals so the lambdas capture the values as they are at this
            // point.
            RoomDeviceListPresenter presenter = listPresenter;
            RoomType room = roomType;
            if (room != null) {
                presenter.execute(() -> presenter.buildBridgeDeviceList(room),
                        result -> presenter.showBridgeDevices(result));
            }
        } else {
            vBridge.setVisibility(View.GONE);
            rvPin.setVisibility(View.VISIBLE);

            // The pin adapter is created only in pin mode, and getPins and the pin callbacks read
            // it.
            pinAdapter = new RoomTypeDeviceLinkPinAdapter(this, this);
            rvPin.setLayoutManager(new LinearLayoutManager(RoomTypeDeviceLinkActivity.this, LinearLayoutManager.VERTICAL, false));
            rvPin.addItemDecoration(AppUtils.createHorizontalDividerWithSize(RoomTypeDeviceLinkActivity.this, 8));
            rvPin.setAdapter(pinAdapter);

            RoomDeviceListPresenter presenter = listPresenter;
            RoomType room = roomType;
            PresetDevice current = presetDevice;
            if (room != null && current != null) {
                presenter.execute(() -> RoomDeviceListPresenter.resolvePins(current, room),
                        result -> presenter.showPins(result));
            }
            if (room != null && room.getPresetDevices() != null) {
                presenter.execute(() -> RoomDeviceListPresenter.buildRoomDeviceList(room),
                        result -> presenter.showPinCandidates(result));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listPresenter.disposables.dispose();
        saver.disposables.dispose();
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public int getHotelId() {
        // Hotel id from the intent, -1 when the extra is missing; save passes it to the API as a
        // string.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_type_device_link;
    }

    @Override
    public int getEquipmentsId() {
        // -1 when no preset was resolved or it has no id.
        return presetDevice != null && presetDevice.getId() != null ? presetDevice.getId() : -1;
    }

    @Override
    public List<IotDevicePin> getPins() {
        // Returns the adapter's own list, so the changes made by the pickers and the popup are
        // what save reads.
        return pinAdapter.items;
    }

    @Override
    public boolean canPointToBridge() {
        // Bridge mode only when the flag is exactly 1; null or any other value selects pin mode.
        return presetDevice != null && presetDevice.getIsCanPointToBridge() != null
                && presetDevice.getIsCanPointToBridge() == 1;
    }

    @Override
    public int getParentEquipmentsId() {
        // 0 stands for no bridge set.
        return presetDevice != null && presetDevice.getParentEquipmentsId() != null
                ? presetDevice.getParentEquipmentsId()
                : 0;
    }

    @Override
    public void showBridgeDevices(List<PresetDevice> options) {
        // A null result keeps the previous rows; otherwise the list is replaced and fed to the
        // picker as one column.
        if (options != null) {
            bridgeDevices.clear();
            bridgeDevices.addAll(options);

            bridgePicker.setPicker(bridgeDevices, null, null);
        }
    }

    @Override
    public void showPins(List<IotDevicePin> pins) {
        pinAdapter.setItems(pins);
    }

    @Override
    public void showLinkableDevices(List<PresetDevice> devices) {
        // A non-empty result replaces the popup's items and opens the popup if it is closed; an
        // empty or null result only shows a toast.
        if (devices != null && !devices.isEmpty()) {
            choosePopup.adapter.setItems(devices);

            if (!choosePopup.isShowing()) {
                choosePopup.showPopupWindow();
            }
        } else {
            showToast("没有可联动设备");
        }
    }

    @Override
    public void onIndexClick(int index) {
        // A click that arrives before the picker exists is ignored.
        if (pinPicker == null) {
            return;
        }
        // Stored before the candidates are requested, so the picker listener knows which row to
        // update when the user picks.
        selectedPinIndex = index;
        RoomDeviceListPresenter presenter = listPresenter;
        PresetDevice current = presetDevice;
        RoomType room = roomType;
        if (current != null && room != null && room.getPresetDevices() != null) {
            presenter.execute(() -> presenter.buildPinCandidates(current, room),
                    result -> presenter.showRoomDevices(result));
        }
    }

    @Override
    public void showPresetDevices(List<PresetDevice> options) {
        // The candidates are copied first so that a row index in the listener maps to the same
        // device, then the picker opens; an empty or null list only shows a toast.
        if (options != null && !options.isEmpty()) {
            pinCandidates.clear();
            pinCandidates.addAll(options);

            pinPicker.setPicker(options, null, null);
            pinPicker.show();
        } else {
            showToast("没有可选择的预置设备");
        }
    }

    @Override
    public void showLinkCandidates(List<PresetDevice> candidates) {
        // A null result keeps the previous candidates.
        if (candidates != null) {
            linkCandidates.clear();
            linkCandidates.addAll(candidates);
        }
    }

    @Override
    public void onLinkClick(int index) {
        // Linking is blocked only when canLink is explicitly false; a missing preset or a null
        // flag allows it.
        if (presetDevice == null || presetDevice.getCanLink() == null || presetDevice.getCanLink()) {
            selectedPinIndex = index;
            RoomDeviceListPresenter presenter = listPresenter;
            IotDevicePin pin = getPins().get(index);
            // These are the candidates last delivered to showLinkCandidates and may still be
            // empty.
            List<PresetDevice> candidates = linkCandidates;
            if (pin != null && candidates != null) {
                presenter.execute(() -> RoomDeviceListPresenter.buildLinkableDevices(candidates, pin),
                        result -> presenter.showLinkableDevices(result));
            }
        } else {
            showToast("该设备不能联动");
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDevicesSelected(List<PresetDevice> devices) {
        // The chosen devices replace the pin's links entirely, in the order given, and each link
        // takes the device's name, icon url and id. Example: picking devices 4 and 9 for a pin
        // that had three links leaves it with two links, to 4 and 9.
        if (selectedPinIndex >= 0 && selectedPinIndex < pinAdapter.getItemCount()) {
            IotDevicePin pinConfig = pinAdapter.getItem(selectedPinIndex);

            List<IotDeviceLink> links = new ArrayList<>();
            for (PresetDevice device : devices) {
                IotDeviceLink link = new IotDeviceLink();
                link.setIotDevicePinName(device.getName());
                link.setIotDeviceIconUrl(device.getIconUrl());
                link.setLinkEquipmentId(device.getId());
                links.add(link);
            }

            pinConfig.setLinks(links);
            pinAdapter.notifyItemChanged(selectedPinIndex);
        }
    }

    /* 绑定
     * @Bridge 点击绑定桥节点
     * @Save 点击保存设备联动/桥节点配置
     */

    @OnClick(R.id.fl_room_type_device_link_bridge)
    public void bridge() {
        // Opens the bridge picker only when candidates are loaded and the picker is not already
        // open.
        if (bridgeDevices.isEmpty()) {
            showToast("没有找到桥节点");
        } else {
            if (!bridgePicker.isShowing()) {
                bridgePicker.show();
            }
        }
    }

    @OnClick(R.id.tv_room_type_device_link_save)
    public void save() {
        // Bridge mode sends only the equipment id and the parent id. Otherwise each pin is copied
        // into a new object that carries only its id, iotpinsId, bound device id and joined link
        // ids, and that list is sent; the list is empty when there are no pins.
        RoomTypeTemplateRequest request = new RoomTypeTemplateRequest();
        request.setEquipmentsId(saver.view.getEquipmentsId());
        if (saver.view.canPointToBridge()) {
            request.setParentEquipmentsId(saver.view.getParentEquipmentsId());
        } else {
            ArrayList<IotDevicePin> pins = new ArrayList<>();
            if (saver.view.getPins() != null) {
                for (IotDevicePin pin : saver.view.getPins()) {
                    IotDevicePin pinConfig = new IotDevicePin();
                    pinConfig.setId(pin.getId());
                    pinConfig.setIotpinsId(pin.getIotpinsId());
                    pinConfig.setBindEquipmentsId(pin.getBindEquipmentsId());
                    // Link ids are joined with commas in list order, so links to 3, 7 and 9 give
                    // "3,7,9"; a pin with null links sends no link ids.
                    if (pin.getLinks() != null) {
                        // 联动设备id以逗号拼接
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < pin.getLinks().size(); i++) {
                            if (i == 0) {
                                builder.append(pin.getLinks().get(i).getLinkEquipmentId());
                            } else {
                                builder.append(",");
                                builder.append(pin.getLinks().get(i).getLinkEquipmentId());
                            }
                        }
                        pinConfig.setLinkEquipmentId(builder.toString());
                    }
                    pins.add(pinConfig);
                }
            }
            request.setPresetDevicePins(pins);
        }
        // The call runs on the io scheduler, and its result reaches ResponseSubscriber on the main
        // thread; ResponseSubscriber receives saver twice, plus saver.view.
        saver.view.showLoading();
        RetrofitClient.getRetrofit().create(RoomTypeApi.class).save(String.valueOf(saver.view.getHotelId()), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(saver, saver, saver.view));
    }
}
