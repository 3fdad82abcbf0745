/*
 * Shows the devices of one room as a grid and lets the user open a device or switch it on and off.
 * onCreate builds the list presenter and the command sender and reads the hotel, room and
 * room-layout ids from the arguments. initViews wires the swipe refresh, the empty placeholder and
 * the grid. onResume asks the presenter for devices, which come back through setDevices,
 * hideLoading and refreshDevices. Item taps open the detail screen, action taps send a command and
 * update that cell, and onDestroy releases both presenters.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import app.device.control.DeviceCommandSender;
import app.device.control.DeviceListPresenter2;

import app.device.view.DeviceListView;
import app.device.view.CommandCallback;

import org.greenrobot.eventbus.EventBus;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.evententity.EventBusDownloadFirmware;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.DeviceDetailActivity;
import net.valvitec.mesh.ui.adapter.DeviceGridAdapter;
import net.valvitec.mesh.view.DefaultAddView;
import net.valvitec.mesh.view.DeviceActionButton;

public class DeviceListFragment extends BaseFragment implements DeviceListView, CommandCallback, DeviceGridAdapter.ItemActionListener {

    @BindView(R.id.srl_device_list_devices)
    public SwipeRefreshLayout srlDevices;

    @BindView(R.id.rv_device_list_devices)
    public RecyclerView rvDevices;

    @BindView(R.id.dav_device_list_add)
    public DefaultAddView davDeviceAdd;

    public DeviceGridAdapter deviceAdapter;

    /**
     * Each id stays -1 when the fragment has no arguments or the key is missing; getRoomLayoutId
     * reports -1 as null.
     */
    public int hotelId = -1;
    public int roomId = -1;
    public int roomLayoutId = -1;
    public boolean viewCreated = false;

    /**
     * Host callback for add and refresh requests and the source of getModeLightDevices; it may be
     * null, so every use checks it first.
     */
    public DeviceListListener listener;
    public DeviceListPresenter2 devicePresenter;
    public DeviceCommandSender switchPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void initViews(View view) {
        viewCreated = true;

        davDeviceAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_device_find, R.string.iot_device_find_go, () -> {
            if (listener != null) {
                listener.onAddRequested();
            }
        });

        srlDevices.setColorSchemeResources(R.color.select);
        // A pull to refresh notifies the host, reloads with the true flag (onResume passes false),
        // and posts a firmware download event on the EventBus.
        srlDevices.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefreshRequested();
            }

            devicePresenter.loadDevices(true);

            // 刷新固件
            EventBus.getDefault().post(new EventBusDownloadFirmware());
        });

        // 获取设备的宽高
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // 初始化adapter
        FragmentActivity activity = getActivity();
        deviceAdapter = new DeviceGridAdapter(activity, this);

        int width = point.x;
        // Converts the pixel width to dp, rounded to nearest: 1080 px at density 2.625 gives 411.4
        // + 0.5, truncated to 411.
        width = (int) (width / getActivity().getResources().getDisplayMetrics().density + 0.5f); //利用上下文得到密度，分配列

        // Allows about one column per 137 dp. For example, 411 dp divides evenly into 3 columns,
        // and 360 dp gives 2 with remainder 86, which the next line raises to 3. 600 dp gives 4
        // and stays 4, because only counts below 3 are bumped.
        int span = width / 137;
        int modeSpan = width % 137;
        span = (modeSpan != 0) && (span < 3) ? span + 1 : span; //自己取列数
        rvDevices.setLayoutManager(new GridLayoutManager(activity, span));
        rvDevices.setAdapter(deviceAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devicePresenter = new DeviceListPresenter2(this, this);
        switchPresenter = new DeviceCommandSender(this);

        // Bundle.getInt falls back to -1 for any absent key.
        if (getArguments() != null) {
            hotelId = getArguments().getInt("hotel_id", -1);
            roomId = getArguments().getInt("room_id", -1);
            roomLayoutId = getArguments().getInt("room_layout_id", -1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        devicePresenter.release();
        switchPresenter.dispose();
    }

    @Override
    public void onItemClick(int position) {
        try {
            Device device = deviceAdapter.items.get(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceDetailActivity.class);
            intent.putExtra("hotel_id", hotelId);
            intent.putExtra("room_id", roomId);
            intent.putExtra("device", device);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取设备列表
        devicePresenter.loadDevices(false);
    }

    @Override
    public void hideLoading() {
        // Stops the spinner only if a refresh is running.
        if(srlDevices.isRefreshing()) {
            srlDevices.setRefreshing(false);
        }
    }

    @Override
    public void setDevices(ArrayList<Device> devices) {
        // A null or empty list clears the grid and shows the add placeholder instead.
        if (devices == null || devices.isEmpty()) {
            deviceAdapter.clear();
            davDeviceAdd.setVisibility(View.VISIBLE);
            return;
        }

        davDeviceAdd.setVisibility(View.GONE);
        deviceAdapter.setItems(devices);
    }

    @Override
    public void refreshDevices() {
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public int getHotelId() {
        return hotelId;
    }

    @Override
    public Integer getRoomLayoutId() {
        // -1 means no layout was given, and it is reported as null.
        return roomLayoutId != -1 ? roomLayoutId : null;
    }

    @Override
    public int getRoomId() {
        return roomId;
    }

    @Override
    public void onActionClick(int position, DeviceActionButton dab) {
        try {
            Device device = deviceAdapter.items.get(position);
            if (device.getDeviceStatus().isStatusOn()) { // 当前是打开状态，点击即发送关闭指令
                boolean succeed = switchPresenter.sendCommand(device, 0, 0);
                if (succeed) {
                    device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), 0);
                    dab.setActionAnimation(false);
                    deviceAdapter.notifyItemChanged(position);
                }
            } else { // 当前是关闭状态，点击即发送开启指令
                boolean succeed = switchPresenter.sendCommand(device, 1, 0);
                if (succeed) {
                    device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), 1);
                    dab.setActionAnimation(true);
                    deviceAdapter.notifyItemChanged(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Device> getModeLightDevices() {
        // Falls back to a new empty list when no host listener is attached.
        return listener == null ? new ArrayList<>() : listener.getDevices();
    }

    @Override
    public List<Device> getDevices() {
        return deviceAdapter.items;
    }

    /**
     * Implemented by the host to receive add and refresh requests and to supply the devices
     * returned by getModeLightDevices.
     */
    public interface DeviceListListener {

        void onAddRequested();

        void onRefreshRequested();

        List<Device> getDevices();
    }
}
