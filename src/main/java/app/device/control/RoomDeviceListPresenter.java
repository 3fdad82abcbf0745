/*
 * Builds the lists a RoomTypeDeviceLinkView shows when linking devices inside a room type, and
 * hands them over. Each build method returns a list typed as Object, which the matching show
 * method casts back before passing it to the view. Bridge and pin candidate lists get a
 * placeholder with id 0 at index 0, named by a fixed prefix plus a string resource. resolvePins
 * changes the chosen device's pins in place, filling in names and links.
 */
package app.device.control;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.device.control.base.BasePresenter;
import app.device.view.RoomTypeDeviceLinkView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;

public class RoomDeviceListPresenter extends BasePresenter {

    /**
     * Used only to read the bridge and pin label resources for the placeholder names.
     */
    public Context context;

    public RoomTypeDeviceLinkView view;

    public RoomDeviceListPresenter(Context context, RoomTypeDeviceLinkView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Each show method casts its Object argument to a raw List, so a non-list argument throws
     * ClassCastException.
     */
    public void showBridgeDevices(Object o) {
        view.showBridgeDevices((List) o);
    }

    public void showRoomDevices(Object o) {
        view.showPresetDevices((List) o);
    }

    public void showPins(Object o) {
        view.showPins((List) o);
    }

    public void showPinCandidates(Object o) {
        view.showLinkCandidates((List) o);
    }

    public void showLinkableDevices(Object o) {
        view.showLinkableDevices((List) o);
    }


    /**
     * Returns the room type's bridge devices, those whose isBridge is exactly 1, behind a
     * placeholder. A device whose isBridge is null or any other value is left out. For example,
     * devices flagged 1, null and 0 yield [placeholder, first device]. A null device list yields
     * only the placeholder.
     */
    public Object buildBridgeDeviceList(RoomType roomType) {
        List<PresetDevice> list = roomType.getPresetDevices();
        List<PresetDevice> bridgeDeviceList = list == null ? new ArrayList<>() : new ArrayList<>();
        if (list != null) {
            for (PresetDevice device : list) {
                if (device.getIsBridge() != null && device.getIsBridge() == 1) {
                    bridgeDeviceList.add(device);
                }
            }
        }
        // The placeholder gets id 0 and is inserted at index 0 after filtering, so it always leads
        // the list.
        PresetDevice presetDevice = new PresetDevice();
        presetDevice.setId(0);
        presetDevice.setName("不选择" + context.getString(R.string.device_bridge));
        bridgeDeviceList.add(0, presetDevice);
        return bridgeDeviceList;
    }

    /**
     * Keeps plain devices, those whose IoT product id is 0 and whose isIot flag is false. A null
     * or empty device list gives an empty list. Unlike the bridge and pin lists, no placeholder is
     * added.
     */
    public static Object buildRoomDeviceList(RoomType roomType) {
        List<PresetDevice> list = roomType.getPresetDevices();
        List<PresetDevice> list2 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (PresetDevice device : list) {
                if (device.getIotproductsId() == 0 && !device.isIot()) {
                    list2.add(device);
                }
            }
        }
        return list2;
    }

    /**
     * Lists the plain devices that could be bound to a pin of parent. Each must have an id, share
     * parent's role type, and not already be bound to a pin of any IoT device in the room type.
     * For example, with parent role 5 and plain devices A (id 10, role 5), B (id 11, role 5, bound
     * by some pin) and C (id 12, role 3), the result is [placeholder, A]. Without a parent role or
     * devices, only the placeholder is returned.
     */
    public Object buildPinCandidates(PresetDevice parent, RoomType roomType) {
        Integer parentRole = parent.getRoleTypeTypeId();
        List<PresetDevice> presetDevices = roomType.getPresetDevices();

        List<PresetDevice> result = null;
        if (parentRole != null && presetDevices != null && !presetDevices.isEmpty()) {
            // Keyed by bound device id. Only presence is checked later, so when two pins bind the
            // same id, the later overwrite changes nothing.
            SparseArray<IotDevicePin> usedPins = new SparseArray<>();

            for (PresetDevice iot : presetDevices) {
                // A pin counts only if its device has a non-zero product id, is flagged IoT and
                // has a non-null pin list.
                if (iot.getIotproductsId() != 0 && iot.isIot() && iot.getPresetDevicePins() != null) {
                    for (IotDevicePin pin : iot.getPresetDevicePins()) {
                        if (pin.getBindEquipmentsId() != null) {
                            usedPins.put(pin.getBindEquipmentsId(), pin);
                        }
                    }
                }
            }

            result = new ArrayList<>();
            for (PresetDevice child : presetDevices) {
                // skip devices without id and IoT devices
                if (child.getId() == null || child.getIotproductsId() != 0 || child.isIot()) {
                    continue;
                }
                // device must be on the same role type
                if (child.getFacilitiesRoleTypeTypeId() == null || !parentRole.equals(child.getFacilitiesRoleTypeTypeId())) {
                    continue;
                }

                // skip devices already bound to a pin
                IotDevicePin iotDevicePin = usedPins.get(child.getId());
                if (iotDevicePin != null) {
                    continue;
                }
                result.add(child);
            }
        } else {
            result = new ArrayList<>();
        }
        // The placeholder is added after filtering, so it sits at index 0 in both branches.
        PresetDevice presetDevice = new PresetDevice();
        presetDevice.setId(0);
        presetDevice.setName("不选择" + context.getString(R.string.device_pin));
        result.add(0, presetDevice);
        return result;
    }

    /**
     * Builds the devices a pin can link to, as new PresetDevice copies carrying only id, name and
     * icon, so setting the select flag leaves allDevices untouched. A device qualifies when its
     * mode-light flag is exactly 0 and it is not the pin's bound device; a pin with no bound id
     * yields an empty list. Example: a pin bound to 10 with a link to 12, and devices 10, 11 and
     * 12 (mode-light 0) plus 13 (mode-light 1), gives 11 unselected and 12 selected.
     */
    public static Object buildLinkableDevices(List allDevices, IotDevicePin pin) {
        List<PresetDevice> linkableDevices = new ArrayList<>();

        // This is an unchecked cast: every element must be a PresetDevice or the loop throws
        // ClassCastException.
        for (PresetDevice device : (List<PresetDevice>) allDevices) {
            // only non-mode-light devices other than the pin's bound device
            if (pin.getBindEquipmentsId() == null || device.getIsModeLight() == null
                    || device.getIsModeLight() != 0 || pin.getBindEquipmentsId().equals(device.getId())) {
                continue;
            }

            PresetDevice linkableDevice = new PresetDevice();
            linkableDevice.setId(device.getId());
            linkableDevice.setName(device.getName());
            linkableDevice.setIconUrl(device.getIconUrl());

            // A copy is marked selected as soon as one of the pin's links names its id; the break
            // skips the remaining links.
            if (pin.getLinks() != null) {
                for (IotDeviceLink link : pin.getLinks()) {
                    if (link.getLinkEquipmentId() != null && link.getLinkEquipmentId().equals(linkableDevice.getId())) {
                        linkableDevice.setSelect(true);
                        break;
                    }
                }
            }

            linkableDevices.add(linkableDevice);
        }
        return linkableDevices;
    }

    /**
     * Prepares a device's pins for display and returns them. Each pin with a bound id takes the
     * name of that device from the room type. A comma-separated linkEquipmentId string becomes a
     * list of IotDeviceLink objects. The pins are changed in place and the returned list is the
     * device's own. A missing device, id or pin list, or a room type without devices, gives a new
     * empty list instead.
     */
    public static Object resolvePins(PresetDevice device, RoomType roomType) {
        List<PresetDevice> devices = roomType.getPresetDevices();
        List<IotDevicePin> pins;
        if (device != null && device.getId() != null && devices != null && !devices.isEmpty()) {
            // The room type's devices, looked up by int id for both bound and linked devices.
            SparseArray<PresetDevice> deviceMap = AppUtils.presetDevicesById(devices);
            if (device.getPresetDevicePins() != null && !device.getPresetDevicePins().isEmpty()) {
                for (IotDevicePin pin : device.getPresetDevicePins()) {
                    if (pin.getBindEquipmentsId() != null) {
                        // A bound id that is absent from the room type leaves the pin's current
                        // name unchanged.
                        PresetDevice pinDevice = deviceMap.get(pin.getBindEquipmentsId());
                        if (pinDevice != null) {
                            pin.setName(pinDevice.getName());
                        }
                    }

                    if (!TextUtils.isEmpty(pin.getLinkEquipmentId())) {
                        try {
                            // Links are collected in a fresh list and set only after every id
                            // parses. So "12,15" with 15 unknown yields one link, for 12. "12,x"
                            // throws NumberFormatException, which is printed, and the pin keeps
                            // its previous links.
                            ArrayList<IotDeviceLink> iotDeviceLinks = new ArrayList<>();
                            String[] linkIds = pin.getLinkEquipmentId().split(",");
                            for (String linkId : linkIds) {
                                // Integer.valueOf does not trim, so a space after a comma, as in
                                // "12, 15", also fails the whole string.
                                int deviceId = Integer.valueOf(linkId);
                                // get linked device
                                PresetDevice linkedDevice = deviceMap.get(deviceId);
                                if (linkedDevice != null) {
                                    IotDeviceLink iotDeviceLink = new IotDeviceLink();
                                    iotDeviceLink.setIotDevicePinName(linkedDevice.getName());
                                    iotDeviceLink.setIotDeviceIconUrl(linkedDevice.getIconUrl());
                                    iotDeviceLink.setLinkEquipmentId(deviceId);
                                    iotDeviceLinks.add(iotDeviceLink);
                                }
                            }
                            pin.setLinks(iotDeviceLinks);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                pins = device.getPresetDevicePins();
            } else {
                pins = new ArrayList<>();
            }
        } else {
            pins = new ArrayList<>();
        }

        return pins;
    }
}
