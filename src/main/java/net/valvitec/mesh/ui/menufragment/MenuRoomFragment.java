/*
 * Drives the room screen. It shows the current hotel and room, gives one device-list tab per room
 * layout plus an "all" tab, lists mode devices in a horizontal strip, and points the device
 * WebSocket at the room's bridge device. The chosen hotel and room live in UserTokenPrefs, and
 * every loader reads its ids from there through this fragment's getHotelId and getRoomId.
 * Presenters are built in onCreate with this fragment as their view. They deliver results back
 * through setRoom, showRoomType, showDevices, showRoomLayouts and showModeList. onResume and
 * onHiddenChanged redraw the header and call refreshAll. The add and find flows start only once
 * both room and roomType have arrived.
 */
package net.valvitec.mesh.ui.menufragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.mesh.core.grant.GrantStorage;
import app.device.control.ConnectionController;
import app.device.control.DeviceCommandSender;
import app.device.control.DeviceModePresenter;
import app.device.control.DevicePresenter2;
import app.device.control.GrantLoader;
import app.device.control.DeviceReporter;
import app.device.control.IotDevicePresenter;
import app.device.control.NetworkMonitor;
import app.device.control.RoomInfoLoader;
import app.device.control.RoomLayoutObserver;
import app.device.control.RoomLayoutPresenter;
import app.device.control.RoomPresenter2;
import app.device.control.RoomTypeLoader;
import app.device.view.DeviceSourceView;
import app.device.view.CommandCallback;
import app.device.view.HotelSession;
import app.device.view.IotDeviceView;
import app.device.view.DeviceModeView;
import app.device.view.NetworkView;
import app.device.view.RoomDetailView;
import app.device.view.ConnectionView;
import app.device.view.RoomLayoutView;
import app.device.view.RoomTypeView;
import app.http.RetrofitClient;
import app.websocket.DeviceWebSocket;
import app.prefs.UserTokenPrefs;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import logging.LogUtils;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.MenuHotelDialog;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.evententity.EventBusMenuRoom;
import net.valvitec.mesh.popupwindow.RoomMenuPopupWindow;
import net.valvitec.mesh.ui.ImmersionFragment;
import net.valvitec.mesh.ui.activity.DeviceDetailActivity;
import net.valvitec.mesh.ui.activity.IotDeviceManageActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.MeshFindActivity;
import net.valvitec.mesh.ui.activity.RoomAddActivity;
import net.valvitec.mesh.ui.adapter.ModeDeviceAdapter;
import net.valvitec.mesh.ui.fragment.DeviceListFragment;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.api.RoomLayoutApi;

public class MenuRoomFragment extends ImmersionFragment implements RoomDetailView, RoomLayoutView,
    IotDeviceView, NetworkView,
    RoomTypeView, DeviceModeView, ConnectionView, DeviceSourceView, HotelSession, CommandCallback,
    RoomMenuPopupWindow.RoomMenuListener, MenuHotelDialog.Listener, ModeDeviceAdapter.ItemListener,
    DeviceListFragment.DeviceListListener {

    @BindView(R.id.rv_fragment_menu_room_mode_device)
    public RecyclerView rvModeDevice;
    @BindView(R.id.tl_fragment_menu_room_room_layout)
    public TabLayout tlRoomLayout;
    @BindView(R.id.vp_fragment_menu_room_layout)
    public ViewPager2 vpRoomLayout;
    @BindView(R.id.tv_fragment_menu_room_hotel_name)
    public TextView tvHotelName;
    @BindView(R.id.iv_fragment_menu_room_hotel_name)
    public ImageView ivHotelName;
    @BindView(R.id.tv_fragment_menu_room_hotel_no)
    public TextView tvHotelNo;
    @BindView(R.id.tv_fragment_menu_room_room_name)
    public TextView tvRoomName;

    /**
     * A single dialog instance, created in onCreate, is reused for every open; its listener is
     * this fragment.
     */
    public MenuHotelDialog hotelDialog;
    public RoomMenuPopupWindow roomMenuPopup;
    public RoomLayoutPagerAdapter layoutAdapter;
    public ModeDeviceAdapter modeDeviceAdapter;
    public RoomPresenter2 roomDetailPresenter;
    public RoomLayoutPresenter roomLayoutPresenter;
    public IotDevicePresenter iotDevicePresenter;
    public RoomTypeLoader tabPresenter;
    public DevicePresenter2 devicePresenter;
    public ConnectionController connectionController;
    public DeviceModePresenter modePresenter;
    public DeviceCommandSender commandSender;
    public GrantLoader hotelRoomPresenter;
    /**
     * Holds a DeviceReporter despite the field name; refreshAll resets its retryCount and asks it
     * to report devices.
     */
    public DeviceReporter deviceNetworkPresenter;
    /**
     * Holds a NetworkMonitor despite the field name; this code only creates it in onCreate and
     * releases it in onDestroy.
     */
    public NetworkMonitor deviceReporter;
    /**
     * Null until setRoom delivers the room details, and reset to null when another room is chosen;
     * the add and find flows refuse to start while it is null.
     */
    public Room room;
    public RoomType roomType;
    /**
     * The last list handed to showDevices, possibly null; it is passed on to MeshFindActivity as
     * is.
     */
    public ArrayList<IotDevice> iotDevices;

    @Override
    public int getHotelId() {
        return UserTokenPrefs.getHotelId();
    }

    @Override
    public int getRoomId() {
        return UserTokenPrefs.getRoomId();
    }

    @Override
    public void refreshDevices() {
        tabPresenter.loadRoomType(UserTokenPrefs.getRoomId());
        iotDevicePresenter.loadDevices();
    }

    /**
     * Reloads everything the screen shows for the current room. Each request runs on the io
     * scheduler and delivers on the main thread, because its observer ends in view updates.
     */
    public final void refreshAll() {
        // The layout list call is made here rather than inside the presenter. The presenter fills
        // two collaborator slots of the observer, and its view (this fragment) supplies the ids:
        // hotel id as a string, room id as an int.
        RetrofitClient.getRetrofit().create(RoomLayoutApi.class)
            .list(String.valueOf(roomLayoutPresenter.view.getHotelId()), roomLayoutPresenter.view.getRoomId())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RoomLayoutObserver(roomLayoutPresenter, roomLayoutPresenter, roomLayoutPresenter.view));
        RetrofitClient.getRetrofit().create(RoomApi.class)
            .info(String.valueOf(roomDetailPresenter.view.getHotelId()), roomDetailPresenter.view.getRoomId())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RoomInfoLoader(roomDetailPresenter, roomDetailPresenter, roomDetailPresenter.view));
        tabPresenter.loadRoomType(UserTokenPrefs.getRoomId());
        iotDevicePresenter.loadDevices();
        modePresenter.loadModeList();
        // Sets the retry counter back to zero before reportDevices starts a new report for this
        // refresh.
        deviceNetworkPresenter.retryCount = 0;
        deviceNetworkPresenter.reportDevices();
    }

    public final void showHotelInfo() {
        // Missing hotel keys show as empty text rather than a stale value.
        tvHotelName.setText(UserTokenPrefs.getPrefs().getString("hotel_name", ""));
        tvHotelNo.setText(UserTokenPrefs.getPrefs().getString("hotel_no", ""));
        tvRoomName.setText(UserTokenPrefs.getRoomName());
    }

    @Override
    public void onRefreshRequested() {
        tabPresenter.loadRoomType(UserTokenPrefs.getRoomId());
        iotDevicePresenter.loadDevices();
    }

    @Override
    public void initViews(View view) {
        // Kept hidden until showModeList receives a non-empty list.
        rvModeDevice.setVisibility(View.GONE);
        // Created per view and stopped in onDestroyView, so it lives only while the view exists.
        connectionController = new ConnectionController(this);

        modeDeviceAdapter = new ModeDeviceAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvModeDevice.setLayoutManager(layoutManager);
        // Adds a 10-unit divider between the horizontal mode-device items.
        rvModeDevice.addItemDecoration(AppUtils.createVerticalDivider(getContext(), 10));
        rvModeDevice.setAdapter(modeDeviceAdapter);
        showHotelInfo();
    }

    @Override
    public void onRoomChosen(Hotel hotel, Room room) {
        // A partial choice is ignored and leaves the current hotel and room in place.
        if (hotel == null || room == null) {
            return;
        }
        // Prefs must be written before refreshAll, because every loader reads the ids from them.
        UserTokenPrefs.setHotelId(hotel.getId());
        UserTokenPrefs.setHotelName(hotel.getName());
        UserTokenPrefs.setHotelNo(hotel.getHotelNo());
        UserTokenPrefs.setRoomId(room.getId());
        UserTokenPrefs.setRoomName(room.getName());
        // Drops the previous room's details so the add and find flows cannot use them before the
        // new room's info arrives.
        this.room = null;
        this.roomType = null;
        showHotelInfo();
        refreshAll();
        hotelRoomPresenter.requestGrants(hotel.getId());
    }

    /**
     * Maps popup positions to actions: 0 adds devices, 1 searches existing ones, 2 opens IoT
     * device management, and 4 opens room adding. Position 3 and any other value do nothing.
     * Exceptions are printed and swallowed.
     */
    @Override
    public void onMenuItemSelected(int position) {
        try {
            switch (position) {
                case 0:
                    onAddRequested();
                    break;
                case 1:
                    if (room == null) {
                        showToast("没有获取到房间详情，请重进该页面再试");
                        return;
                    }
                    if (roomType == null) {
                        showToast("没有获取到模板和布局，请重进该页面再试");
                        return;
                    }
                    // Turned off before leaving the screen; onResume turns it back on.
                    connectionController.enabled = false;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MeshFindActivity.class);
                    // false selects the search-existing mode of MeshFindActivity; onAddRequested
                    // passes true.
                    intent.putExtra("mesh_search_type_is_add", false);
                    intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
                    intent.putExtra("room", room);
                    intent.putExtra("room_type", roomType);
                    intent.putParcelableArrayListExtra("iot_devices", iotDevices);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent();
                    intent.setClass(getActivity(), IotDeviceManageActivity.class);
                    intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
                    intent.putExtra("room_id", UserTokenPrefs.getRoomId());
                    startActivity(intent);
                    break;
                case 4:
                    // Room adding needs the "f8_2" grant for the current hotel; without it only a
                    // toast is shown.
                    if (!GrantStorage.hasGrant(UserTokenPrefs.getHotelId(), "f8_2")) {
                        showToast(R.string.not_grant);
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(getActivity(), RoomAddActivity.class);
                    intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
                    intent.putExtra("room_id", UserTokenPrefs.getRoomId());
                    startActivity(intent);
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSwitchClick(final int position) {
        Device device = modeDeviceAdapter.items.get(position);
        if (device.getDeviceStatus().isStatusOn()) {
            if (commandSender.sendCommand(device, 0, 0)) {
                device.getDeviceStatus().setOn(0);
            }
        }
        else {
            if (commandSender.sendCommand(device, 1, 0)) {
                device.getDeviceStatus().setOn(1);
            }
        }
    }

    @Override
    public void onItemLongClick(final int position) {
        try {
            Device device = modeDeviceAdapter.items.get(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceDetailActivity.class);
            intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
            intent.putExtra("room_id", UserTokenPrefs.getRoomId());
            intent.putExtra("device", device);
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishRefresh() {
        iotDevicePresenter.loadDevices();
        modePresenter.loadModeList();
        if (layoutAdapter != null) {
            for (DeviceListFragment fragment : layoutAdapter.fragments) {
                if (fragment.viewCreated) {
                    fragment.devicePresenter.view.hideLoading();
                }
            }
        }
    }

    /**
     * Resets both ids to -1 and restarts MenuActivity in a cleared task. It finishes the current
     * activity only if the fragment is still attached.
     */
    public void returnToMenu() {
        UserTokenPrefs.setHotelId(-1);
        UserTokenPrefs.setRoomId(-1);
        Intent intent = new Intent(getActivity(), MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_room;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devicePresenter = new DevicePresenter2(this);
        roomLayoutPresenter = new RoomLayoutPresenter(this);
        roomDetailPresenter = new RoomPresenter2(this);
        tabPresenter = new RoomTypeLoader(this);
        iotDevicePresenter = new IotDevicePresenter(this);
        modePresenter = new DeviceModePresenter(this);
        commandSender = new DeviceCommandSender(this);
        deviceNetworkPresenter = new DeviceReporter(getContext(), this);
        hotelRoomPresenter = new GrantLoader(this);
        deviceReporter = new NetworkMonitor(this);

        hotelDialog = new MenuHotelDialog();
        hotelDialog.listener = this;

        roomMenuPopup = new RoomMenuPopupWindow(getContext(), this);
    }

    /**
     * Tapping the row, the arrow or the hotel name all open the dialog, using the same add-or-show
     * rule as the other menu screen.
     */
    @OnClick({R.id.ll_fragment_menu_room_hotel, R.id.iv_fragment_menu_room_hotel_name,
        R.id.tv_fragment_menu_room_hotel_name})
    public void showMenuHotelDialog() {
        AppUtils.animateRotation(ivHotelName, true, -180.0F);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (getChildFragmentManager().findFragmentByTag("MenuHotelDialog") == null) {
            transaction.add(hotelDialog, "MenuHotelDialog");
        }
        else {
            transaction.show(hotelDialog);
        }
        transaction.commit();
    }

    @Override
    public void onAddRequested() {
        if (room == null) {
            showToast("没有获取到房间详情，请重进该页面再试");
            return;
        }
        if (roomType == null) {
            showToast("没有获取到模板和布局，请重进该页面再试");
            return;
        }
        connectionController.enabled = false;
        Intent intent = new Intent();
        intent.setClass(getActivity(), MeshFindActivity.class);
        intent.putExtra("mesh_search_type_is_add", true);
        intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
        intent.putExtra("room", room);
        intent.putExtra("room_type", roomType);
        intent.putParcelableArrayListExtra("iot_devices", iotDevices);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        devicePresenter.release();
        roomLayoutPresenter.disposables.dispose();
        roomDetailPresenter.disposables.dispose();
        tabPresenter.disposables.dispose();
        iotDevicePresenter.disposables.dispose();
        modePresenter.disposables.dispose();
        commandSender.release();
        deviceNetworkPresenter.disposables.dispose();
        deviceReporter.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        connectionController.stop();
        hotelRoomPresenter.disposables.dispose();
    }

    @Override
    public void onCancelled() {
        AppUtils.animateRotation(ivHotelName, false, -180.0F);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventBus.getDefault().post(new EventBusMenuRoom());
            showHotelInfo();
            refreshAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showHotelInfo();
        refreshAll();
        LogUtils.d("DeviceWebSocket_ deviceWebSocket.isConnect() " + DeviceWebSocket.connected);
        // Connects only when the shared static flag says no socket is connected, so an open
        // connection is not restarted.
        if (!DeviceWebSocket.connected) {
            connectionController.start();
            connectionController.deviceWebSocket.connect();
        }
        // Enabled whether or not a connection was started, undoing the disable done before
        // MeshFindActivity.
        connectionController.enabled = true;
        hotelRoomPresenter.requestGrants(UserTokenPrefs.getHotelId());
    }

    @Override
    public List<Device> getDevices() {
        // Returns the adapter's own list, so callers see and change the items it displays.
        return modeDeviceAdapter.items;
    }

    @Override
    public void showRoomLayouts(List<RoomLayout> layouts) {
        // A failed or empty response leaves the current tabs untouched.
        if (layouts == null) {
            return;
        }
        // Mutates the caller's list so that tab 0 is the "all" layout and each real layout shifts
        // right by one.
        layouts.add(0, new RoomLayout(getString(R.string.all)));
        // Each call builds a new adapter, so fragments from earlier calls are no longer reachable
        // through layoutAdapter.
        layoutAdapter = new RoomLayoutPagerAdapter(this, UserTokenPrefs.getHotelId(),
            UserTokenPrefs.getRoomId(), layouts);
        vpRoomLayout.setAdapter(layoutAdapter);
        //确保所有固定页面都预加载
        vpRoomLayout.setOffscreenPageLimit(layouts.size());
        //TabLayoutMediator 是协调 Tab 布局 和 ViewPager 或者 ViewPager2 关系的中介类，
        // 两个控件关联起来了
        TabLayoutMediator layoutMediator =
            new TabLayoutMediator(tlRoomLayout, vpRoomLayout, true,
                                  (tab, position) -> tab.setText(layouts.get(position).getName()));
        layoutMediator.attach();
    }

    @Override
    public void setRoom(Room room) {
        this.room = room;
    }

    @Override
    public void showRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    @Override
    public void showModeList(ArrayList<Device> devices) {
        // Null or empty lists hide the strip rather than showing an empty row.
        if (devices == null || devices.isEmpty()) {
            rvModeDevice.setVisibility(View.GONE);
        }
        else {
            rvModeDevice.setVisibility(View.VISIBLE);
            modeDeviceAdapter.setItems(devices);
        }
    }

    @Override
    public void showDevices(ArrayList<IotDevice> deviceList) {
        this.iotDevices = deviceList;
        //找出桥点
        List<IotDevice> bridgeIotDevices;
        if (deviceList == null) {
            bridgeIotDevices = new ArrayList<>();
        }
        else {
            bridgeIotDevices = new ArrayList<>();
            for (IotDevice device : deviceList) {
                if (device.getIotproductsType() == 1) {
                    bridgeIotDevices.add(device);
                }
            }
        }
        // Exactly one bridge is required. With zero or two, for example, only an error is logged
        // and the socket is left as it is.
        if (bridgeIotDevices.size() != 1) {
            //如果桥点不是一个
            String message = "DeviceWebSocket_bridgeIotDevices 为空或者不止一个桥接点";
            LogUtils.e(message);
        }
        else {
            String deviceId = bridgeIotDevices.get(0).getDevId();
            DeviceWebSocket deviceWebSocket = connectionController.deviceWebSocket;
            LogUtils.d("DeviceWebSocket_ create " + deviceId);
            // Reconnect only when the bridge device changed
            if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(DeviceWebSocket.devId)) {
                // The new id is stored before the old socket is torn down and connect runs.
                DeviceWebSocket.devId = deviceId;
                if (DeviceWebSocket.webSocket != null) {
                    DeviceWebSocket.webSocket.cancel();
                    DeviceWebSocket.webSocket.close(1000, "close");
                    DeviceWebSocket.webSocket = null;
                }
                deviceWebSocket.connect();
            }
        }
    }

    /**
     * Creates one DeviceListFragment per layout. It copies the given list, so later changes to the
     * caller's list do not alter the page count.
     */
    public class RoomLayoutPagerAdapter extends FragmentStateAdapter {

        public List<RoomLayout> layouts;
        /**
         * Every fragment this adapter creates is added here, so finishRefresh can reach pages that
         * already exist.
         */
        public List<DeviceListFragment> fragments;
        public int hotelId;
        public int roomId;

        public RoomLayoutPagerAdapter(Fragment fragment, int hotelId, int roomId,
            List<RoomLayout> layouts) {
            super(fragment);
            this.layouts = new ArrayList<>();
            this.fragments = new ArrayList<>();
            this.hotelId = hotelId;
            this.roomId = roomId;
            if (layouts != null) {
                this.layouts.addAll(layouts);
            }
        }

        @Override
        public Fragment createFragment(int position) {
            // The page position indexes the copied list, so position 0 is the inserted "all"
            // layout.
            int roomLayoutId = layouts.get(position).getId();
            DeviceListFragment fragment = new DeviceListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("hotel_id", hotelId);
            bundle.putInt("room_id", roomId);
            bundle.putInt("room_layout_id", roomLayoutId);
            fragment.setArguments(bundle);
            // The listener is set on the instance directly, while the ids travel through the
            // arguments bundle.
            fragment.listener = MenuRoomFragment.this;
            fragments.add(fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return layouts.size();
        }
    }
}
