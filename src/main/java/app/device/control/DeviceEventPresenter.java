/*
 * Keeps the device shown by a DeviceEventView in step with status pushed over EventBus. Two
 * handlers, one for EventBusDeviceMessageType and one for EventBusDeviceSocket, each read the
 * view's current Device. Inside execute they pick a branch by message type, write matching values
 * into that same Device object, and return whether anything changed. The result callback calls
 * showDevice only on true. The constructor registers with the default EventBus, so unregister must
 * be called when the view goes away to stop further callbacks. lastSeq is the one piece of shared
 * state, read by the socket irsendcode branch.
 */
package app.device.control;

import android.text.TextUtils;

import java.util.HashMap;

import app.device.control.base.BasePresenter;

import app.device.view.DeviceEventView;

import app.websocket.DeviceWebSocket;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.evententity.EventBusDeviceMessageType;
import net.valvitec.mesh.evententity.EventBusDeviceStatus;
import net.valvitec.mesh.evententity.socket.EventBusDeviceSocket;

import org.greenrobot.eventbus.ThreadMode;

public class DeviceEventPresenter extends BasePresenter {
    public DeviceEventView view;
    /**
     * Reference sequence for the irsendcode window check. Starting at -100, the test this.lastSeq
     * - seq < 0 holds for any seq above -100, so those codes pass.
     */
    public long lastSeq = -100;

    public DeviceEventPresenter(DeviceEventView view) {
        this.view = view;
        // The view is assigned before registering, so a handler that fires right away never sees a
        // null view.
        EventBus.getDefault().register(this);
    }

    /**
     * Call when the view is torn down: it disposes the presenter's subscriptions, then unregisters
     * so no further events reach either handler.
     */
    public void unregister() {
        // 取消所有订阅
        disposables.dispose();
        // 取消EventBus注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus BACKGROUND mode runs this off the main thread. A batch may hold statuses for many
     * devices, and only those matching the shown device are applied.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceMessageType(EventBusDeviceMessageType eventBusDeviceMessage) {
        // A batch without statuses is dropped before the view is asked for its device.
        if (eventBusDeviceMessage.getDeviceStatuses() == null) {
            return;
        }
        Device device = this.view.getDevice();
        // Without a device id there is nothing to match against, so the event is ignored. The
        // Device captured here is changed in place and later handed to showDevice.
        if (device == null || TextUtils.isEmpty(device.getDevId())) return;
        execute(() -> {
            // Each branch sets isUpdate only after writing to device, and the result callback
            // redraws only when this lambda returns true.
            boolean isUpdate = false;
            switch (eventBusDeviceMessage.getType()) {
                // Type 1: the first status whose devId equals the shown device's sets online to
                // true when its online value is 1 and to false for any other value.
                case 1:// 在线状态
                    for (EventBusDeviceStatus item : eventBusDeviceMessage.getDeviceStatuses()) {
                        if (device.getDevId().equals(item.getDevId())) {
                            isUpdate = true;
                            device.setOnline(item.getOnline() == 1);
                            break;
                        }
                    }
                    break;
                case 2:// 按钮状态
                    // Button values need both a status object and a non-empty attribute list.
                    // Otherwise the lambda returns false at once and the rest of the batch is not
                    // read.
                    if (device.getDeviceStatus() == null || device.getDeviceAttrs() == null || device.getDeviceAttrs().isEmpty())
                        return isUpdate;
                    // 只处理第一条匹配的状态
                    for (EventBusDeviceStatus item : eventBusDeviceMessage.getDeviceStatuses()) {
                        if (device.getDevId().equals(item.getDevId())) {
                            for (DeviceAttrs pos : device.getDeviceAttrs()) {
                                // Every attribute whose pin index equals the status's btnIdx
                                // triggers a write, with the value cast to int.
                                if (pos.getPinIndex() == item.getBtnIdx()) {
                                    device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), (int) item.getValue());
                                }
                            }
                            // Set once the device id matches, even when no attribute pin equals
                            // btnIdx.
                            isUpdate = true;
                            break;
                        }
                    }
                    break;
                // Type 4 uses the same guard as type 2. Unlike type 2, the outer loop does not
                // stop at the first matching status, so every matching status is applied in order
                // and a later one for the same key overwrites an earlier one.
                case 4:// 温湿度
                    if (device.getDeviceStatus() == null || device.getDeviceAttrs() == null || device.getDeviceAttrs().isEmpty())
                        return isUpdate;
                    for (EventBusDeviceStatus item : eventBusDeviceMessage.getDeviceStatuses()) {
                        if (device.getDevId().equals(item.getDevId())) {
                            // The label lets the default case leave the attribute scan entirely,
                            // so a matching key other than dhumiity or dtemp changes nothing and
                            // leaves isUpdate as it was. Example: a status keyed dtemp meets an
                            // attribute named dtemp, setDtemp gets its value, isUpdate turns true,
                            // and the plain break ends the scan.
                            attrLoop:
                            for (DeviceAttrs attr : device.getDeviceAttrs()) {
                                if (!TextUtils.isEmpty(attr.getJsonKeyName()) && attr.getJsonKeyName().equals(item.getJsonKeyName())) {
                                    switch (attr.getJsonKeyName()) {
                                        case "dhumiity": // 湿度
                                            device.getDeviceStatus().setDhumiity(item.getValue());
                                            break;
                                        case "dtemp": // 温度
                                            device.getDeviceStatus().setDtemp(item.getValue());
                                            break;
                                        default:
                                            break attrLoop;
                                    }
                                    isUpdate = true;
                                    // Only the first attribute whose key equals the status key is
                                    // used.
                                    break;
                                }
                            }
                        }
                    }
                    break;
                // Type 9 follows the type 4 pattern for the single key open.
                case 9:// open 状态
                    if (device.getDeviceStatus() == null || device.getDeviceAttrs() == null || device.getDeviceAttrs().isEmpty())
                        return isUpdate;
                    for (EventBusDeviceStatus item : eventBusDeviceMessage.getDeviceStatuses()) {
                        if (device.getDevId().equals(item.getDevId())) {
                            attrLoop:
                            for (DeviceAttrs attr : device.getDeviceAttrs()) {
                                if (!TextUtils.isEmpty(attr.getJsonKeyName()) && attr.getJsonKeyName().equals(item.getJsonKeyName())) {
                                    switch (attr.getJsonKeyName()) {
                                        case "open":
                                            // The value is cast to long before setOpen.
                                            device.getDeviceStatus().setOpen((long) item.getValue());
                                            break;
                                        default:
                                            break attrLoop;
                                    }
                                    isUpdate = true;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                // Type 13 matches getId against the status's getDeviceId instead of devId and
                // needs no attributes. Every matching status with infrared data copies all four
                // infrared fields, and a status whose infrared part is null is skipped.
                case 13:
                    if (device.getId() == null || device.getDeviceStatus() == null) return isUpdate;
                    for (EventBusDeviceStatus item : eventBusDeviceMessage.getDeviceStatuses()) {
                        if (device.getId() == item.getDeviceId() && item.getInfraredStatus() != null) {
                            // 红外 开关
                            device.getDeviceStatus().setAon(item.getInfraredStatus().getAon());
                            // 红外 模式
                            device.getDeviceStatus().setMode(item.getInfraredStatus().getMode());
                            // 红外 风速
                            device.getDeviceStatus().setWindSpeed(item.getInfraredStatus().getWindSpeed());
                            // 温度
                            device.getDeviceStatus().setTemp(item.getInfraredStatus().getTemp());
                            isUpdate = true;
                        }
                    }
                    break;
                // Type 16 uses the status's own jsonKeyName rather than the device's attributes,
                // so attributes are not needed. Values are cast to int.
                case 16:
                    if (device.getDevId() == null || device.getDeviceStatus() == null) return isUpdate;
                    for (EventBusDeviceStatus item : eventBusDeviceMessage.getDeviceStatuses()) {
                        if (device.getDevId().equals(item.getDevId()) && !TextUtils.isEmpty(item.getJsonKeyName())) {
                            switch (item.getJsonKeyName()) {
                                case "atemp": // 温度
                                    device.getDeviceStatus().setTemp((int) item.getValue());
                                    break;
                                case "AON": // 开关
                                    device.getDeviceStatus().setAon((int) item.getValue());
                                    break;
                                case "mode": // 模式
                                    device.getDeviceStatus().setMode((int) item.getValue());
                                    break;
                                case "wind_speed": // 风速
                                    device.getDeviceStatus().setWindSpeed((int) item.getValue());
                                    break;
                                default:
                                    break;
                            }
                            // Any matching status with a non-empty key counts as an update, even
                            // when the key is none of the four handled ones.
                            isUpdate = true;
                        }
                    }
                    break;
                // Any other message type changes nothing and returns false.
                default:
                    break;
            }
            return isUpdate;
        }, aBoolean -> {
            // Only a true result redraws. The view receives the same Device instance that was
            // changed.
            if (aBoolean) {
                view.showDevice(device);
            }
        });
    }

    /**
     * Handles socket events, also off the main thread. The socket type picks between bridge
     * online, sub-device online and sub-device control, and each branch writes into the view's
     * current Device.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceSocket(EventBusDeviceSocket eventBusDeviceSocket) {
        Device device = view.getDevice();
        if (device == null || TextUtils.isEmpty(device.getDevId())) return;
        execute(() -> {
            boolean isUpdate = false;
            switch (eventBusDeviceSocket.getType()) {
                // A null bridge payload changes nothing.
                case 1: // 桥接器在线状态
                    if (eventBusDeviceSocket.getBridgeOnline() != null) {
                        switch (eventBusDeviceSocket.getBridgeOnline().getType()) {
                            case 1: //在线
                                // Online is set only when the payload's devId is non-empty and
                                // equals the shown device's.
                                if (!TextUtils.isEmpty(eventBusDeviceSocket.getBridgeOnline().getDevId()) && eventBusDeviceSocket.getBridgeOnline().getDevId().equals(device.getDevId())) {
                                    device.setOnline(true);
                                    isUpdate = true;
                                }
                                break;
                            // Payload type 2 marks the shown device offline without comparing
                            // device ids, and always counts as an update.
                            case 2:
                                device.setOnline(false);
                                isUpdate = true;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2: // 子设备在线状态
                    // Type 2 needs both the payload and its online id list. If either is null,
                    // nothing changes.
                    if (eventBusDeviceSocket.getDeviceOnline() != null && eventBusDeviceSocket.getDeviceOnline().getOnlineIds() != null) {
                        // 是否需要重置
                        boolean isReset = eventBusDeviceSocket.getDeviceOnline().getVer() < 231;
                        // The list is applied only as a full reset. A payload ver below 231 always
                        // resets. Otherwise, with empty extInfo the payload seq must equal
                        // DeviceWebSocket.lastTime, and with non-empty extInfo it must contain
                        // initiative=1. Any other list is ignored.
                        if (!isReset) {
                            if (TextUtils.isEmpty(eventBusDeviceSocket.getDeviceOnline().getExtInfo())) {
                                isReset = DeviceWebSocket.lastTime == eventBusDeviceSocket.getDeviceOnline().getSeq();
                            } else {
                                isReset = eventBusDeviceSocket.getDeviceOnline().getExtInfo().contains("initiative=1");
                            }
                        }
                        if (isReset) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            // Each entry is either id_value or a bare id. For id_value, the text
                            // before the first underscore is the key and the text up to the next
                            // underscore is the value. A bare id maps to the string -1, which the
                            // check below treats as having no value. A repeated id keeps its last
                            // entry.
                            for (String string : eventBusDeviceSocket.getDeviceOnline().getOnlineIds()) {
                                if (string.contains("_")) {
                                    String[] strings = string.split("_");
                                    if (strings.length >= 2) {
                                        hashMap.put(strings[0], strings[1]);
                                    }
                                } else {
                                    hashMap.put(string, String.valueOf(-1));
                                }
                            }
                            String devOnlineValue = hashMap.get(device.getDevId());
                            // The device counts as online exactly when its devId appears in the
                            // list in either form.
                            device.setOnline(devOnlineValue != null);
                            // Pin bits are applied only for an id_value entry. When the id is
                            // absent or bare, online still changes but isUpdate stays false, so
                            // showDevice is not called for that change.
                            if (devOnlineValue != null && !String.valueOf(-1).equals(devOnlineValue)) {
                                // The value is read as a decimal int, so non-numeric text makes
                                // parseInt throw.
                                int key = Integer.parseInt(devOnlineValue);
                                // Bits 0 to 3 of the value give four channel states. Example:
                                // value 5 is binary 0101, so b1 = 1, b2 = 0, b3 = 1 and b4 = 0.
                                int b1 = (key & 0b01) == 0b01 ? 1 : 0;
                                int b2 = (key & 0b10) == 0b10 ? 1 : 0;
                                int b3 = (key & 0b100) == 0b100 ? 1 : 0;
                                int b4 = (key & 0b1000) == 0b1000 ? 1 : 0;
                                if (device.getDeviceAttrs() != null) {
                                    for (DeviceAttrs deviceAttrs : device.getDeviceAttrs()) {
                                        // Pin index 0 to 3 selects b1 to b4, and attributes with
                                        // any other pin index are skipped.
                                        switch (deviceAttrs.getPinIndex()) {
                                            case 0: // 第一路
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), b1);
                                                break;
                                            case 1: // 第二路
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), b2);
                                                break;
                                            case 2: // 第三路
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), b3);
                                                break;
                                            case 3: // 第四路
                                                device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), b4);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // Set whenever the value was parsed, even if the device has no
                                // attribute list.
                                isUpdate = true;
                            }
                        }
                    }
                    break;
                case 3: // 子设备控制
                    // Type 3 applies only when both status objects exist and the payload devId
                    // equals the shown device's.
                    if (eventBusDeviceSocket.getDeviceStatus() != null && device.getDeviceStatus() != null && device.getDevId().equals(eventBusDeviceSocket.getDeviceStatus().getDevId())) {
                        // With an empty jsonKey, the first attribute whose pin index equals btnIdx
                        // gets the value cast to int. Only then is isUpdate set.
                        if (TextUtils.isEmpty(eventBusDeviceSocket.getDeviceStatus().getJsonKey())) {
                            // 按钮类控制
                            if (device.getDeviceAttrs() != null && !device.getDeviceAttrs().isEmpty()) {
                                for (DeviceAttrs deviceAttrs : device.getDeviceAttrs()) {
                                    if (deviceAttrs.getPinIndex() == eventBusDeviceSocket.getDeviceStatus().getBtnIdx()) {
                                        device.getDeviceStatus().setStatusValue(device.getFacilitiesRoletypeTypeid(), (int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                        isUpdate = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Every case that breaks out of this switch reaches the isUpdate =
                            // true after it. Cases that must not report a change return from the
                            // lambda instead.
                            switch (eventBusDeviceSocket.getDeviceStatus().getJsonKey()) {
                                // open and stop both store the raw value through setOpen.
                                case "open":
                                case "stop":
                                    device.getDeviceStatus().setOpen(eventBusDeviceSocket.getDeviceStatus().getValue());
                                    break;
                                case "AON": // 开关
                                    device.getDeviceStatus().setAon((int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                    break;
                                case "mode": // 模式
                                    device.getDeviceStatus().setMode((int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                    break;
                                case "wind_speed": // 风速
                                    device.getDeviceStatus().setWindSpeed((int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                    break;
                                case "atemp": // 温度, 为0时不更新
                                    if (eventBusDeviceSocket.getDeviceStatus().getValue() != 0) {
                                        device.getDeviceStatus().setTemp((int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                    } else {
                                        // Returning here also skips the redraw for this event.
                                        return isUpdate;
                                    }
                                    break;
                                case "dhumiity": // 湿度
                                    device.getDeviceStatus().setDhumiity((int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                    break;
                                case "dtemp": // 温度
                                    device.getDeviceStatus().setDtemp((int) eventBusDeviceSocket.getDeviceStatus().getValue());
                                    break;
                                case "irsendcode": // 红外按键, 从 extinfo 的 keyname 解析状态
                                    // The local lastSeq shadows the field, which is reached
                                    // through this.lastSeq.
                                    long lastSeq = eventBusDeviceSocket.getDeviceStatus().getSeq();
                                    // A code is applied only when seq is above the field value or
                                    // more than 5 below it. Example: with this.lastSeq = 10, seq
                                    // 12 gives -2 and passes, seq 7 gives 3 and is skipped, and
                                    // seq 3 gives 7 and passes.
                                    if (this.lastSeq - lastSeq > 5 || this.lastSeq - lastSeq < 0) {
                                        // Without extinfo there is no key name to read, so no
                                        // change is reported.
                                        if (TextUtils.isEmpty(eventBusDeviceSocket.getDeviceStatus().getExtinfo())) return isUpdate;
                                        // extinfo holds key=value pairs joined by &, and only the
                                        // first keyname pair is used. Example: a=1&keyname=T26
                                        // splits into a=1 and keyname=T26, and the T branch sets
                                        // the temperature to 26.
                                        String[] keyValues = eventBusDeviceSocket.getDeviceStatus().getExtinfo().split("&");
                                        for (String item : keyValues) {
                                            String[] keyValue = item.split("=");
                                            // A pair without exactly one = is skipped.
                                            if (keyValue.length == 2 && keyValue[0].equals("keyname")) {
                                                switch (keyValue[1]) {
                                                    case "PowerOn":
                                                        device.getDeviceStatus().setAon(1);
                                                        break;
                                                    case "PowerOff":
                                                        device.getDeviceStatus().setAon(0);
                                                        break;
                                                    default:
                                                        // A one-letter prefix selects the field and the rest
                                                        // is parsed as an int: F sets wind speed, M sets
                                                        // mode and T sets temperature, so F2 sets wind speed
                                                        // 2. Non-numeric rest text makes parseInt throw. A
                                                        // name with none of these prefixes changes nothing,
                                                        // yet still counts as an update.
                                                        if (keyValue[1].startsWith("F")) {
                                                            device.getDeviceStatus().setWindSpeed(Integer.parseInt(keyValue[1].substring(1)));
                                                        } else if (keyValue[1].startsWith("M")) {
                                                            device.getDeviceStatus().setMode(Integer.parseInt(keyValue[1].substring(1)));
                                                        } else if (keyValue[1].startsWith("T")) {
                                                            device.getDeviceStatus().setTemp(Integer.parseInt(keyValue[1].substring(1)));
                                                        }
                                                        break;
                                                }
                                                isUpdate = true;
                                                break;
                                            }
                                        }
                                    }
                                    // A skipped sequence window, or extinfo without a keyname
                                    // pair, leaves isUpdate false, so the lambda returns false
                                    // here.
                                    if (!isUpdate) return isUpdate;
                                    break;
                                default:
                                    // Unknown json keys report no change.
                                    return isUpdate;
                            }
                            // Reached by every handled key that did not return earlier.
                            isUpdate = true;
                        }
                    }
                    break;
                default:
                    break;
            }
            return isUpdate;
        }, aBoolean -> {
            if (aBoolean) {
                view.showDevice(device);
            }
        });
    }
}
