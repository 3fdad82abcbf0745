/*
 * Presenter for a room's preset IoT devices. It turns a room type's preset list into device rows
 * and matches those rows against the nodes reported by the mesh. It also pushes pin layouts and IO
 * link tables to nodes, and keeps the local report table in step with each binding. All UI state
 * lives behind the PresetView, whose adapter and found-device lists are read and changed in place,
 * so most calls are followed by a refresh on the view. Heavy work goes through the base class
 * execute, as a builder lambda plus a callback that receives what the builder returned; add mode
 * inverts most choices, listing presets not yet on the mesh and sorting configured rows last.
 */
package app.device.control;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;

import app.mesh.idgen.IdGenerator;
import app.util.AppUtils;
import app.util2.JsonUtils;
import logging.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.mesh.core.net.socket.DialogCloseListener;
import app.mesh.core.net.socket.SocketRequest2;
import app.device.control.base.BasePresenter;
import app.mesh.core.ui.view.PresetView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.database.table.IotDeviceTable;
import net.valvitec.mesh.database.table.ProductPinTable;
import net.valvitec.mesh.database.table.ProductTable;
import net.valvitec.mesh.database.util.DeviceUtil;
import net.valvitec.mesh.database.util.FirmwareUtil;
import net.valvitec.mesh.database.util.ProductUtil;
import net.valvitec.mesh.database.util.RoleOemUtil;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.mesh.entity.Ioc;
import net.valvitec.mesh.mesh.entity.MeshNodeSort;
import net.valvitec.mesh.mesh.entity.base.MeshBase;
import net.valvitec.mesh.mesh.entity.mq.send.MsgMQLinkSend;
import net.valvitec.mesh.mesh.entity.send.MeshSendUdp;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTAMsg;
import net.valvitec.mesh.mesh.entity.send.MsgSingleMQPinSend;

public class PresetDevicePresenter extends BasePresenter {

    public boolean pending;
    /**
     * Used only to resolve the device_pin string that prefixes pin-name hints on links.
     */
    public Context context;
    /**
     * Source of the mode, room, hotel and local node ids, and owner of the adapter and found lists
     * that the methods below change directly.
     */
    public PresetView view;

    public PresetDevicePresenter(Context context, PresetView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Builds the row list for the current room type and hands it to view.updateDeviceList; the tag
     * argument is not read. Preset names are the join key with the view's main devices. For
     * example, presets "Lamp" and "Fan" with only "Lamp" among the main devices give ["Fan"] in
     * add mode, and otherwise ["Lamp"], marked configOnline and carrying the main device's devId.
     */
    public void loadDevices (Object tag) {

        execute(() -> {

            List<IotDevice> devices = new ArrayList<>();

            // A missing room type yields an empty list, which still reaches updateDeviceList and
            // so clears the rows.
            if (view.getRoomType() == null) {
                return devices;
            }

            List<PresetDevice> pDevices = AppUtils.getPresetDevices(view.getRoomType());
            HashMap<String, IotDevice> hDevices = AppUtils.devicesByName(view.getMainDevices());

            for (PresetDevice presetDevice : pDevices) {

                if(TextUtils.isEmpty(presetDevice.getName())) {
                    continue;
                }

                IotDevice device = new IotDevice();
                // Null role, OTA type and OEM id fall back to 0, 8266 and 0, so later comparisons
                // and firmware lookups always get primitives.
                device.setRole(presetDevice.getFirmwaresRoletypeTypeid() == null? 0 :presetDevice.getFirmwaresRoletypeTypeid());
                device.setOtaType(presetDevice.getOtaType() == null? 8266:presetDevice.getOtaType());
                device.setOemId(presetDevice.getOemId() == null? 0 : presetDevice.getOemId());
                device.setName(presetDevice.getName());
                device.setIconUrl(presetDevice.getIconUrl());
                device.setFacilitiesId(presetDevice.getFacilitiesId());
                device.setFacilitiesRoletypeTypeid(presetDevice.getFacilitiesRoleTypeTypeId());
                device.setLtid(presetDevice.getLtid());
                device.setLayoutName(presetDevice.getLayoutName());
                device.setProductId(presetDevice.getIotproductsId());
                // The preset's own product icon wins; only when it is empty is the product table
                // consulted by product id.
                if (TextUtils.isEmpty(presetDevice.getProductIconUrl())) {
                    device.setProductIconUrl(ProductUtil.getProductIconUrl(device.getProductId()));
                } else {
                    device.setProductIconUrl(presetDevice.getProductIconUrl());
                }
                device.setPresetDeviceId(presetDevice.getId());
                device.setDevicePins(presetDevice.getPresetDevicePins());
                device.setDeviceBridges(presetDevice.getPresetDeviceBridges());
                device.setSysLedPin(presetDevice.getSysLedPin());
                device.setZeroPin(presetDevice.getZeroPin());
                device.setHighlightUrl(presetDevice.getHighlightUrl());
                // n and d also default to 0 when the preset leaves them null.
                device.setN(presetDevice.getN() == null ? 0 : presetDevice.getN());
                device.setD(presetDevice.getD() == null ? 0 : presetDevice.getD());

                // Matching is by name only, so two presets that share a name both match the same
                // main device.
                IotDevice hDevice = hDevices.get(presetDevice.getName());

                if (hDevice != null) {
                    // A name match drops the preset in add mode, and keeps it as a configured row
                    // otherwise.
                    if (!view.isAddMode()) {
                        device.setConfigOnline(true);
                        device.setDevId(hDevice.getDevId());
                        devices.add(device);
                    }
                } else {
                    if (view.isAddMode()) {
                        devices.add(device);
                    }
                }
            }

            Collections.sort(devices, new IotDeviceComparator(this));
            return devices;
        }, devices -> {
            // The builder's return value arrives as Object and is cast back; it is always the list
            // built above.
            List<IotDevice> iotDevices = (List<IotDevice>) devices;
            view.updateDeviceList(iotDevices);
        });
    }

    /**
     * Treats the tag as a boxed int index, the convention bindDeviceToMesh and unbindDevice
     * return, where -1 means no row matched and nothing is refreshed; a tag that is not an Integer
     * throws ClassCastException.
     */
    public void onRemoveDone(Object tag) {
        int index = (int) tag;
        if (index != -1) {

            this.view.refreshDeviceList();
            this.view.refreshMeshNodes();
        }
    }

    /**
     * Same -1 check as onRemoveDone.
     */
    public void onConfigDone(Object tag) {
        int index = (int) tag;
        if (index != -1) {
            this.view.refreshDeviceList();
            this.view.refreshMeshNodes();
        }
    }

    /**
     * The toast only warns; both refreshes run whether the adapter list is empty or not.
     */
    public void checkConfigurable(Object tag) {
        if (this.view.getAdapterDevices().isEmpty()) {
            this.view.showToast("没有可配置的设备，请先添加预置设备");
        }
        this.view.refreshDeviceList();
        this.view.refreshMeshNodes();
    }

    /**
     * Reconciles the mesh node list, passed as a raw List of MeshNodeSort, with the adapter rows.
     * It updates matched rows in place, appends rows recovered from the report table or the main
     * devices, rebuilds the found list of unknown nodes, resolves link names and resorts. The
     * empty string returned carries nothing; the results are the changes to the view's lists.
     */
    public Object refreshDeviceStates(List tag) {
        List<MeshNodeSort> sorts = (List<MeshNodeSort>) tag;

        List<IotDevice> iotDevices = this.view.getAdapterDevices();
        // The three lookup maps are built once, before the loop, so rows appended during the loop
        // are not found by node id for later nodes.
        HashMap<String, IotDevice> idListModels = AppUtils.devicesByDevId(iotDevices);
        HashMap<String, IotDevice> nameListModels = AppUtils.devicesByName(iotDevices);
        HashMap<String, IotDevice> nameMeshListModels = AppUtils.devicesByDevId(view.getMainDevices());
        List<IotDevice> noListDevices = this.view.getFoundDevices();
        // The found list is rebuilt from scratch, and its first entry is a header-only device
        // whose label depends on the mode.
        noListDevices.clear();
        if (view.isAddMode()) {
            noListDevices.add(new IotDevice("待配网设备:"));
        } else {
            noListDevices.add(new IotDevice("待重置设备:"));
        }

        for (MeshNodeSort sort : sorts) {

            int role = sort.getRole();
            int oemId = 0;
            int otaType = 8266;
            // Example: role 5 keeps oemId 0 and OTA type 8266, while role 0xe6 sets oemId to 230
            // and takes both the real role and the OTA type from RoleOemUtil.
            if (role >= 0xe6){
                // roles from 230 up carry an OEM id
                oemId = role;
                otaType = RoleOemUtil.getOtaType(oemId);
                role = RoleOemUtil.getRole(oemId);
            }

            // Adapter rows are matched by the node id rendered as a decimal string.
            IotDevice iotDevice = idListModels.get(String.valueOf(sort.getNodeId()));
            // Latest firmware version for this hotel, role, OEM id and OTA type, stored as
            // newVersion beside the node's reported ver.
            long newVersion = FirmwareUtil.getVersion(view.getHotelId(), role, oemId, otaType);
            // A row already bound to this node id only has its live fields refreshed.
            if (iotDevice != null) {
                iotDevice.setConnectMesh(true); // 已联网
                iotDevice.setRole(role); // 更新设备类型和版本号
                iotDevice.setOemId(oemId);
                iotDevice.setVersion(sort.getVer());
                iotDevice.setNewVersion(newVersion);
            } else {
                if (view.isAddMode()) {
                    // In add mode the view's main devices are checked by node id before the report
                    // table is.
                    iotDevice = nameMeshListModels.get(String.valueOf(sort.getNodeId()));
                    if (iotDevice == null) {
                        // The report lookup is scoped to the current hotel and room.
                        IotDeviceTable iotDeviceTable = DeviceUtil.getReportDevice(String.valueOf(sort.getNodeId()),
                                view.getHotelId(),
                                view.getRoomId());
                        // A node with no report entry is unknown here and goes to the found list
                        // instead of the adapter list.
                        if (iotDeviceTable == null) {
                            iotDevice = new IotDevice(); // 首先在本地数据库上报列表，查找，若未找到，加入待配网列表
                            iotDevice.setConnectMesh(true);
                            iotDevice.setDevId(String.valueOf(sort.getNodeId()));
                            iotDevice.setRole(role);
                            iotDevice.setOemId(oemId);
                            iotDevice.setVersion(sort.getVer());
                            iotDevice.setNewVersion(newVersion);
                            noListDevices.add(iotDevice);
                        } else {
                            // A report entry is joined to an adapter row by its name, with a null
                            // name looked up as the empty string.
                            IotDevice nameDevice = nameListModels.get(iotDeviceTable.getName() != null ? iotDeviceTable.getName() : "");
                            if (nameDevice == null) {
                                // No row has that name, so a new row is built from the report
                                // entry and appended to the adapter list.
                                nameDevice = copyIotDevice(iotDeviceTable, String.valueOf(sort.getNodeId()));
                                nameDevice.setOemId(iotDeviceTable.getOemId());
                                nameDevice.setConnectMesh(true);
                                nameDevice.setRole(role); // 更新设备类型和版本号
                                nameDevice.setOemId(oemId);
                                nameDevice.setVersion(sort.getVer());
                                nameDevice.setNewVersion(newVersion);
                                iotDevices.add(nameDevice); // 加入物联网列表

                            } else {
                                // A row with that name exists and takes over this node id.
                                nameDevice.setDevId(String.valueOf(sort.getNodeId()));
                                nameDevice.setConnectMesh(true); // 更新设备联网状态(已联网)
                                nameDevice.setRole(role); // 更新设备类型和版本号
                                nameDevice.setOemId(oemId);
                                nameDevice.setVersion(sort.getVer());
                                nameDevice.setNewVersion(newVersion);
                            }
                            // Add mode also records a summary of every node resolved through the
                            // report table in the devices field.
                            IotDevice idDevice = new IotDevice();
                            idDevice.setDevId(String.valueOf(sort.getNodeId()));
                            idDevice.setRole(role);
                            idDevice.setOemId(oemId);
                            idDevice.setVersion(sort.getVer());
                            devices.add(idDevice); // 加入全网数据(全网列表)
                        }
                    } else {
                        // 找到匹配，加入 iotDevices
                        iotDevice.setConnectMesh(true); // 更新设备联网状态(已联网)
                        // Only this branch of the loop sets configOnline, which the sort below
                        // uses to separate configured rows.
                        iotDevice.setConfigOnline(true);
                        iotDevice.setRole(role); // 更新设备类型和版本号
                        iotDevice.setOemId(oemId);
                        iotDevice.setVersion(sort.getVer());
                        iotDevice.setNewVersion(newVersion);
                        // The main device object itself is appended, so later changes to this row
                        // also show on the view's main device.
                        iotDevices.add(iotDevice); // 加入物联网列表

                        iotDevice = new IotDevice();
                        iotDevice.setDevId(String.valueOf(sort.getNodeId()));
                        iotDevice.setRole(role);
                        iotDevice.setOemId(oemId);
                        iotDevice.setVersion(sort.getVer());
                        devices.add(iotDevice); // 加入全网数据(全网列表)
                    }
                } else {
                    // Outside add mode the main devices are not consulted and no summary goes into
                    // devices; otherwise the report handling matches the add-mode branch.
                    IotDeviceTable iotDeviceTable = DeviceUtil.getReportDevice(String.valueOf(sort.getNodeId()),
                            view.getHotelId(),
                            view.getRoomId());
                    if (iotDeviceTable == null) {
                        iotDevice = new IotDevice(); // 首先在本地数据库上报列表，查找，若未找到，加入待配网列表
                        iotDevice.setConnectMesh(true);
                        iotDevice.setDevId(String.valueOf(sort.getNodeId()));
                        iotDevice.setRole(role);
                        iotDevice.setOemId(oemId);
                        iotDevice.setVersion(sort.getVer());
                        iotDevice.setNewVersion(newVersion);
                        noListDevices.add(iotDevice);
                    } else {
                        IotDevice nameDevice = nameListModels.get(iotDeviceTable.getName() != null ? iotDeviceTable.getName() : "");
                        if (nameDevice == null) {
                            nameDevice = copyIotDevice(iotDeviceTable, String.valueOf(sort.getNodeId()));
                            nameDevice.setConnectMesh(true);
                            nameDevice.setRole(role); // 更新设备类型和版本号
                            nameDevice.setOemId(oemId);
                            nameDevice.setVersion(sort.getVer());
                            nameDevice.setNewVersion(newVersion);
                            iotDevices.add(nameDevice); // 加入物联网列表

                        } else {
                            nameDevice.setDevId(String.valueOf(sort.getNodeId()));
                            nameDevice.setConnectMesh(true); // 更新设备联网状态(已联网)
                            nameDevice.setRole(role); // 更新设备类型和版本号
                            nameDevice.setOemId(oemId);
                            nameDevice.setVersion(sort.getVer());
                            nameDevice.setNewVersion(newVersion);
                        }
                    }
                }
            }
        }

        // Second pass over the adapter list, which now includes the rows appended above.
        for (int i = 0; i < iotDevices.size(); i++) {
            IotDevice iotDevice = iotDevices.get(i);

            String name = iotDevice.getName();
            String devId = iotDevice.getDevId();

            if (view.isAddMode()) {

                // A row is flagged haveBind when any node decodes to the same role and OEM id; the
                // flag is only ever set here, never cleared.
                for (MeshNodeSort sort : sorts) {
                    int role = sort.getRole();
                    int oemId = 0;
                    if (role >= 0xe6){
                        oemId = role;
                        role = RoleOemUtil.getRole(oemId);
                    }
                    if (role == iotDevice.getRole() && oemId == iotDevice.getOemId()) {
                        iotDevice.setHaveBind(true);
                        break;
                    }
                }
            }

            // Link resolution for this row. Every link in any row that names one of this row's
            // bindEquipmentsId values is pointed at this row's devId and the bound pin's btnIndex,
            // and then every link aimed at this devId gets display names. Example: a row with
            // devId "1001" and a pin at btnIndex 2 bound to equipment 17 turns a link with
            // linkEquipmentId 17 into devId "1001", btnIndex 2, with the device_pin text plus "2"
            // as its pin-name hint.
            if (iotDevice.getDevicePins() != null && !TextUtils.isEmpty(devId)) {
                SparseArray<IotDevicePin> hashMap = AppUtils.pinsByBtnIndex(iotDevice.getDevicePins());
                SparseArray<IotDevicePin> bindHashMap = AppUtils.pinsByBindEquipmentsId(iotDevice.getDevicePins());
                for (int j = 0; j < iotDevices.size(); j++) {
                    // Rows without a devId or without pins are skipped as link owners.
                    if (!TextUtils.isEmpty(iotDevices.get(j).getDevId())
                            && iotDevices.get(j).getDevicePins() != null) {
                        for (IotDevicePin pin : iotDevices.get(j).getDevicePins()) {
                            if (pin.getLinks() != null) {
                                for (IotDeviceLink link : pin.getLinks()) {
                                    if (link.getLinkEquipmentId() != null) {
                                        IotDevicePin iotDevicePin = bindHashMap.get(link.getLinkEquipmentId());
                                        if (null != iotDevicePin) {
                                            link.setDevId(devId);
                                            link.setBtnIndex(iotDevicePin.getBtnIndex());
                                        }
                                    }
                                    // The empty check above guarantees devId is non-null here.
                                    if (devId.equals(link.getDevId())) {
                                        link.setIotDeviceName(name);
                                        link.setIotDeviceNameHint(devId);
                                        String iotDevicePinName = null;
                                        IotDevicePin iotDevicePin = hashMap.get(link.getBtnIndex());
                                        if (null != iotDevicePin) {
                                            iotDevicePinName = iotDevicePin.getName();
                                            link.setIotDevicePinName(iotDevicePinName);
                                            link.setIotDevicePinNameHint(context.getString(R.string.device_pin) + link.getBtnIndex());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }


        // Order: nodes on the mesh first; then, in add mode, unconfigured rows before configOnline
        // rows, otherwise configOnline rows first; then role ascending; then numeric devId.
        // Example: for two connected rows where only A is configOnline, A sorts after B in add
        // mode and before B otherwise.
        Collections.sort(iotDevices, (firstDevice, secondDevice) -> {
            boolean isConfig = view.isAddMode();
            if (firstDevice.isConnectMesh() && !secondDevice.isConnectMesh()) {
                return -1;
            } else if (!firstDevice.isConnectMesh() && secondDevice.isConnectMesh()) {
                return 1;
            } else if (firstDevice.isConfigOnline() && !secondDevice.isConfigOnline()) {
                return isConfig ? 1 : -1;
            } else if (!firstDevice.isConfigOnline() && secondDevice.isConfigOnline()) {
                return isConfig ? -1 : 1;
            } else {
                int deviceType = firstDevice.getRole() - secondDevice.getRole();
                if (deviceType != 0) {
                    return deviceType;
                } else {
                    return Long.compare(firstDevice.getDevIdLong(), secondDevice.getDevIdLong());
                }
            }
        });

        return "";
    }

    /**
     * Called after a node joins. The adapter row whose presetDeviceId equals tag takes ltid as its
     * devId, and the row index is returned, or -1 when no row matched, in which case only the
     * found-list cleanup runs.
     */
    public Object bindDeviceToMesh(Integer tag, long ltid) {
        //绑定成功 根据板子id来修改已经过网
        List<IotDevice> iotDevices = this.view.getAdapterDevices();
        int index = -1;
        for (int i = 0; i < iotDevices.size(); i++) {
            IotDevice iotDevice = iotDevices.get(i);
            if (tag.equals(iotDevice.getPresetDeviceId())) {
                index = i;
                iotDevice.setDevId(String.valueOf(ltid));
                // Only the first matching row is bound.
                break;
            }
        }
        if (index != -1) {
            //更新本地数据库上报
            IotDevice iotDevice = iotDevices.get(index);
            iotDevice.setConnectMesh(true);
            String name = iotDevice.getName();
            String devId = iotDevice.getDevId();
            // A row with pins gets its pin layout sent to the new node as a single packet.
            if (iotDevice.getDevicePins() != null && !iotDevice.getDevicePins().isEmpty()) {
                List<SocketRequest2> socketRequest2s = new ArrayList<>();
                long src = view.getLocalNodeId();
                // dst is read after devId was set to ltid above, so it addresses the newly joined
                // node.
                long dst = iotDevice.getDevIdLong();
                int sysLedPin = iotDevice.getSysLedPin();
                int iZero = iotDevice.getZeroPin();
                // One Ioc per pin, in list order, carrying the led, in and out pins plus n and d.
                List<Ioc> ioList = new ArrayList<>();
                for (IotDevicePin devicePin: iotDevice.getDevicePins()) {
                    Ioc ioc = new Ioc();
                    ioc.setLedPin(devicePin.getLedPin());
                    ioc.setInPin(devicePin.getInPin());
                    ioc.setOutPin(devicePin.getOutPin());
                    ioc.setN(devicePin.getN());
                    ioc.setD(devicePin.getD());

                    ioList.add(ioc);
                }

                // The same generated id serves as the message seq and as the request id.
                long id = IdGenerator.getInstance().nextId();
                MsgSingleMQPinSend singleMQPinSend = new MsgSingleMQPinSend();
                singleMQPinSend.setSysLedPin(sysLedPin);
                // 128 marks an unused pin
                singleMQPinSend.setZeroPin(iZero == 128 ? null : iZero);
                singleMQPinSend.setIoc(ioList);
                singleMQPinSend.setSrc(src);
                singleMQPinSend.setDst(dst);
                singleMQPinSend.setSeq(id);
                singleMQPinSend.setExtmsg(new MeshSingleOTAMsg(src));

                // The JSON payload is wrapped again as JSON in a MeshSendUdp envelope of type 9
                // with routing 1; createRequest gets the envelope bytes, the node id and the
                // constant 6, where sendIoLinks passes 7.
                MeshBase meshBase = new MeshSendUdp(dst,src,9, JsonUtils.toJson(singleMQPinSend));
                meshBase.setRouting(1);

                socketRequest2s.add(AppUtils.createRequest(id, JsonUtils.toJson(meshBase).getBytes(), dst, 6, true, false, true, false));

                this.view.sendMeshPackets(socketRequest2s);
            }
            // Same link resolution as in refreshDeviceStates, run for the newly bound row only.
            if (iotDevice.getDevicePins() != null && !TextUtils.isEmpty(devId)) {
                SparseArray<IotDevicePin> hashMap = AppUtils.pinsByBtnIndex(iotDevice.getDevicePins());
                SparseArray<IotDevicePin> bindHashMap = AppUtils.pinsByBindEquipmentsId(iotDevice.getDevicePins());

                for (int i = 0; i < iotDevices.size(); i++) {
                    if (!TextUtils.isEmpty(iotDevices.get(i).getDevId())
                            && iotDevices.get(i).getDevicePins() != null) {
                        for (IotDevicePin pin : iotDevices.get(i).getDevicePins()) {
                            if (pin.getLinks() != null) {
                                for (IotDeviceLink link : pin.getLinks()) {
                                    if (link.getLinkEquipmentId() != null) {
                                        IotDevicePin iotDevicePin = bindHashMap.get(link.getLinkEquipmentId());
                                        if (null != iotDevicePin) {
                                            link.setDevId(devId);
                                            link.setBtnIndex(iotDevicePin.getBtnIndex());
                                        }
                                    }
                                    if (devId.equals(link.getDevId())) {
                                        link.setIotDeviceName(name);
                                        link.setIotDeviceNameHint(devId);
                                        String iotDevicePinName = null;
                                        IotDevicePin iotDevicePin = hashMap.get(link.getBtnIndex());
                                        if (null != iotDevicePin) {
                                            iotDevicePinName = iotDevicePin.getName();
                                            link.setIotDevicePinName(iotDevicePinName);
                                            link.setIotDevicePinNameHint(context.getString(R.string.device_pin) + link.getBtnIndex());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The summary copies devId, role and version but not the OEM id.
            IotDevice idDevice = new IotDevice();
            idDevice.setDevId(iotDevice.getDevId());
            idDevice.setRole(iotDevice.getRole());
            idDevice.setVersion(iotDevice.getVersion());

            devices.add(idDevice);

            List<IotDevice> saveDevices = new ArrayList<>();
            saveDevices.add(iotDevice);
            // Writing the bound row to the report table lets refreshDeviceStates recover it later
            // by node id and name.
            DeviceUtil.insertReportDevice(saveDevices, this.view.getHotelId(), this.view.getRoomId());
        }
        // Whether or not a row matched, the first found-list entry whose devId equals ltid is
        // removed.
        List<IotDevice> noIotDevices = this.view.getFoundDevices();

        int noIndex = -1;
        for (int i = 0; i < noIotDevices.size(); i++) {
            // Found-list entries hold the node id as a decimal string, so ltid is converted before
            // comparing.
            if (String.valueOf(ltid).equals(noIotDevices.get(i).getDevId())) {
                noIndex = i;
                break;
            }
        }
        if (noIndex != -1) {
            noIotDevices.remove(noIndex);
        }

        return index;
    }

    /**
     * Reverses a binding: finds the first adapter row whose numeric devId equals ltid, detaches it
     * and returns its index, or -1 when none matched and nothing changes.
     */
    public Object unbindDevice(long ltid) {

        List<IotDevice> iotDevices = this.view.getAdapterDevices();
        int index = -1;
        for (int i = 0; i < iotDevices.size(); i++) {
            IotDevice iotDevice = iotDevices.get(i);
            if (ltid == iotDevice.getDevIdLong()) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            //更新本地数据库上报
            IotDevice iotDevice = iotDevices.get(index);
            iotDevice.setConnectMesh(false);
            String name = iotDevice.getName();
            String devId = iotDevice.getDevId();
                // Every link in every row that targets this devId is cleared, including a btnIndex
                // reset to 0 and all name hints.
                for (int i = 0; i < iotDevices.size(); i++) {
                    if (!TextUtils.isEmpty(iotDevices.get(i).getDevId())
                            && iotDevices.get(i).getDevicePins() != null
                    ) {
                        for (IotDevicePin pin : iotDevices.get(i).getDevicePins()) {
                            if (pin.getLinks() != null) {
                                for (IotDeviceLink link : pin.getLinks()) {
                                    if (devId.equals(link.getDevId())) {
                                        link.setDevId(null);
                                        link.setBtnIndex(0);
                                        link.setIotDeviceName(null);
                                        link.setIotDeviceNameHint(null);
                                        link.setIotDevicePinName(null);
                                        link.setIotDevicePinNameHint(null);
                                    }
                                }
                            }
                        }
                    }
                }

            iotDevice.setConnectMesh(false);
            // Clearing devId leaves the row as an unbound preset, which a later bindDeviceToMesh
            // can match again by presetDeviceId.
            iotDevice.setDevId(null);

            // The node id saved before clearing lets the node move to the found list, leave the
            // devices summaries and drop out of the report table.
            if(!TextUtils.isEmpty(devId)) {
                List<IotDevice> noIotDevices = this.view.getFoundDevices();
                // The found-list entry carries devId, role and version, the same fields as the
                // summaries bindDeviceToMesh builds.
                IotDevice iotDevice1 = new IotDevice();
                iotDevice1.setDevId(devId);
                iotDevice1.setRole(iotDevice.getRole());
                iotDevice1.setVersion(iotDevice.getVersion());
                noIotDevices.add(iotDevice1);

                int removeIndex = -1;
                // Only the first summary with this devId is removed.
                for (int i = 0; i < this.devices.size(); i++) {
                    if (devId.equals(this.devices.get(i).getDevId())) {
                        removeIndex = i;
                        break;
                    }
                }
                if (removeIndex != -1) {
                    this.devices.remove(removeIndex);
                }

                // Removing the report entry keeps refreshDeviceStates from recovering the row for
                // this node.
                DeviceUtil.removeReportDevice(devId, this.view.getHotelId(), this.view.getRoomId());
            }
        }

        return index;
    }


    /**
     * Summaries of bound nodes: filled by bindDeviceToMesh and by add-mode refreshDeviceStates,
     * trimmed by unbindDevice.
     */
    public volatile List<IotDevice> devices = new ArrayList<>();
    /**
     * Builds a row from a report entry under the given node id; the OEM id, pins and links are not
     * copied, so callers set the OEM id themselves.
     */
    private IotDevice copyIotDevice (IotDeviceTable deviceTable, String devId) {
        IotDevice device = new IotDevice();
        device.setDevId(devId);
        device.setRole(deviceTable.getRole());
        device.setOtaType(deviceTable.getOtaType());
        device.setName(deviceTable.getName());
        device.setIconUrl(deviceTable.getIconUrl());
        device.setHighlightUrl(deviceTable.getHighlightUrl());
        device.setFacilitiesId(deviceTable.getFacilitiesId());
        device.setLtid(deviceTable.getLtid());
        device.setLayoutName(deviceTable.getLayoutName());
        device.setProductId(deviceTable.getProductId());
        device.setProductName(deviceTable.getProductName());
        device.setPresetDeviceId(deviceTable.getPresetDeviceId());
        device.setVersion(deviceTable.getVersion());
        device.setSysLedPin(deviceTable.getSysLedPin());
        device.setZeroPin(deviceTable.getZeroPin());
        return device;
    }



    /**
     * Dialog confirm handler: ignores the dialog and button and sends the links with showLoading
     * true, which also writes the devices to the report table.
     */
    public void onSendConfirmed(List<IotDevice> devices, DialogInterface dialogInterface, int which) {
        sendIoLinks(devices, true);
    }

    /**
     * Sends each pin's link table to its device, then wires the view's dismiss and socket
     * listeners around the send. Null or empty input returns before the progress title is set.
     */
    public final void sendIoLinks(List<IotDevice> devices, boolean showLoading) {
        if (devices  == null || devices.isEmpty()) {
            return;
        }

        this.view.setProgressTitle("正在下发IO联动");

        LogUtils.d("mesh_work_mesh find  saveIOLink ");

        execute(() -> {
            List<SocketRequest2> socketRequest2s = new ArrayList<>();
            for (IotDevice device : devices) {
                List<IotDevicePin> pins = device.getDevicePins();
                if (pins == null || pins.isEmpty()) {
                    continue;
                }

                // src and dst are per device, and each of the device's pins becomes its own
                // request to that device.
                long src = this.view.getLocalNodeId();
                long dst = device.getDevIdLong();
                List<SocketRequest2> linkRequests = new ArrayList<>();
                for (IotDevicePin pin : pins) {
                    StringBuilder dLks = new StringBuilder();

                    // A preset link string wins; only without one is the string built from the
                    // shown links.
                    if (!TextUtils.isEmpty(pin.getdLks())) {
                        dLks.append(pin.getdLks());
                    } else {

                        // getShowLinks is read here, not getLinks, which the link-resolution
                        // passes fill.
                        List<IotDeviceLink> links = pin.getShowLinks();
                        if (links == null || links.isEmpty()) {
                            continue;
                        }
                        for (IotDeviceLink link : links) {
                            // Each link adds "devId_btnIndex/", so links (1001, 2) and (1002, 0)
                            // give "1001_2/1002_0/", trailing slash included.
                            dLks.append(link.getDevId()).append("_").append(link.getBtnIndex()).append("/");
                        }
                    }

                    String mdLks = dLks.toString();
                    // Pins whose string ends up empty send nothing.
                    if (TextUtils.isEmpty(mdLks)) {
                        continue;
                    }

                    // A fresh id per pin, used both as seq and as the request id.
                    long id = IdGenerator.getInstance().nextId();
                    MsgMQLinkSend singlePinOnOffSend = new MsgMQLinkSend();
                    singlePinOnOffSend.setSrc(src);
                    singlePinOnOffSend.setSeq(id);
                    singlePinOnOffSend.setBtnIndex(pin.getBtnIndex());
                    singlePinOnOffSend.setLinkNodePin(mdLks);
                    singlePinOnOffSend.setN(pin.getN());
                    singlePinOnOffSend.setD(pin.getD());
                    singlePinOnOffSend.setExtmsg(new MeshSingleOTAMsg(src));

                    MeshBase meshBase = new MeshSendUdp(dst,src,9, JsonUtils.toJson(singlePinOnOffSend));
                    meshBase.setRouting(1);

                    // Same envelope as the pin-layout packet, with the constant 7 passed to
                    // createRequest instead of 6.
                    linkRequests.add(AppUtils.createRequest(id, JsonUtils.toJson(meshBase).getBytes(), dst, 7, true, false, true, false));

                }

                // Requests keep device order, then pin order within each device.
                socketRequest2s.addAll(linkRequests);
            }

            LogUtils.d("mesh_work ioLink size " + socketRequest2s.size());

            if (!socketRequest2s.isEmpty()) {
                // Only the last request of the whole batch carries notifyEnd, marking the end of
                // the batch.
                socketRequest2s.get(socketRequest2s.size() - 1).notifyEnd = true;
            }

            // The report write is tied to showLoading, so calls with false send the links without
            // saving.
            if (!devices.isEmpty() && showLoading) {
                DeviceUtil.insertReportDevice(devices, this.view.getHotelId(), this.view.getRoomId());
            }

            return socketRequest2s;
        }, macs -> {
            List<SocketRequest2> socketRequest2s = (List<SocketRequest2>) macs;
            // Nothing to send: loading is closed and the dismiss listener cleared, so no cancel
            // toast appears.
            if (socketRequest2s.isEmpty()) {

                this.view.setOnDismissListener((DialogInterface.OnDismissListener) null);
                this.view.hideLoading();

                this.view.showToast("没有需要下发的联动数据");
                return;
            }

            // The close listener is registered before sending, so it is already in place when the
            // packets go out.
            DialogCloseListener cancelListener = new DialogClosePresenter(this);
            this.view.addSocketListener(cancelListener);
            // sendMeshPackets reports whether the send started; false is handled as a failed save.
            boolean rest = this.view.sendMeshPackets(socketRequest2s);
            if (rest) {
                // On a started send, dismissing the dialog shows the cancel toast and unregisters
                // the close listener.
                this.view.setOnDismissListener(dialog -> {
                    this.view.showToast("IO联动下发操作已取消");
                    this.view.removeSocketListener(cancelListener);
                });
            } else {
                this.view.setOnDismissListener((DialogInterface.OnDismissListener) null);
                this.view.hideLoading();
                this.view.showToast("保存失败");
            }
        });
    }

    /**
     * Completes a room type's preset devices in place from the product tables. It fills the
     * product name hint and icon, the system and zero pins, per-button product pin numbers, names
     * from bound presets, link lists, and a four-slot pin grid. Only presets with a nonzero
     * product id and isIot true are touched; the empty string returned carries nothing.
     */
    public static Object fillPresetPins(RoomType roomType) {

        List<PresetDevice> devices = roomType.getPresetDevices();

        if (devices != null) {

            // Presets keyed by id, used to resolve both bindEquipmentsId and linkEquipmentId
            // references within the same room type.
            SparseArray<PresetDevice> sFData = AppUtils.presetDevicesById(devices);


            for (PresetDevice device : devices) {
                if (device.getIotproductsId() != 0 && device.isIot()) {

                    // A missing product row leaves these four fields untouched, but the pins are
                    // still processed.
                    ProductTable productTable = ProductUtil.getProduct(device.getIotproductsId());
                    if (productTable != null) {
                        device.setNameHint(productTable.getName());
                        device.setProductIconUrl(productTable.getIconUrl());
                        device.setSysLedPin(productTable.getSysLedPin());
                        device.setZeroPin(productTable.getZeroPin());
                    }

                    List<IotDevicePin> devicePins = device.getPresetDevicePins();
                    if (devicePins != null) {
                        List<ProductPinTable> pinTables = ProductUtil.getPinTables(device.getIotproductsId());
                        if (pinTables != null) {
                            SparseArray<ProductPinTable> sCData = ProductUtil.getProductPinTableBtnIndex(pinTables);
                            for (IotDevicePin devicePin : device.getPresetDevicePins()) {
                                // Product pins are matched to preset pins by btnIndex, and matched
                                // pins are marked as product pins.
                                ProductPinTable pinTable = sCData.get(devicePin.getBtnIndex());
                                if (pinTable != null) {
                                    devicePin.setLedPin(pinTable.getLedPin());
                                    devicePin.setInPin(pinTable.getInPin());
                                    devicePin.setOutPin(pinTable.getOutPin());
                                    devicePin.setProductPin(true);
                                }

                                // A pin bound to another preset takes that preset's name, ltid,
                                // layout, facilities id, n, d, link string and icons.
                                if (devicePin.getBindEquipmentsId() != null) {
                                    PresetDevice ef = sFData.get(devicePin.getBindEquipmentsId());
                                    if (ef != null) {
                                        devicePin.setName(ef.getName());
                                        devicePin.setLtid(ef.getLtid());
                                        devicePin.setLayoutName(ef.getLayoutName());
                                        devicePin.setFacilitiesId(ef.getFacilitiesId());
                                        devicePin.setN(ef.getN());
                                        devicePin.setD(ef.getD());
                                        devicePin.setdLks(ef.getdLks());
                                        devicePin.setIconUrl(ef.getIconUrl());
                                        devicePin.setHighlightUrl(ef.getHighlightUrl());
                                    }
                                }

                                // linkEquipmentId is a comma-separated list of preset ids, so
                                // "12,15" yields up to two links and ids with no preset are
                                // skipped. A part that is not an integer throws, the exception is
                                // printed, and that pin's links stay unset.
                                if (!TextUtils.isEmpty(devicePin.getLinkEquipmentId())){
                                    try {
                                        List<IotDeviceLink> deviceLinks = new ArrayList<>();
                                        String[] macList = devicePin.getLinkEquipmentId().split(",");
                                        for (String mac : macList) {
                                            int f = Integer.valueOf(mac);
                                            PresetDevice presetDevice = sFData.get(f);
                                            if (presetDevice != null) {
                                                IotDeviceLink deviceLink = new IotDeviceLink();
                                                deviceLink.setIotDevicePinName(presetDevice.getName());
                                                deviceLink.setIotDeviceIconUrl(presetDevice.getIconUrl());
                                                deviceLink.setLinkEquipmentId(f);
                                                deviceLinks.add(deviceLink);
                                            }
                                        }
                                        devicePin.setLinks(deviceLinks);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        } else {
                            // Logged only when the product has no pin rows; the four-slot padding
                            // below still runs.
                            LogUtils.e(device.getId() + " 预置设备没有数据库对应引脚");
                        }
                    }


                    List<IotDevicePin> iotDevicePins = device.getPresetDevicePins();
                    int otaType = device.getOtaType() == null? 8266:device.getOtaType();

                    // Only keys 0 to 3 are read back from this map, so pins at other button
                    // indexes are left out of the list set below.
                    SparseArray<IotDevicePin> mData = AppUtils.pinsByBtnIndex(iotDevicePins);

                    List<IotDevicePin> deviceGridBeans = new ArrayList<>();

                    // always four pin slots; missing ones get placeholder pins
                    for (int i = 0; i < 4; i++) {
                        IotDevicePin deviceGridBean = mData.get(i);
                        if (deviceGridBean == null) {
                            deviceGridBean = new IotDevicePin();
                            deviceGridBean.setBtnIndex(i);
                            deviceGridBean.setLedPin(128);
                            deviceGridBean.setInPin(128);
                            deviceGridBean.setOutPin(128);
                        }
                        deviceGridBeans.add(deviceGridBean);
                    }

                    // The padded list replaces the preset's own pin list, so later readers such as
                    // loadDevices see exactly four pins.
                    device.setPresetDevicePins(deviceGridBeans);


                }
            }
        }
        return "";
    }
}
