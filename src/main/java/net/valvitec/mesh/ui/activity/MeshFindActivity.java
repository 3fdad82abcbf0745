/*
 * Runs the mesh-network search screen: it lists the nodes found over a UDP mesh socket and lets
 * the user bind, manually bind, reset, ping and upgrade them. The room, room type and device list
 * come from intent extras, and the "mesh_search_type_is_add" extra chooses add mode or edit mode.
 * PresetDevicePresenter, MeshWifiPresenter and MeshUpgradeController do the work and call back
 * into the view methods implemented here. Bind and reset commands are built as JSON inside
 * MeshSendUdp packets, wrapped in SocketRequest2 and sent through controller.sender, and each
 * request's seq is stored on the controller. Back navigation first restores the phone's network
 * when the presenter's connect state is not the default.
 */
package net.valvitec.mesh.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.AppUtils;
import logging.LogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.rx.StopAction;
import app.ui.adapter.IotDeviceAdapter;
import app.device.control.BindTimeoutObserver;
import app.device.control.MeshUpgradeController;
import app.device.control.MeshWifiPresenter;
import app.device.control.PresetDevicePresenter;
import app.device.control.RoomTypeProvider;
import app.device.view.MeshUpgradeView;
import app.mesh.core.ui.view.PresetView;
import app.device.view.MeshWifiView;
import app.mesh.idgen.IdGenerator;
import mesh.app.core.net.server.MeshUdpServer;
import app.mesh.core.net.socket.DialogCloseListener;
import app.mesh.core.net.socket.SocketRequest2;
import app.util2.JsonUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.ProgressDialog;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.mesh.entity.MeshNodeSort;
import net.valvitec.mesh.mesh.entity.base.MeshBase;
import net.valvitec.mesh.mesh.entity.mq.send.MsgMQBindSend;
import net.valvitec.mesh.mesh.entity.send.MeshSendUdp;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTAMsg;
import net.valvitec.mesh.mesh.entity.send.MsgSingleMQSysSend;
import net.valvitec.mesh.mesh.socket.MeshUdpSocket;
import net.valvitec.mesh.popupwindow.MeshFindManualPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.MeshFindAdapter;

/**
 * Serves as the view for both presenters and the upgrade controller, and receives row actions from
 * MeshFindAdapter and picks from the manual-bind popup.
 */
public class MeshFindActivity extends BaseActivity implements PresetView, MeshWifiView, MeshUpgradeView, MeshFindAdapter.ItemActionListener, MeshFindManualPopupWindow.MeshFindManualListener {

    @BindView(R.id.v_mesh_find_search) public View vSearch;
    @BindView(R.id.btn_mesh_find_start) public Button btnStart;
    @BindView(R.id.tfl_mesh_find_mesh_node) public TagFlowLayout tflMeshNode;
    @BindView(R.id.cl_mesh_find_contains) public View vSearchContains;
    @BindView(R.id.tv_mesh_find_save) public TextView tvSave;
    @BindView(R.id.tv_mesh_find_upgrade) public TextView tvUpgrade;
    @BindView(R.id.tv_mesh_find_dest_node_id) public TextView tvDestNodeId;
    @BindView(R.id.rv_mesh_find_devices) public RecyclerView rvDevices;
    @BindView(R.id.tv_mesh_find_notify_net) public TextView tvNotifyNet;

    public PresetDevicePresenter presetPresenter;
    public Room room;
    public RoomType roomType;
    /**
     * Holds only the main devices from the intent, and onCreate always sets it, so it is non-null
     * from then on.
     */
    public ArrayList<IotDevice> mainDevices;

    public boolean searching = false;
    public boolean skipLocationCheck;

    /**
     * The same list instance is handed to tagAdapter and returned by getFoundDevices, so changes
     * the presenters make to it show in the tag layout once refreshMeshNodes runs.
     */
    public final List<IotDevice> foundDevices = new ArrayList<>();
    public ProgressDialog progressDialog;
    public MeshWifiPresenter searchPresenter;
    public MeshUpgradeController controller;
    public IotDeviceAdapter tagAdapter;

    public MeshFindAdapter deviceAdapter;
    public MeshFindManualPopupWindow manualPopupWindow;
    /**
     * Row index saved by onBindManualClick for onDeviceSelected; -1 means no row has been chosen.
     */
    public int manualTargetPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mesh_find;
    }

    @Override
    public boolean isPresenterRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Either extra may be missing and leave the field null; getRoomId then returns -1 and the
        // bind paths show a toast instead of sending.
        room = getIntent().getParcelableExtra("room");
        roomType = getIntent().getParcelableExtra("room_type");

        List<IotDevice> iotDevices = getIntent().getParcelableArrayListExtra("iot_devices");
        // A missing extra gives an empty list; otherwise only devices whose isMainIotDevice is
        // true are copied.
        if (iotDevices == null) {
            mainDevices = new ArrayList<>();
        } else {
            mainDevices = new ArrayList<>();
            for (IotDevice iotDevice : iotDevices) {
                if (iotDevice.isMainIotDevice()) {
                    mainDevices.add(iotDevice);
                }
            }
        }

        // Add mode is the default when the extra is absent; edit mode relabels the save button.
        if (isAddMode()) {
            setTitleResId(R.string.new_device_find);
        } else {
            setTitleResId(R.string.room_device_edit);
            tvSave.setText("同步联动");
        }

        tagAdapter = new IotDeviceAdapter(foundDevices, isAddMode());
        tflMeshNode.setAdapter(tagAdapter);
        tflMeshNode.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int pos, FlowLayout parent) {
                return false;
            }
        });
        presetPresenter = new PresetDevicePresenter(this, this);
        searchPresenter = new MeshWifiPresenter(this, this);
        controller = new MeshUpgradeController(this);
        // Preset devices are loaded only when a room type was passed; the provider's result is fed
        // into loadDevices.
        if (roomType != null) {
            presetPresenter.execute(new RoomTypeProvider(roomType), result -> presetPresenter.loadDevices(result));
        }
        progressDialog = new ProgressDialog(this, R.style.dialog);
        manualPopupWindow = new MeshFindManualPopupWindow(this);
        manualPopupWindow.listener = this;
        deviceAdapter = new MeshFindAdapter(this, isAddMode());
        deviceAdapter.listener = this;
        rvDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDevices.setAdapter(deviceAdapter);

        // The back view may be absent from the layout, so it is looked up and checked before a
        // listener is attached.
        if (findViewById(R.id.iv_back) != null) {
            findViewById(R.id.iv_back).setOnClickListener(v -> onBackRequested());
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the presenter subscriptions, the search presenter and the controller before
        // the base class is destroyed.
        presetPresenter.disposables.dispose();
        searchPresenter.release();
        controller.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of Back is consumed, and it goes through the same path as the
        // on-screen back view.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void onBackRequested() {
        // When the connect state is not the default, the screen does not finish here; it shows
        // progress, clears the searching flag and restores the network. With preset devices
        // present, a restart broadcast goes out first and the restore is delayed by 3 through
        // AppUtils.runDelayed; with none, it restores at once.
        if (searchPresenter.connectState != MeshWifiPresenter.CONNECT_STATE_DEFAULT) {
            if (progressDialog != null) progressDialog.showWithTitle("正在切换网络");
            searching = false;
            List<IotDevice> devices = presetPresenter.devices;
            if (!devices.isEmpty()) {
                LogUtils.d("mesh_work 发送重启广播 网内需要重启设备的个数: " + devices.size());
                controller.sendRestartBroadcast();
                AppUtils.runDelayed(3L, () -> searchPresenter.restoreNetwork(), searchPresenter);
            } else {
                searchPresenter.restoreNetwork();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int sdkInt = Build.VERSION.SDK_INT;
        // Connection is checked and re-established on every resume, including after returning from
        // other screens.
        searchPresenter.checkAndConnect();
    }

    @Override
    public void onStop() {
        super.onStop();
        List<IotDevice> devices = presetPresenter.devices;
        // A restart broadcast goes out on every stop, whether or not any preset devices exist.
        controller.sendRestartBroadcast();
    }

    @Override
    public void onBindClick(int position) {
        // Bind, upgrade and manual bind all refuse to act while the socket's running flag is
        // false.
        if (!isConnected()) {
            showToast("正在恢复连接");
            return;
        }
        IotDevice device = deviceAdapter.items.get(position);
        int role = device.getRole();
        // The one-bridge rule only blocks devices that are still unbound; a bound bridge row may
        // go on to the reset branch.
        if (role == 99 && hasBridgeDevice()) {
            if (TextUtils.isEmpty(device.getDevId())) {
                showToast("一个房间只能有一个桥接点");
                return;
            }
        }
        // Devices already online in the configuration are left alone.
        if (device.isConfigOnline()) {
            return;
        }
        // An empty devId means the row is unbound, so a bind is broadcast; a bound row that is
        // connected to the mesh is sent a reset instead.
        if (TextUtils.isEmpty(device.getDevId())) {
            device.getName();
            Integer presetDeviceId = device.getPresetDeviceId();
            int oemId = device.getOemId();
            Room targetRoom = controller.view.getRoom();
            if (targetRoom == null) {
                controller.view.showToast("房间为空");
            } else {
                // bindPresetDeviceId and manualPresetDeviceId are kept exclusive: a normal bind
                // clears the manual one. onDeviceSelected does the reverse.
                controller.bindPresetDeviceId = presetDeviceId;
                controller.bindRole = role;
                controller.manualPresetDeviceId = null;
                long localNodeId = controller.sender.nodeId;
                String ssid = targetRoom.getSsid();
                String password = targetRoom.getPassword();
                int port = targetRoom.getPort();
                int channel = targetRoom.getChannel();
                int sysLedD = targetRoom.getSysLedD();
                int wBackward = targetRoom.getwBackward();
                long seq = IdGenerator.getInstance().nextId();
                MsgMQBindSend send = new MsgMQBindSend();
                send.setSrc(localNodeId);
                send.setSsid(ssid);
                send.setPassword(password);
                send.setPort(port);
                send.setChannel(channel);
                // Zero room values are sent as null so the field is left out of the message, e.g.
                // sysLedD 0 becomes null while 5 stays 5; oemId follows the same rule.
                send.setSysLedD(sysLedD != 0 ? Integer.valueOf(sysLedD) : null);
                send.setwBackward(wBackward != 0 ? Integer.valueOf(wBackward) : null);
                send.setRole(role);
                send.setOemId(oemId != 0 ? Integer.valueOf(oemId) : null);
                send.setSeq(seq);
                send.setExtmsg(new MeshSingleOTAMsg(localNodeId));
                // The bind goes to destination 0 rather than a specific node, since the device has
                // no id yet.
                SocketRequest2 request = AppUtils.createRequest(seq,
                        JsonUtils.toJson(new MeshSendUdp(0L, localNodeId, 8, JsonUtils.toJson(send))).getBytes(),
                        0L, 9, true, true, true, true);
                // The request's seq is saved on the controller as bindSeq.
                controller.bindSeq = request.seq;
                controller.sender.send(request);
                // A pending disposable on the controller is cancelled before the bind timeout is
                // started.
                controller.cancelPendingDisposable();
                // Watch the pending bind request for 28 seconds
                Observable.timer(28000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BindTimeoutObserver(controller));
            }
            // Binding flags are cleared on all rows and then set on this row alone, so at most one
            // row shows binding; this runs even when the room was null and nothing was sent.
            resetUpgradeState();
            device.setBinding(true);
            deviceAdapter.notifyDataSetChanged();
        } else if (device.isConnectMesh()) {
            // The reset tells the bound node to return to the default SSID, password and port on
            // channel 1, with the LED and backward fields null, unlike the bind path, which takes
            // these from the room.
            long devIdLong = device.getDevIdLong();
            long localNodeId = controller.sender.nodeId;
            long seq = IdGenerator.getInstance().nextId();
            MsgSingleMQSysSend send = new MsgSingleMQSysSend();
            send.setSsid(MeshUtils.getDefaultSSID());
            send.setPassword(MeshUtils.getDefaultPassword());
            send.setPort(MeshUtils.getDefaultPort());
            send.setChannel(1);
            send.setSysLedD(null);
            send.setwBackward(null);
            send.setSrc(localNodeId);
            send.setDst(devIdLong);
            send.setSeq(seq);
            send.setExtmsg(new MeshSingleOTAMsg(localNodeId));
            MeshBase base = new MeshSendUdp(devIdLong, localNodeId, 9, JsonUtils.toJson(send));
            // Unlike the bind broadcast, the reset is addressed to the device and sent with
            // routing 1.
            base.setRouting(1);
            SocketRequest2 request = AppUtils.createRequest(seq, JsonUtils.toJson(base).getBytes(), devIdLong, 8,
                    true, false, true, false);
            // The reset's seq is saved separately as resetSeq.
            controller.resetSeq = request.seq;
            controller.sender.send(request);
        }
    }

    @Override
    public void onUpgradeClick(int position) {
        if (!isConnected()) {
            showToast("正在恢复连接");
            return;
        }
        IotDevice device = deviceAdapter.items.get(position);
        // The row position is passed along, so progress later reported to updateProgress refers to
        // the same adapter row.
        controller.startUpgrade(position, device.getDevIdLong(), device.getRole(), device.getOemId());
    }

    @Override
    public void onImageClick(int position) {
        // The ping flag stays set until onPong clears it.
        deviceAdapter.items.get(position).setPing(true);
        deviceAdapter.notifyItemChanged(position);
        // The ping bypasses controller.sender and is submitted straight to the UDP socket, from
        // the sender's node id to the row's device.
        long localNodeId = controller.sender.nodeId;
        ((MeshUdpSocket) controller.socket).submit(
                AppUtils.createPingRequest(localNodeId, deviceAdapter.items.get(position).getDevIdLong())
        );
    }

    @Override
    public void onBindManualClick(int position) {
        if (!isConnected()) {
            showToast("正在恢复连接");
            return;
        }
        String deviceId = deviceAdapter.items.get(position).getDevId();
        // Manual binding works only on unbound rows; a bound row must be unbound first.
        if (!TextUtils.isEmpty(deviceId)) {
            showToast("请先解绑，再绑定");
            return;
        }
        int role = deviceAdapter.items.get(position).getRole();
        int oemId = deviceAdapter.items.get(position).getOemId();
        if (role == 99 && hasBridgeDevice()) {
            showToast("一个房间只能有一个桥接点");
            return;
        }
        List<IotDevice> devices = new ArrayList<>();
        // Candidates are bound found devices with the same role and oemId as the clicked row, e.g.
        // role 3 and oemId 7 match only bound found devices with role 3 and oemId 7. Role 0 adds
        // no candidates and always ends in the toast below.
        if (role != 0) {
            for (IotDevice other : foundDevices) {
                String otherDevId = other.getDevId();
                if (!TextUtils.isEmpty(otherDevId) && (other.getRole() == role) && (other.getOemId() == oemId)) {
                    devices.add(other);
                }
            }
        }
        if (devices.isEmpty()) {
            showToast("没有找到可以手动绑定的设备");
            return;
        }
        // The position is remembered for the popup's callback. onDeviceSelected checks it again
        // against the current item count, since the list may change while the popup is open.
        manualTargetPosition = position;
        manualPopupWindow.adapter.setItems(devices);
        manualPopupWindow.showPopupWindow();
    }

    @Override
    public void onDeviceSelected(IotDevice targetIotDevice) {
        // A stale position, or no prior pick (-1), ends in a failure toast instead of a bind.
        if (manualTargetPosition >= 0 && manualTargetPosition < deviceAdapter.getItemCount()) {
            IotDevice clickedDevice = deviceAdapter.getItem(manualTargetPosition);
            // The preset id comes from the clicked row, while the node id comes from the device
            // picked in the popup.
            Integer presetDeviceId = clickedDevice.getPresetDeviceId();
            long devIdLong = targetIotDevice.getDevIdLong();
            Room targetRoom = controller.view.getRoom();
            if (targetRoom == null) {
                controller.view.showToast("房间为空");
            } else {
                controller.manualPresetDeviceId = presetDeviceId;
                long localNodeId = controller.sender.nodeId;
                String ssid = targetRoom.getSsid();
                String password = targetRoom.getPassword();
                int port = targetRoom.getPort();
                int channel = targetRoom.getChannel();
                int sysLedD = targetRoom.getSysLedD();
                int wBackward = targetRoom.getwBackward();
                long seq = IdGenerator.getInstance().nextId();
                // The picked, already-bound node is sent the room's Wi-Fi settings, with zero LED
                // and backward values sent as null.
                MsgSingleMQSysSend send = new MsgSingleMQSysSend();
                send.setSsid(ssid);
                send.setPassword(password);
                send.setPort(port);
                send.setChannel(channel);
                send.setSysLedD(sysLedD != 0 ? Integer.valueOf(sysLedD) : null);
                send.setwBackward(wBackward != 0 ? Integer.valueOf(wBackward) : null);
                send.setSrc(localNodeId);
                send.setDst(devIdLong);
                send.setSeq(seq);
                send.setExtmsg(new MeshSingleOTAMsg(localNodeId));
                MeshBase base = new MeshSendUdp(devIdLong, localNodeId, 9, JsonUtils.toJson(send));
                base.setRouting(1);
                SocketRequest2 request = AppUtils.createRequest(seq, JsonUtils.toJson(base).getBytes(), devIdLong, 8,
                        true, false, true, false);
                // The seq is saved as manualBindSeq and the normal bind's preset id is cleared,
                // the reverse of what onBindClick does.
                controller.manualBindSeq = request.seq;
                controller.bindPresetDeviceId = null;
                controller.sender.send(request);
            }
        } else {
            showToast("绑定失败");
        }
    }

    @Override
    public void resetUpgradeState() {
        // Despite its name, this clears the binding flags and notifies only the rows that changed.
        for (int i = 0; i < deviceAdapter.items.size(); i++) {
            IotDevice device = deviceAdapter.items.get(i);
            if (device.isBinding()) {
                device.setBinding(false);
                deviceAdapter.notifyItemChanged(i);
            }
        }
    }

    // Role 99 marks the bridge node; a room may hold only one
    public final boolean hasBridgeDevice() {
        // Main devices are checked first, then the adapter rows; in both, only bound entries
        // (non-empty devId) with role 99 count.
        String deviceId;
        List<IotDevice> devices = getMainDevices();
        for (IotDevice device : devices) {
            deviceId = device.getDevId();
            if (!TextUtils.isEmpty(deviceId) && device.getRole() == 99) return true;
        }
        for (IotDevice device : deviceAdapter.items) {
            deviceId = device.getDevId();
            if (!TextUtils.isEmpty(deviceId) && device.getRole() == 99) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean sendMeshPackets(List<SocketRequest2> requests) {
        boolean sent = false;
        // Returns true only when the list is non-empty and the socket is running; a null or empty
        // list returns false without a toast. Every request is queued before one send is
        // scheduled.
        if (requests != null && !requests.isEmpty()) {
            if (!((MeshUdpSocket) controller.socket).running) {
                controller.view.showToast("已断开连接，请稍后再试");
            } else {
                for (SocketRequest2 request : requests) {
                    controller.sendQueue.enqueue(request);
                }
                sent = true;
                controller.scheduleSend(true);
            }
        }
        return sent;
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    @Override
    public void onReconnect() {
        searchPresenter.checkAndConnect();
    }

    @Override
    public void refreshMeshNodes() {
        tagAdapter.notifyDataChanged();
        // The tag layout is hidden when zero or one device has been found, and shown from two up.
        if (foundDevices.size() <= 1) {
            tflMeshNode.setVisibility(View.GONE);
        } else {
            tflMeshNode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPong() {
        // Every row with a ping flag is cleared, whichever node answered.
        for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
            IotDevice device = deviceAdapter.getItem(i);
            if (device.isPing()) {
                device.setPing(false);
                deviceAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public Room getRoom() {
        return room;
    }

    @Override
    public RoomType getRoomType() {
        return roomType;
    }

    @Override
    public List<IotDevice> getMainDevices() {
        // Never returns null, so callers such as hasBridgeDevice can iterate without a check.
        return mainDevices == null ? new ArrayList<>() : mainDevices;
    }

    @Override
    public List<PresetDevice> getPresetDevices() {
        // Falls back to an empty list when the room type or its preset list is missing.
        if (roomType != null && roomType.getPresetDevices() != null) {
            return roomType.getPresetDevices();
        }
        return new ArrayList<>();
    }

    @Override
    public List<IotDevice> getFoundDevices() {
        return foundDevices;
    }

    @Override
    public List<IotDevice> getAdapterDevices() {
        return deviceAdapter.items;
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showOrderResult(String message) {
        if (progressDialog != null) progressDialog.showWithMessage(message);
    }

    @Override
    public void setProgressTitle(String title) {
        if (progressDialog != null) progressDialog.showWithTitle(title);
    }

    @Override
    public void setSearching(boolean isSearching) {
        searching = isSearching;
    }

    @Override
    public void updateDeviceList(List<IotDevice> devices) {
        deviceAdapter.setItems(devices);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void refreshDeviceList() {
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearching() {
        vSearch.setVisibility(View.VISIBLE);
        btnStart.setText(R.string.end);
    }

    @Override
    public void hideSearching() {
        vSearch.setVisibility(View.GONE);
        btnStart.setText(R.string.start);
    }

    @Override
    public void updateProgress(int index, long version, long partNo, long nopart) {
        // For a row index, part counters are stored; once both are non-negative and partNo reaches
        // nopart minus 2, both versions are zeroed, e.g. 98 of 100 zeroes them and 97 of 100 does
        // not.
        if (index >= 0 && index < deviceAdapter.getItemCount()) {
            IotDevice device = deviceAdapter.items.get(index);
            device.setPartNo(partNo);
            device.setNoPart(nopart);
            if (partNo >= 0 && nopart >= 0 && partNo >= nopart - 2) {
                device.setVersion(0L);
                device.setNewVersion(0L);
            }
            deviceAdapter.notifyItemChanged(index);
        } else if (index == -2) {
            tvUpgrade.setVisibility(View.GONE);
        } else if (partNo > 0 && nopart > 0 && partNo < nopart - 1) {
            tvUpgrade.setVisibility(View.VISIBLE);
            tvUpgrade.setText(version + "\r\n" + partNo + "/" + nopart);
        } else if (partNo == -1) {
            tvUpgrade.setVisibility(View.VISIBLE);
            tvUpgrade.setText(version + "\r\n升级出错");
        } else {
            tvUpgrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDestNodeId(long destNodeId) {
        // The label change is handed to presetPresenter.onStop as a StopAction rather than applied
        // directly; -1 hides the label.
        presetPresenter.onStop((StopAction) () -> {
            if (destNodeId == -1) {
                tvDestNodeId.setVisibility(View.GONE);
            } else {
                tvDestNodeId.setVisibility(View.VISIBLE);
                tvDestNodeId.setText("连接到 " + destNodeId);
            }
        });
    }

    @Override
    public void setUpgrading(boolean isEnabled) {
        // When disabled, the save button is dimmed to 0.36 alpha and the adapter's enabled flag is
        // cleared, and every row is redrawn.
        tvSave.setAlpha(isEnabled ? 1.0f : 0.36f);
        deviceAdapter.enabled = isEnabled;
        deviceAdapter.notifyDataSetChanged();
    }

    public void updateSaveVisibility() {
        // Hides the search container, and shows the save button only in edit mode if it was
        // hidden.
        if (vSearchContains.getVisibility() != View.GONE) {
            vSearchContains.setVisibility(View.GONE);
        }
        if (tvSave.getVisibility() == View.GONE && !isAddMode()) {
            tvSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isConnected() {
        // Connection state is just the socket's running flag; connectMeshSocket sets it by hand.
        return ((MeshUdpSocket) controller.socket).running;
    }

    @Override
    public void onNodesReceived(List<MeshNodeSort> sortResults) {
        // Device states are refreshed from the sorted nodes inside execute, and the result is then
        // passed to checkConfigurable.
        presetPresenter.execute(() -> presetPresenter.refreshDeviceStates(sortResults), result -> presetPresenter.checkConfigurable(result));
    }

    @Override
    public void onDeviceBound(Integer err, long devId) {
        // A null error code ends processing; any other value, zero included, goes on.
        if (err == null) return;
        presetPresenter.onStop((StopAction) this::resetUpgradeState);
        List<IotDevice> devices = deviceAdapter.items;
        for (IotDevice device : devices) {
            // If the node id is already on a bound row, a duplicate toast is shown (worded by
            // whether the row is online in the configuration) and no bind is recorded.
            if (!TextUtils.isEmpty(device.getDevId()) && device.getDevIdLong() == devId) {
                presetPresenter.onStop((StopAction) () -> {
                    if (device.isConfigOnline()) {
                        showToast("绑定设备和云端设备重复，该设备可能被重置，请先去iot设备列表删除改设备: " + devId);
                    } else {
                        showToast("网络已绑定该设备: " + devId);
                    }
                });
                return;
            }
        }
        // A node id of 0 is not recorded; otherwise the device is bound to the mesh and the result
        // goes to onConfigDone.
        if (devId != 0L) {
            presetPresenter.execute(() -> presetPresenter.bindDeviceToMesh(err, devId), result -> presetPresenter.onConfigDone(result));
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public int getHotelId() {
        // Returns -1 when the extra is absent.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getRoomId() {
        return room != null ? room.getId() : -1;
    }

    @Override
    public boolean isAddMode() {
        // Read from the intent on each call, defaulting to true.
        return getIntent().getBooleanExtra("mesh_search_type_is_add", true);
    }

    @Override
    public long getLocalNodeId() {
        return controller.sender.nodeId;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (progressDialog != null) progressDialog.setOnDismissListener(listener);
    }

    @Override
    public String getSsid() {
        // Add mode uses the default mesh credentials; edit mode uses the room's SSID, or an empty
        // string when the room or its SSID is missing. getWifiPassword follows the same rule.
        if (isAddMode()) {
            return MeshUtils.getDefaultSSID();
        }
        return room != null && !TextUtils.isEmpty(room.getSsid()) ? room.getSsid() : "";
    }

    @Override
    public String getWifiPassword() {
        if (isAddMode()) {
            return MeshUtils.getDefaultPassword();
        }
        return room != null && !TextUtils.isEmpty(room.getPassword()) ? room.getPassword() : "";
    }

    @Override
    public void addSocketListener(DialogCloseListener listener) {
        MeshUdpSocket socket = (MeshUdpSocket) controller.socket;
        // Any exception from the listener list is caught and printed, so registration never throws
        // to the caller.
        try {
            socket.listeners.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSocketListener(DialogCloseListener listener) {
        MeshUdpSocket socket = (MeshUdpSocket) controller.socket;
        try {
            // Removal happens only when the listener is present.
            if (socket.listeners.indexOf(listener) >= 0) {
                socket.listeners.remove(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAckReceived(long nodeId) {
        // A zero node id is ignored; any other id is unbound and the result goes to onRemoveDone.
        if (nodeId != 0L) {
            presetPresenter.execute(() -> presetPresenter.unbindDevice(nodeId), result -> presetPresenter.onRemoveDone(result));
        }
    }

    @Override
    public void changeMeshServer(String macAddressOrEmpty, int wIpAddress) {
        // Runs only with a non-empty MAC and a non-zero IP; the MAC is upper-cased, turned into a
        // node id, set on the sender and shown on screen.
        if (!TextUtils.isEmpty(macAddressOrEmpty) && wIpAddress != 0) {
            long mac2NodeId = MeshUtils.mac2NodeId(macAddressOrEmpty.toUpperCase());
            controller.sender.setNodeId(mac2NodeId);
            controller.view.showDestNodeId(mac2NodeId);
            LogUtils.d("mesh_work_p   connectMeshChange: " + wIpAddress);
            MeshUdpSocket socket = (MeshUdpSocket) controller.socket;
            socket.wIp = wIpAddress;
            MeshUdpServer server = socket.server;
            LogUtils.d("mesh_work_MeshUdpServer changeServer wIP: " + wIpAddress + " cWlanIp: " + server.cWlanIp);
            // The server is switched only when the new IP differs from its current cWlanIp, so
            // repeating the same address does no work.
            if (wIpAddress != server.cWlanIp) {
                server.changeServer(wIpAddress);
            }
        }
    }

    @Override
    public void connectMeshSocket(String macAddressOrEmpty, int newWIpAddress, int extra) {
        // Same guard and node-id update as changeMeshServer, but the socket is always fully
        // restarted.
        if (!TextUtils.isEmpty(macAddressOrEmpty) && newWIpAddress != 0) {
            long mac2NodeId = MeshUtils.mac2NodeId(macAddressOrEmpty.toUpperCase());
            controller.sender.setNodeId(mac2NodeId);
            controller.view.showDestNodeId(mac2NodeId);
            LogUtils.d("mesh_work_p   connectMeshSocket: " + newWIpAddress);
            MeshUdpSocket socket = (MeshUdpSocket) controller.socket;
            // The socket is stopped before the new IP is set, and running is then set to true so
            // isConnected and sendMeshPackets accept requests again.
            socket.stop();
            socket.wIp = newWIpAddress;
            socket.running = true;
            socket.server.changeServer(newWIpAddress);
            // Messages queued on the socket handler are dropped before message 1 is sent, so only
            // the fresh start runs.
            socket.handler.removeCallbacksAndMessages(null);
            socket.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

}
