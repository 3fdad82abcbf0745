/*
 * Keeps the device lists held by a DeviceListView in step with pushed device events and with the
 * server's device list. The constructor registers on the default EventBus, and release unregisters
 * and cancels the timers, so the two must be paired. Both event handlers change Device objects
 * that the view returns (getDevices, getModeLightDevices) inside execute and then ask for a
 * redraw. loadDevices fetches the list through Retrofit, carries over the status objects the
 * current devices already have, hands the list to the view and may send a status query over
 * DeviceWebSocket. The query's seq is stored in DeviceWebSocket.lastTime, which the socket handler
 * later compares with incoming online replies; sendOrder repeats the query every 500 ms while the
 * socket is not connected.
 */
package app.device.control;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.DeviceListView;
import app.http.RetrofitClient;
import app.websocket.DeviceWebSocket;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.evententity.EventBusDeviceMessageType;
import net.valvitec.mesh.evententity.EventBusDeviceStatus;
import net.valvitec.mesh.evententity.EventBusMenuRoom;
import net.valvitec.mesh.evententity.socket.DeviceStatus;
import net.valvitec.mesh.evententity.socket.EventBusDeviceSocket;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.response.device.DeviceListResponse;
import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.order.DeviceStatusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its fields are public and are read and written from the event callbacks, the Retrofit observer
 * and the timer observers alike.
 */
public class DeviceListPresenter2 extends BasePresenter {

    /**
     * The fragment is used only to read its lifecycle state before a room-menu event reloads the
     * list.
     */
    public Fragment fragment;
    public DeviceListView view;
    /**
     * Holds the pending retry timer of sendOrder; each sendOrder call disposes the previous one
     * first, so at most one retry chain runs at a time.
     */
    public Disposable orderDisposable;

    /**
     * Disposed and cleared before a new redraw timer is started by the socket handler, and again
     * on release.
     */
    public Disposable refreshDisposable;

    /**
     * Registration happens right away, so the subscriber methods can be called as soon as the
     * object exists; release must run later or the EventBus keeps a reference to this presenter.
     */
    public DeviceListPresenter2(Fragment fragment, DeviceListView view) {
        this.fragment = fragment;
        this.view = view;
        // Both the view and the fragment have to be set before registering, because any handler
        // may read them.
        EventBus.getDefault().register(this);
    }

    /**
     * Tears down in order: the inherited disposables, then the EventBus registration, then the two
     * timers; setting the fields to null lets a repeated release or a later sendOrder skip the
     * dispose.
     */
    @Override
    public void release() {
        disposables.dispose();
        EventBus.getDefault().unregister(DeviceListPresenter2.this);
        if (orderDisposable != null) {
            orderDisposable.dispose();
            orderDisposable = null;
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    /**
     * Handles the older event type: the switch changes devices in place, and the consumer always
     * calls view.refreshDevices once the work is done, even when no case matched or nothing
     * changed.
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceMessageType(EventBusDeviceMessageType event) {
        // Without statuses only a device-list change (type 3) is handled; other types queue no
        // work and no redraw happens.
        if (event.getDeviceStatuses() == null && event.getType() != 3) return;
        execute(() -> {
            switch (event.getType()) {
                // Only the first status whose devId matches sets the online flag; an online value
                // of 1 means online and any other value offline. Devices with an empty devId are
                // skipped.
                case 1://子设备心跳
                    for (Device device : view.getDevices()) {
                        if (!TextUtils.isEmpty(device.getDevId())) {
                            for (EventBusDeviceStatus deviceStatus : event.getDeviceStatuses()) {
                                if (device.getDevId().equals(deviceStatus.getDevId())) {
                                    device.setOnline(deviceStatus.getOnline() == 1);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 2://子设备状态变化
                    // Mode-light devices go into the combined list first and normal devices after
                    // them, so both kinds are searched for the devId while the view's own lists
                    // are not iterated directly.
                    ArrayList<Device> list = new ArrayList<>();
                    list.addAll(view.getModeLightDevices());
                    list.addAll(view.getDevices());
                    // A device is considered only when it has a devId, a status and at least one
                    // attribute, which also guarantees that getDeviceAttrs().get(0) below exists.
                    for (Device device : list) {
                        if (!TextUtils.isEmpty(device.getDevId()) && device.getDeviceStatus() != null && device.getDeviceAttrs() != null &&
                                !device.getDeviceAttrs().isEmpty()) {
                            for (EventBusDeviceStatus deviceStatus : event.getDeviceStatuses()) {
                                if (device.getDevId().equals(deviceStatus.getDevId())) {
                                    for (DeviceAttrs deviceAttrs : device.getDeviceAttrs()) {
                                        // For example, a status with devId "A", btnIdx 1 and value
                                        // 1 reaches device "A" through its attribute with pin 1
                                        // and calls setStatusValue(typeid, 1). Every attribute
                                        // with that pin gets the update.
                                        if (deviceAttrs.getPinIndex() == deviceStatus.getBtnIdx()) {
                                            device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(),(int) deviceStatus.getValue());
                                            // When isFrom is 3 only the device's own value is set
                                            // and the propagation to linked lights is skipped for
                                            // this attribute.
                                            if (deviceStatus.getIsFrom() == 3) {
                                                break;
                                            }
                                            try {//链接灯
                                                // 普通开关
                                                if (device.getIsModeLight() == 0 && !TextUtils.isEmpty(device.getdLks())) {
                                                    for (String lk : device.getdLks().split("/")) {
                                                        if (!TextUtils.isEmpty(lk)) {
                                                            String[] lks = lk.split("_");
                                                            if (lks.length == 2) {
                                                                if ("1".equals(lks[0])) {
                                                                    // A non-numeric pin throws NumberFormatException,
                                                                    // which the catch below swallows; that ends the rest
                                                                    // of the dLks entries and also the mode-light and
                                                                    // link-device steps for this attribute.
                                                                    int pId = Integer.parseInt(lks[1]);
                                                                    for (Device device1 : view.getDevices()) {
                                                                        if (device1.isOnline() && device1.getIsModeLight() == 0 && device1.getFacilitiesRoletypeTypeid() == 3 &&
                                                                                device1.getDeviceStatus() != null && device1.getDeviceAttrs() != null && !device1.getDeviceAttrs().isEmpty()
                                                                                && device1.getDeviceAttrs().get(0).getPinIndex() == pId) {
                                                                            device1.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                                                        }
                                                                    }
                                                                } else {//跨设备链接
                                                                    String devId = lks[0];
                                                                    int pId = Integer.parseInt(lks[1]);
                                                                    for (Device device1 : view.getDevices()) {
                                                                        if (device1.isOnline() && device1.getIsModeLight() == 0 && device1.getFacilitiesRoletypeTypeid() == 3 &&
                                                                                device1.getDeviceStatus() != null && device1.getDeviceAttrs() != null && !device1.getDeviceAttrs().isEmpty()
                                                                                && device1.getDevId().equals(devId) && device1.getDeviceAttrs().get(0).getPinIndex() == pId) {
                                                                            device1.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Normal devices always pass on their value. A
                                                // mode-light device does so only when it turns on,
                                                // with the value cast to long and compared with 1.
                                                if (device.getIsModeLight() == 0 ||
                                                        (device.getIsModeLight() == 1 && (long) deviceStatus.getValue() == 1L)) {
                                                    if (device.getIsModeLight() == 1) {
                                                        // A mode-light turning on sets every other
                                                        // mode-light entry to off. Entries are skipped only
                                                        // when they share the devId and have no attributes
                                                        // or the same first pin, which keeps the source
                                                        // entry itself on.
                                                        for (Device device1 : view.getModeLightDevices()) {
                                                            if (device.getDevId().equals(device1.getDevId()) && (device1.getDeviceAttrs() == null || device1.getDeviceAttrs().isEmpty() || device.getDeviceAttrs().get(0).getPinIndex() == device1.getDeviceAttrs().get(0).getPinIndex())) {
                                                                continue;
                                                            }
                                                            device1.getDeviceStatus().setOn(0);
                                                        }
                                                        // After that, every online normal device of typeid 3
                                                        // that has a status and attributes is turned off,
                                                        // before the link devices below are set to the new
                                                        // value.
                                                        for (Device device1 : view.getDevices()) {
                                                            if (device1.isOnline() && device1.getIsModeLight() == 0 && device1.getFacilitiesRoletypeTypeid() == 3 &&
                                                                    device1.getDeviceStatus() != null && device1.getDeviceAttrs() != null && !device1.getDeviceAttrs().isEmpty()){
                                                                device1.getDeviceStatus().setOn(0);
                                                            }
                                                        }
                                                    }
                                                    // For each link device with a devId, only the first
                                                    // online normal device of typeid 3 whose devId
                                                    // matches and whose first pin equals the link's
                                                    // btnIdx receives the value; the break stops the
                                                    // search for that link.
                                                    if (device.getLinkDevices() != null && !device.getLinkDevices().isEmpty()) {
                                                        for (Device device1 : device.getLinkDevices()) {
                                                            if (TextUtils.isEmpty(device1.getDevId())) {
                                                                continue;
                                                            }
                                                            for (Device device2 : view.getDevices()) {
                                                                if (device2.isOnline() && device2.getIsModeLight() == 0 && device2.getFacilitiesRoletypeTypeid() == 3 &&
                                                                        device2.getDeviceStatus() != null && device2.getDeviceAttrs() != null && !device2.getDeviceAttrs().isEmpty() && device2.getDevId().equals(device1.getDevId()) && device2.getDeviceAttrs().get(0).getPinIndex() == device1.getBtnIdx()) {
                                                                    device2.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // After the first status whose devId matches, the status loop
                                    // stops, whether or not any pin matched, so later statuses for
                                    // the same devId in this event are ignored.
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 3://设备列表变化
                    loadDevices(false);
                    break;
                case 4://子设备状态变化
                    // Matches attributes by jsonKeyName rather than by pin, and only the
                    // "dhumiity" and "dtemp" keys write anything. The break leaves only the
                    // attribute loop, so several statuses for one device can each update a
                    // different key.
                    for (Device device : view.getDevices()) {
                        if (!TextUtils.isEmpty(device.getDevId()) && device.getDeviceStatus() != null && device.getDeviceAttrs() != null &&
                                !device.getDeviceAttrs().isEmpty()) {
                            for (EventBusDeviceStatus deviceStatus : event.getDeviceStatuses()) {
                                if (device.getDevId().equals(deviceStatus.getDevId())) {
                                    for (DeviceAttrs deviceAttrs : device.getDeviceAttrs()) {
                                        if (!TextUtils.isEmpty(deviceAttrs.getJsonKeyName()) && deviceAttrs.getJsonKeyName().equals(deviceStatus.getJsonKeyName())) {
                                            switch (deviceAttrs.getJsonKeyName()) {
                                                case "dhumiity":
                                                    // The value is passed without the int cast used in
                                                    // the other cases.
                                                    device.getDeviceStatus().setDhumiity(deviceStatus.getValue());
                                                    break;
                                                case "dtemp":
                                                    device.getDeviceStatus().setDtemp(deviceStatus.getValue());
                                                    break;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 14:
                    // Iterates over a copy of the device list and compares only the first
                    // attribute's pin with btnIdx. The first matching status sets the on value.
                    for (Device device : new ArrayList<>(view.getDevices())) {
                        if (!TextUtils.isEmpty(device.getDevId()) && device.getDeviceStatus() != null && device.getDeviceAttrs() != null &&
                                !device.getDeviceAttrs().isEmpty()) {
                            for (EventBusDeviceStatus deviceStatus : event.getDeviceStatuses()) {
                                if (device.getDevId().equals(deviceStatus.getDevId())
                                        && device.getDeviceAttrs().get(0).getPinIndex() == deviceStatus.getBtnIdx()) {
                                    device.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
            // The returned value is ignored by the consumer; it only triggers the redraw.
            return "";
        }, obj -> view.refreshDevices());
    }

    /**
     * Socket events set needNotify only when the switch actually touched a device, and the redraw
     * timer is started only when that flag ends up true.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceSocket(EventBusDeviceSocket event) {
        execute(() -> {
            boolean needNotify = false;
            switch (event.getType()) {
                case 1://子设备心跳
                    if (event.getBridgeOnline() != null) {
                        switch (event.getBridgeOnline().getType()) {
                            // With a bridge type of 2, every device in the list goes offline;
                            // needNotify becomes true only if the list is not empty.
                            case 2:
                                for (Device device : view.getDevices()) {
                                    device.setOnline(false);
                                    needNotify = true;
                                }
                                break;
                            case 1:
                                // With a bridge type of 1, only devices whose devId equals the
                                // bridge's non-empty devId are marked online. Other bridge types
                                // change nothing.
                                for (Device device : view.getDevices()) {
                                    if (!TextUtils.isEmpty(event.getBridgeOnline().getDevId()) && TextUtils.equals(event.getBridgeOnline().getDevId(), device.getDevId())) {
                                        device.setOnline(true);
                                        needNotify = true;
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 2:
                    // 旧版本直接处理；新版本只处理最近一次查询的回复或设备主动上报
                    if (event.getDeviceOnline() != null && event.getDeviceOnline().getOnlineIds() != null
                            && (event.getDeviceOnline().getVer() < 231 || (TextUtils.isEmpty(event.getDeviceOnline().getExtInfo())
                            ? DeviceWebSocket.lastTime == event.getDeviceOnline().getSeq()
                            : event.getDeviceOnline().getExtInfo().contains("initiative=1")))) {
                        // Maps devId to a bit string. For example "A_5" gives A→"5", and a plain
                        // "B" gives B→"-1", which marks a device as online with no pin bits. "A_"
                        // splits to one part and is dropped, so A counts as offline. If an id
                        // repeats, the last entry wins.
                        HashMap<String, String> onlineStates = new HashMap<>();
                        for (String onlineId : event.getDeviceOnline().getOnlineIds()) {
                            if (onlineId.contains("_")) {
                                String[] parts = onlineId.split("_");
                                if (parts.length >= 2) {
                                    onlineStates.put(parts[0], parts[1]);
                                }
                                continue;
                            }
                            onlineStates.put(onlineId, String.valueOf(-1));
                        }
                        // Every device missing from the map is set offline, and needNotify is
                        // raised only when a device's online flag actually flips.
                        for (Device device : view.getDevices()) {
                            String state = onlineStates.get(device.getDevId());
                            if (device.isOnline() != (state != null)) needNotify = true;
                            device.setOnline(state != null);
                            if (state != null && !String.valueOf(-1).equals(state)) {
                                // 每一位对应一个按键的开关状态
                                int bits = Integer.parseInt(state);
                                int pin0 = (bits & 1) == 1 ? 1 : 0;
                                int pin1 = (bits & 2) == 2 ? 1 : 0;
                                int pin2 = (bits & 4) == 4 ? 1 : 0;
                                int pin3 = (bits & 8) == 8 ? 1 : 0;
                                if (device.getDeviceAttrs() != null) {
                                    for (DeviceAttrs deviceAttrs : device.getDeviceAttrs()) {
                                        switch (deviceAttrs.getPinIndex()) {
                                            case 0:
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), pin0);
                                                break;
                                            case 1:
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), pin1);
                                                break;
                                            case 2:
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), pin2);
                                                break;
                                            case 3:
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), pin3);
                                                break;
                                        }
                                    }
                                }
                                // Any device that has bits raises needNotify, even if none of its
                                // values changed.
                                needNotify = true;
                            }
                        }
                    }
                    break;
                case 3://子设备状态变化
                    // An empty jsonKey marks a pin-based switch event. It is handled like the
                    // older event's type 2, but with list snapshots taken once and without the
                    // isFrom check.
                    if (event.getDeviceStatus() != null && TextUtils.isEmpty(event.getDeviceStatus().getJsonKey())) {
                        ArrayList<Device> list = new ArrayList<>();
                        // Both lists are read once here and reused by every propagation loop
                        // below, so all steps see the same device objects.
                        List<Device> devices = view.getModeLightDevices();
                        List<Device> devices1 = view.getDevices();
                        list.addAll(devices);
                        list.addAll(devices1);
                        for (Device device : list) {
                            if (!TextUtils.isEmpty(device.getDevId()) && device.getDeviceStatus() != null && device.getDeviceAttrs() != null &&
                                    !device.getDeviceAttrs().isEmpty()) {
                                DeviceStatus deviceStatus = event.getDeviceStatus();
                                if (device.getDevId().equals(deviceStatus.getDevId())) {
                                    for (DeviceAttrs deviceAttrs : device.getDeviceAttrs()) {
                                        if (deviceAttrs.getPinIndex() == deviceStatus.getBtnIdx()) {
                                            // The matching attribute's status is set first; the
                                            // linked-light propagation that follows follows the
                                            // same dLks format and the same rules as the older
                                            // handler.
                                            device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(),(int) deviceStatus.getValue());
                                            try {//链接灯
                                                // 普通开关
                                                if (device.getIsModeLight() == 0 && !TextUtils.isEmpty(device.getdLks())) {
                                                    for (String lk : device.getdLks().split("/")) {
                                                        if (!TextUtils.isEmpty(lk)) {
                                                            String[] lks = lk.split("_");
                                                            if (lks.length == 2) {
                                                                if ("1".equals(lks[0])) {
                                                                    int pId = Integer.parseInt(lks[1]);
                                                                    for (Device device1 : devices1) {
                                                                        if (device1.isOnline() && device1.getIsModeLight() == 0 && device1.getFacilitiesRoletypeTypeid() == 3 &&
                                                                                device1.getDeviceStatus() != null && device1.getDeviceAttrs() != null && !device1.getDeviceAttrs().isEmpty()
                                                                                && device1.getDeviceAttrs().get(0).getPinIndex() == pId) {
                                                                            device1.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                                                        }
                                                                    }
                                                                } else {//跨设备链接
                                                                    String devId = lks[0];
                                                                    int pId = Integer.parseInt(lks[1]);
                                                                    for (Device device1 : devices1) {
                                                                        if (device1.isOnline() && device1.getIsModeLight() == 0 && device1.getFacilitiesRoletypeTypeid() == 3 &&
                                                                                device1.getDeviceStatus() != null && device1.getDeviceAttrs() != null && !device1.getDeviceAttrs().isEmpty()
                                                                                && device1.getDevId().equals(devId) && device1.getDeviceAttrs().get(0).getPinIndex() == pId) {
                                                                            device1.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Here the mode-light check compares the value with
                                                // 1 directly, without the cast to long.
                                                if (device.getIsModeLight() == 0 ||
                                                        (device.getIsModeLight() == 1 && deviceStatus.getValue() == 1)) {
                                                    if (device.getIsModeLight() == 1) {
                                                        for (Device device1 : devices) {
                                                            if (device.getDevId().equals(device1.getDevId()) && (device1.getDeviceAttrs() == null || device1.getDeviceAttrs().isEmpty() || device.getDeviceAttrs().get(0).getPinIndex() == device1.getDeviceAttrs().get(0).getPinIndex())) {
                                                                continue;
                                                            }
                                                            device1.getDeviceStatus().setOn(0);
                                                        }
                                                        for (Device device1 : devices1) {
                                                            if (device1.isOnline() && device1.getIsModeLight() == 0 && device1.getFacilitiesRoletypeTypeid() == 3 &&
                                                                    device1.getDeviceStatus() != null && device1.getDeviceAttrs() != null && !device1.getDeviceAttrs().isEmpty()){
                                                                device1.getDeviceStatus().setOn(0);
                                                            }
                                                        }
                                                    }
                                                    if (device.getLinkDevices() != null && !device.getLinkDevices().isEmpty()) {
                                                        for (Device device1 : device.getLinkDevices()) {
                                                            if (TextUtils.isEmpty(device1.getDevId()))
                                                                continue;
                                                            for (Device device2 : devices1) {
                                                                if (device2.isOnline() && device2.getIsModeLight() == 0 && device2.getFacilitiesRoletypeTypeid() == 3 &&
                                                                        device2.getDeviceStatus() != null && device2.getDeviceAttrs() != null && !device2.getDeviceAttrs().isEmpty() && device2.getDevId().equals(device1.getDevId()) && device2.getDeviceAttrs().get(0).getPinIndex() == device1.getBtnIdx()) {
                                                                    device2.getDeviceStatus().setOn((int) deviceStatus.getValue());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // A matching pin raises needNotify and ends the
                                            // attribute loop, even if the propagation above threw.
                                            needNotify = true;
                                            break;
                                        }
                                    }
                                    // needNotify starts false in this branch, so the device loop
                                    // stops at the first device whose devId and pin both match;
                                    // because mode-light devices come first in the list, such an
                                    // entry wins over a normal device with the same devId.
                                    if (needNotify) break;
                                }
                            }
                        }
                    } else {
                        // This branch is reached when the event has a jsonKey, or when it has no
                        // status at all, in which case the inner check skips every device.
                        for (Device device : view.getDevices()) {
                            if (event.getDeviceStatus() != null && device.getDeviceStatus() != null) {
                                // Only the "irsendcode" key is handled; any other key leaves the
                                // devices untouched.
                                switch (event.getDeviceStatus().getJsonKey()){
                                    case "irsendcode":
                                        // extInfo is a "&"-separated list of "name=value" pairs,
                                        // and only the first "keyname" pair counts. For example
                                        // "keyname=T26" sets temp 26, "F2" sets wind speed 2 and
                                        // "M1" sets mode 1, while PowerOff and PowerOn set aon to
                                        // 0 or 1.
                                        if (TextUtils.isEmpty(event.getDeviceStatus().getExtinfo())) continue;
                                        String[] keyNames = event.getDeviceStatus().getExtinfo().split("&");
                                        for (String str : keyNames) {
                                            String[] str2 = str.split("=");
                                            if (str2.length == 2 && str2[0].equals("keyname")) {
                                                // The two power names are checked before the
                                                // single-letter prefixes. Any other key name changes
                                                // nothing but still ends the search. A non-numeric
                                                // suffix such as "Tx" throws NumberFormatException
                                                // from parseInt.
                                                if (str2[1].equals("PowerOff")) {
                                                    needNotify = true;
                                                    device.getDeviceStatus().setAon(0);
                                                } else if (str2[1].equals("PowerOn")) {
                                                    needNotify = true;
                                                    device.getDeviceStatus().setAon(1);
                                                } else if (str2[1].startsWith("T")) {
                                                    needNotify = true;
                                                    String temp = str2[1].substring(1);
                                                    device.getDeviceStatus().setTemp(Integer.parseInt(temp));
                                                } else if (str2[1].startsWith("F")) {
                                                    needNotify = true;
                                                    String wind = str2[1].substring(1);
                                                    device.getDeviceStatus().setWindSpeed(Integer.parseInt(wind));
                                                } else if (str2[1].startsWith("M")) {
                                                    needNotify = true;
                                                    String mode = str2[1].substring(1);
                                                    device.getDeviceStatus().setMode(Integer.parseInt(mode));
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    break;
            }
            return needNotify;
        }, obj -> {
            // Any pending refreshDisposable is cleared, and then a new 400 ms timer is delivered
            // on the main thread to a MessageCountObserver built with this presenter.
            if ((boolean) obj){
                if (refreshDisposable != null) {
                    refreshDisposable.dispose();
                    refreshDisposable = null;
                }
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MessageCountObserver(this));
            }
        });
    }

    /**
     * Runs on the main thread and reloads only while the fragment is RESUMED, so room changes made
     * while the screen is in the background do not trigger a fetch. The cast requires the
     * fragment's Lifecycle to be a LifecycleRegistry, or a ClassCastException follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMenuRoom(EventBusMenuRoom event) {
        if (((LifecycleRegistry) fragment.getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED){
            loadDevices(false);
        }
    }

    /**
     * b is passed on to onDevicesLoaded; when it is true, the list is replaced without sending the
     * status query.
     */
    public void loadDevices(boolean b) {
        RetrofitClient.getRetrofit().create(DeviceApi.class)
                .list(String.valueOf(view.getHotelId()), view.getHotelId(), view.getRoomId(), view.getRoomLayoutId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeviceListResponse>(this, view) {
                    // On a network error the loading indicator is hidden and the view keeps its
                    // current list.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DeviceListPresenter2.this.view.hideLoading();
                    }

                    @Override
                    public void onNext(DeviceListResponse response) {
                        // The base class sees the response first; then loading is hidden, and a
                        // failed or empty response replaces the list with an empty one.
                        super.handleResponse(response);
                        DeviceListPresenter2.this.view.hideLoading();
                        if (response.isSuccess()) {
                            ArrayList<Device> devices = response.getDevices();
                            if (devices != null && !devices.isEmpty()) {
                                // Status merging runs inside execute, and the merged list is then
                                // passed as obj to onDevicesLoaded together with the original list
                                // and the flag.
                                DeviceListPresenter2.this.execute(() -> mergeStatuses(devices),
                                        obj -> onDevicesLoaded(devices, b, obj));
                            } else {
                                DeviceListPresenter2.this.view.setDevices(new ArrayList<Device>());
                            }
                        } else {
                            DeviceListPresenter2.this.view.setDevices(new ArrayList<Device>());
                        }
                    }
                });
    }

    /**
     * Builds a map from device id to the status object of each device the view holds now, then
     * gives each fetched device with the same id that same object. State from socket events thus
     * survives a reload; fetched ids not in the map keep the server's status. The input list
     * itself is returned.
     */
    public Object mergeStatuses(ArrayList<Device> devices) {
        final List<Device> currentDevices = view.getDevices();
        HashMap<Object, net.valvitec.mesh.entity.DeviceStatus> statusMap = new HashMap<>();
        for (Device device : currentDevices) {
            // If the current list holds an id twice, the later device's status wins.
            statusMap.put(device.getId(), device.getDeviceStatus());
        }
        for (Device device : devices) {
            net.valvitec.mesh.entity.DeviceStatus status = statusMap.get(device.getId());
            if (status != null) {
                device.setDeviceStatus(status);
            }
        }
        return devices;
    }

    /**
     * The view gets the merged list first. Then only the first device of typeid 99 is queried, and
     * only when b is false, because of the break.
     */
    public void onDevicesLoaded(ArrayList<Device> devices, boolean b, Object obj) {
        view.setDevices((ArrayList<Device>) obj);
        for (Device device : devices) {
            if (device.getFacilitiesRoletypeTypeid() == 99 && !b) {
                if (DeviceWebSocket.connected) {
                    // devId must be numeric, as Long.parseLong throws NumberFormatException
                    // otherwise.
                    DeviceStatusData data = new DeviceStatusData(Long.parseLong(device.getDevId()));
                    OrderRequest orderRequest = new OrderRequest<>(device.getDevId(), data);
                    // lastTime is set before sending so the reply's seq can already match when the
                    // socket handler accepts online lists.
                    DeviceWebSocket.lastTime = orderRequest.getData().getSeq();
                    DeviceWebSocket.send(orderRequest);
                } else {
                    sendOrder(device.getDevId());
                }
                break;
            }
        }
    }

    // 未连接时每 500ms 重试一次
    public final void sendOrder(final String devId) {
        if (orderDisposable != null) {
            orderDisposable.dispose();
            orderDisposable = null;
        }
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the disposable here lets release, or the next sendOrder call,
                        // cancel the wait before it fires.
                        orderDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            // If the socket is still not connected when the timer fires, this
                            // calls sendOrder again and starts the next 500 ms wait.
                            if (DeviceWebSocket.connected) {
                                DeviceStatusData data = new DeviceStatusData(Long.parseLong(devId));
                                OrderRequest orderRequest = new OrderRequest<>(devId, data);
                                DeviceWebSocket.lastTime = orderRequest.getData().getSeq();
                                DeviceWebSocket.send(orderRequest);
                            } else {
                                sendOrder(devId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
