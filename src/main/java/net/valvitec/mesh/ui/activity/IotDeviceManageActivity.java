/*
 * Shows one room's IoT devices in a refreshable list, lets the user delete a device after
 * confirming, and opens the infrared remote control screen for devices that can learn. The list is
 * loaded through iotDevicePresenter on creation, on pull-to-refresh and after every success
 * callback, and arrives in showDevices, which also records the bridge device id. The row menu
 * works in two steps: onMenuClick stores selectedPosition and shows the popup, then onMenuSelected
 * reads that position and bridgeDevId to build the launch intent.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.control.DeviceChangeObserver;
import app.device.control.DevicePresenter;
import app.device.control.IotDevicePresenter;
import app.device.view.DeviceView;
import app.device.view.IotDeviceView;
import app.http.RetrofitClient;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.popupwindow.IotDeviceMenuPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.DeviceManageAdapter;
import net.valvitec.mesh.view.DefaultMsgView;
import net.valvitec.mesh.web.api.IotDeviceApi;

public class IotDeviceManageActivity extends BaseActivity implements IotDeviceView, DeviceView, DeviceManageAdapter.OnDeviceActionListener, IotDeviceMenuPopupWindow.Listener {
    @BindView(R.id.rv_iot_device_manage_devices)
    public RecyclerView rvDevices;
    @BindView(R.id.srl_iot_device_manage_devices)
    public SwipeRefreshLayout srlDevices;
    @BindView(R.id.dav_iot_device_manage_msg)
    public DefaultMsgView davDeviceMsg;

    public IotDevicePresenter iotDevicePresenter;
    public DevicePresenter deletePresenter;
    public DeviceManageAdapter adapter;
    public IotDeviceMenuPopupWindow menuPopup;

    /**
     * -1 means no row menu has been opened yet, and onMenuSelected rejects it.
     */
    public int selectedPosition = -1;
    /**
     * Id of the device with role 99 from a loaded list; it stays null until such a device is seen
     * and is only overwritten when another one is found.
     */
    public String bridgeDevId = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_iot_device_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.iot_device_manage);
        davDeviceMsg.setPlaceHolderText(R.drawable.place_holder_image_default, "Iot设备列表暂无设备");
        iotDevicePresenter = new IotDevicePresenter(this);
        deletePresenter = new DevicePresenter(this);
        new TextInputDialog(this, R.style.inputDialog);
        menuPopup = new IotDeviceMenuPopupWindow(this, this);

        srlDevices.setColorSchemeResources(R.color.select);
        srlDevices.setOnRefreshListener(() -> iotDevicePresenter.loadDevices());

        adapter = new DeviceManageAdapter(this, this);

        rvDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDevices.setAdapter(adapter);

        iotDevicePresenter.loadDevices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions held by both presenters once the screen is destroyed.
        iotDevicePresenter.disposables.dispose();
        deletePresenter.disposables.dispose();
    }

    @Override
    public void onSuccess() {
        // Every success callback reloads the whole list instead of patching the adapter.
        iotDevicePresenter.loadDevices();
    }

    public void onLoadFailed() {

    }

    @Override
    public void showDevices(ArrayList<IotDevice> devices) {
        // A null or empty result clears the adapter and shows the placeholder message view;
        // bridgeDevId keeps its previous value.
        if (devices == null || devices.isEmpty()) {
            adapter.clear();
            davDeviceMsg.setVisibility(View.VISIBLE);
        } else {
            davDeviceMsg.setVisibility(View.GONE);
            adapter.setItems(devices);
            // Only the first device with role 99 is taken; with roles 1, 99, 99 the id of the
            // second entry is kept.
            for (IotDevice iotDevice : devices) {
                // 找到桥接设备id
                if (iotDevice.getRole() == 99) {
                    bridgeDevId = iotDevice.getDevId();
                    break;
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        if (srlDevices.isRefreshing()) srlDevices.setRefreshing(false);
    }

    @Override
    public int getHotelId() {
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getRoomId() {
        return getIntent().getIntExtra("room_id", -1);
    }

    @Override
    public void onDeleteClick(int position) {
        // The device is read when the delete icon is tapped, so a reload while the dialog is open
        // does not change which device is deleted.
        IotDevice device = adapter.items.get(position);
        DeleteDialog dialog = new DeleteDialog(this, R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void cancel() {

            }
            @Override
            public void confirm() {
                DevicePresenter presenter = deletePresenter;
                String devId = device.getDevId();
                // Sends the delete with the hotel id as a string on the io scheduler and handles
                // the result on the main thread through DeviceChangeObserver.
                RetrofitClient.getRetrofit().create(IotDeviceApi.class)
                        .delete(String.valueOf(presenter.view.getHotelId()), devId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceChangeObserver(presenter, presenter, presenter.view));
            }
        };
        dialog.show();
    }

    @Override
    public void onMenuClick(View v, int position) {
        // Only devices whose isCanStudy flag is 1 get the menu; taps on other rows do nothing.
        if (adapter.items.get(position).getIsCanStudy() == 1) {
            selectedPosition = position;
            if (!menuPopup.isShowing()) menuPopup.showPopupWindow(v);
        }
    }

    @Override
    public void onMenuSelected(int menu) {
        // Without a bridge device id a message is shown and nothing is opened.
        if (TextUtils.isEmpty(bridgeDevId)) {
            showMessage("没有桥接点");
            return;
        }
        // The position is checked again because the list may have been reloaded after the menu
        // opened.
        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount()) return;
        IotDevice localDevice = adapter.getItem(selectedPosition);
        if (localDevice.getIsCanStudy() == 1) {
            Intent intent = new Intent();
            intent.putExtra("hotel_id", getHotelId());
            intent.putExtra("room_id", getRoomId());
            intent.putExtra("bridge_dev_id", bridgeDevId);
            intent.putExtra("iot_device", localDevice);
            // Only menu value 6 sets a target screen; for any other value the intent has no
            // component and is not started.
            if (menu == 6)
                intent.setClass(this, IotDeviceInfraredRemoteControlActivity.class);
            if (intent.getComponent() != null) startActivity(intent);
        }
    }
}
