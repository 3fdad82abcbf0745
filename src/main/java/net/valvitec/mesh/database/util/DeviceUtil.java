/*
 * Caches device reports per hotel and room in the local mesh database as a tree of rows: a device
 * row, its bridge rows, its pin rows, and link rows for each pin. insertReportDevice replaces a
 * stored device with the same devId by deleting its links, pins, bridges and device row, then
 * writing fresh rows; removeReportDevice runs the same deletion on its own.
 * getReportDevice(hotelId, roomId) reads the rows back into one linked tree, and
 * updateReportDevice sets the upload flag across that tree and writes it back. Every query passes
 * a false flag and the getValidTime cutoff, and every insert stamps getSaveTime of that cutoff
 * with upload false.
 */
package net.valvitec.mesh.database.util;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.table.IotDeviceBridgeTable;
import net.valvitec.mesh.database.table.IotDeviceLinkTable;
import net.valvitec.mesh.database.table.IotDevicePinTable;
import net.valvitec.mesh.database.table.IotDeviceTable;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.IotDeviceBridge;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.entity.IotDevicePin;

public class DeviceUtil {

    /**
     * Looks up one device row by devId within the given hotel and room, using the same false flag
     * and one-hour-back cutoff as the other queries; the DAO result is returned unchanged, so a
     * missing device comes back as whatever getDevice returns, possibly null.
     */
    public static IotDeviceTable getReportDevice(String devId, int hotelId, int roomId) {
        long currentTime = getValidTime();
        return MeshDBInstance.getDeviceDao().getDevice(devId, hotelId, roomId, false, currentTime);
    }


    /**
     * Cutoff in epoch milliseconds, one hour before now; at now = 10,000,000 the result is
     * 6,400,000. The product 3600 * 1000 = 3,600,000 fits in an int, so it cannot overflow before
     * being widened for the long subtraction.
     */
    public static long getValidTime() {
        return System.currentTimeMillis() - 3600 * 1000;
    }

    /**
     * Writes each reported device as a full replacement; a null or empty list returns before any
     * database call.
     */
    public static void insertReportDevice(List<IotDevice> iotDevices, int hotelId, int roomId) {
        if (iotDevices == null || iotDevices.isEmpty()) {
            return;
        }
        // The cutoff and save time are computed once, so every row written in this call carries
        // the same saveTime. That value is cutoff + 3,600,000, which lands back at roughly the
        // time of the call.
        long currentTime = getValidTime();
        long saveTime = getSaveTime(currentTime);
        for (IotDevice device : iotDevices) {
            IotDeviceTable deviceTable = MeshDBInstance.getDeviceDao().getDevice(device.getDevId(), hotelId, roomId, false, currentTime);
            // A stored copy exists, so its dependents are removed first: bridges, then each pin's
            // links, then the pins, then the device row itself.
            if (deviceTable != null) {
                List<IotDeviceBridgeTable> bridgeTables = MeshDBInstance.getDeviceBridgeTableDao().getDeviceBridgeTables(hotelId, roomId, device.getDevId(), false, currentTime);
                if (bridgeTables != null && !bridgeTables.isEmpty()) {
                    MeshDBInstance.getDeviceBridgeTableDao().delete(bridgeTables);
                }
                List<IotDevicePinTable> iotDevicePinTables = MeshDBInstance.getDevicePinTableDao().getDevicePinTables(hotelId, roomId, device.getDevId(), false, currentTime);
                if (iotDevicePinTables != null && !iotDevicePinTables.isEmpty()) {
                    // Links are looked up by the pin's btnIndex, so they must be fetched and
                    // deleted while the pin rows that supply those indexes are still loaded; the
                    // pins are deleted only after this loop.
                    for (IotDevicePinTable pinTable : iotDevicePinTables) {
                        List<IotDeviceLinkTable> linkTables = MeshDBInstance.getDeviceLinkTableDao().
                                getDeviceLinkTables(hotelId, roomId, device.getDevId(), pinTable.getBtnIndex(), false, currentTime);
                        if (linkTables != null && !linkTables.isEmpty()) {
                            MeshDBInstance.getDeviceLinkTableDao().delete(linkTables);
                        }
                    }
                    MeshDBInstance.getDevicePinTableDao().delete(iotDevicePinTables);
                }
                MeshDBInstance.getDeviceDao().delete(deviceTable);
            }
            // A new row is built whether or not an old one was deleted. The id comes from the
            // report, hotelId and roomId come from the caller rather than the device, and serial
            // and DValue are copied from getN and getD.
            deviceTable = new IotDeviceTable();
            deviceTable.setId(device.getId());
            deviceTable.setDevId(device.getDevId());
            deviceTable.setRole(device.getRole());
            deviceTable.setOemId(device.getOemId());
            deviceTable.setOtaType(device.getOtaType());
            deviceTable.setHotelId(hotelId);
            deviceTable.setRoomId(roomId);
            deviceTable.setName(device.getName());
            deviceTable.setIconUrl(device.getIconUrl());
            deviceTable.setHighlightUrl(device.getHighlightUrl());
            deviceTable.setSerial(device.getN());
            deviceTable.setDValue(device.getD());
            deviceTable.setFacilitiesId(device.getFacilitiesId());
            deviceTable.setLtid(device.getLtid());
            deviceTable.setLayoutName(device.getLayoutName());
            deviceTable.setProductId(device.getProductId());
            deviceTable.setProductName(device.getProductName());
            deviceTable.setPresetDeviceId(device.getPresetDeviceId());
            deviceTable.setVersion(device.getVersion());
            deviceTable.setSysLedPin(device.getSysLedPin());
            deviceTable.setZeroPin(device.getZeroPin());
            deviceTable.setSaveTime(saveTime);
            deviceTable.setUpload(false);
            // The device row is inserted before its bridges, pins and links, which refer to it
            // only through devId, hotelId and roomId.
            MeshDBInstance.getDeviceDao().insert(deviceTable);
            List<IotDeviceBridge> iotDeviceBridges = device.getDeviceBridges();
            if (iotDeviceBridges != null && !iotDeviceBridges.isEmpty()) {
                List<IotDeviceBridgeTable> iotDeviceBridgeTableList = new ArrayList<>();
                for (IotDeviceBridge bridge : iotDeviceBridges) {
                    IotDeviceBridgeTable iotDeviceBridgeTable = new IotDeviceBridgeTable();
                    // Bridge ids are set to null rather than copied from the report, unlike device
                    // and pin ids.
                    iotDeviceBridgeTable.setId(null);
                    iotDeviceBridgeTable.setDevId(device.getDevId());
                    iotDeviceBridgeTable.setOtaType(bridge.getOtaType());
                    iotDeviceBridgeTable.setHotelId(hotelId);
                    iotDeviceBridgeTable.setRoomId(roomId);
                    iotDeviceBridgeTable.setName(bridge.getName());
                    iotDeviceBridgeTable.setIconUrl(bridge.getIconUrl());
                    iotDeviceBridgeTable.setHighlightUrl(bridge.getHighlightUrl());
                    iotDeviceBridgeTable.setSerial(bridge.getN());
                    iotDeviceBridgeTable.setDValue(bridge.getD());
                    iotDeviceBridgeTable.setFacilitiesId(bridge.getFacilitiesId());
                    iotDeviceBridgeTable.setLtid(bridge.getLtid());
                    iotDeviceBridgeTable.setLayoutName(bridge.getLayoutName());
                    iotDeviceBridgeTable.setProductId(bridge.getProductId());
                    iotDeviceBridgeTable.setProductName(bridge.getProductName());
                    iotDeviceBridgeTable.setPresetDeviceId(bridge.getPresetDeviceId());
                    iotDeviceBridgeTable.setFacilitiesRoleTypeTypeId(bridge.getFacilitiesRoleTypeTypeId());
                    iotDeviceBridgeTable.setRoleTypeTypeId(bridge.getRoleTypeTypeId());
                    iotDeviceBridgeTable.setSaveTime(saveTime);
                    iotDeviceBridgeTable.setUpload(false);
                    iotDeviceBridgeTableList.add(iotDeviceBridgeTable);
                }
                MeshDBInstance.getDeviceBridgeTableDao().insert(iotDeviceBridgeTableList);
            }
            List<IotDevicePin> iotDevicePins = device.getProductDevicePins();
            if (iotDevicePins != null && !iotDevicePins.isEmpty()) {
                List<IotDevicePinTable> iotDevicePinTableList = new ArrayList<>();
                for (IotDevicePin pin : iotDevicePins) {
                    IotDevicePinTable iotDevicePinTable = new IotDevicePinTable();
                    iotDevicePinTable.setId(pin.getId());
                    // The pin's presetDeviceId is filled from getBindEquipmentsId, not from a
                    // preset-device getter.
                    iotDevicePinTable.setPresetDeviceId(pin.getBindEquipmentsId());
                    iotDevicePinTable.setDevId(device.getDevId());
                    iotDevicePinTable.setHotelId(hotelId);
                    iotDevicePinTable.setRoomId(roomId);
                    iotDevicePinTable.setIotpinsId(pin.getIotpinsId());
                    iotDevicePinTable.setBtnIndex(pin.getBtnIndex());
                    iotDevicePinTable.setName(pin.getName());
                    iotDevicePinTable.setFacilitiesId(pin.getFacilitiesId());
                    iotDevicePinTable.setLtid(pin.getLtid());
                    iotDevicePinTable.setLayoutName(pin.getLayoutName());
                    iotDevicePinTable.setSerial(pin.getN());
                    iotDevicePinTable.setDValue(pin.getD());
                    iotDevicePinTable.setIconUrl(pin.getIconUrl());
                    iotDevicePinTable.setHighlightUrl(pin.getHighlightUrl());
                    iotDevicePinTable.setLedPin(pin.getLedPin());
                    iotDevicePinTable.setInPin(pin.getInPin());
                    iotDevicePinTable.setOutPin(pin.getOutPin());
                    iotDevicePinTable.setSaveTime(saveTime);
                    iotDevicePinTable.setUpload(false);
                    // Each pin's links are keyed by devId plus that pin's btnIndex. The list
                    // position i is stored as sort, so the third link gets sort 2. Links are
                    // inserted while their pin is being built, before the pin batch is inserted.
                    List<IotDeviceLink> iotDeviceLinks = pin.getShowLinks();
                    if (iotDeviceLinks != null && !iotDeviceLinks.isEmpty()) {
                        List<IotDeviceLinkTable> iotDeviceLinkTableList = new ArrayList<>();
                        for (int i = 0; i < iotDeviceLinks.size(); i++) {
                            IotDeviceLink link = iotDeviceLinks.get(i);
                            IotDeviceLinkTable iotDeviceLinkTable = new IotDeviceLinkTable();
                            iotDeviceLinkTable.setDevId(device.getDevId());
                            iotDeviceLinkTable.setHotelId(hotelId);
                            iotDeviceLinkTable.setRoomId(roomId);
                            iotDeviceLinkTable.setPinBtnIndex(pin.getBtnIndex());
                            iotDeviceLinkTable.setLinkDeviceId(link.getDevId());
                            iotDeviceLinkTable.setLinkBtnIndex(link.getBtnIndex());
                            iotDeviceLinkTable.setSort(i);
                            iotDeviceLinkTable.setSaveTime(saveTime);
                            iotDeviceLinkTable.setUpload(false);
                            iotDeviceLinkTableList.add(iotDeviceLinkTable);
                        }
                        if (!iotDeviceLinkTableList.isEmpty()) {
                            MeshDBInstance.getDeviceLinkTableDao().insert(iotDeviceLinkTableList);
                        }
                    }
                    iotDevicePinTableList.add(iotDevicePinTable);
                }
                // All pins of one device are inserted in a single batch after every pin has been
                // built.
                if (!iotDevicePinTableList.isEmpty()) {
                    MeshDBInstance.getDevicePinTableDao().insert(iotDevicePinTableList);
                }
            }
        }
    }

    /**
     * removeResult is used as the devId. A null value returns at once, and a device that is not
     * found leaves the database unchanged. The deletion order matches insertReportDevice: bridges,
     * each pin's links by btnIndex, pins, then the device row.
     */
    public static void removeReportDevice(String removeResult, int hotelId, int roomId) {
        if (removeResult == null) {
            return;
        }
        long currentTime = getValidTime();
        IotDeviceTable deviceTable = MeshDBInstance.getDeviceDao().getDevice(removeResult, hotelId, roomId, false, currentTime);
        if (deviceTable != null) {
            List<IotDeviceBridgeTable> bridgeTables = MeshDBInstance.getDeviceBridgeTableDao().getDeviceBridgeTables(hotelId, roomId, removeResult, false, currentTime);
            if (bridgeTables != null && !bridgeTables.isEmpty()) {
                MeshDBInstance.getDeviceBridgeTableDao().delete(bridgeTables);
            }
            List<IotDevicePinTable> iotDevicePinTables = MeshDBInstance.getDevicePinTableDao().getDevicePinTables(hotelId, roomId, removeResult, false, currentTime);
            if (iotDevicePinTables != null && !iotDevicePinTables.isEmpty()) {
                for (IotDevicePinTable pinTable : iotDevicePinTables) {
                    List<IotDeviceLinkTable> linkTables = MeshDBInstance.getDeviceLinkTableDao().
                            getDeviceLinkTables(hotelId, roomId, removeResult, pinTable.getBtnIndex(), false, currentTime);
                    if (linkTables != null && !linkTables.isEmpty()) {
                        MeshDBInstance.getDeviceLinkTableDao().delete(linkTables);
                    }
                }
                MeshDBInstance.getDevicePinTableDao().delete(iotDevicePinTables);
            }
            MeshDBInstance.getDeviceDao().delete(deviceTable);
        }
    }

    /**
     * Sets upload to true on each device and on the bridge, pin and link lists already attached to
     * it, as getReportDevice fills them, and writes them back. Rows are not re-read, so only the
     * rows present in the passed objects change, and null or empty child lists are skipped. Child
     * rows are updated per device, while all device rows are updated in one batch after the loop.
     * A null or empty argument does nothing.
     */
    public static void updateReportDevice(List<IotDeviceTable> deviceTables) {
        if (deviceTables != null && !deviceTables.isEmpty()) {
            for (IotDeviceTable iotDeviceTable : deviceTables) {
                iotDeviceTable.setUpload(true);
                if (iotDeviceTable.getIotDeviceBridgeTables() != null && !iotDeviceTable.getIotDeviceBridgeTables().isEmpty()) {
                    for (IotDeviceBridgeTable bridgeTable : iotDeviceTable.getIotDeviceBridgeTables()) {
                        bridgeTable.setUpload(true);
                    }
                    MeshDBInstance.getDeviceBridgeTableDao().update(iotDeviceTable.getIotDeviceBridgeTables());
                }
                if (iotDeviceTable.getIotDevicePinTables() != null && !iotDeviceTable.getIotDevicePinTables().isEmpty()) {
                    for (IotDevicePinTable pinTable : iotDeviceTable.getIotDevicePinTables()) {
                        pinTable.setUpload(true);
                        if (pinTable.getIotDeviceLinkTables() != null && !pinTable.getIotDeviceLinkTables().isEmpty()) {
                            for (IotDeviceLinkTable linkTable : pinTable.getIotDeviceLinkTables()) {
                                linkTable.setUpload(true);
                            }
                            MeshDBInstance.getDeviceLinkTableDao().update(pinTable.getIotDeviceLinkTables());
                        }
                    }
                    MeshDBInstance.getDevicePinTableDao().update(iotDeviceTable.getIotDevicePinTables());
                }
            }
            MeshDBInstance.getDeviceDao().update(deviceTables);
        }
    }

    /**
     * Builds the report tree with one bridge query and one pin query per device, plus one link
     * query per pin. It never returns null: a null device list becomes an empty list.
     */
    public static List<IotDeviceTable> getReportDevice(int hotelId, int roomId) {
        long currentTime = getValidTime();
        List<IotDeviceTable> list = MeshDBInstance.getDeviceDao().getDevices(hotelId, roomId, false, currentTime);
        if (list != null) {
            for (IotDeviceTable deviceTable : list) {
                List<IotDeviceBridgeTable> bridgeTables = MeshDBInstance.getDeviceBridgeTableDao().getDeviceBridgeTables(hotelId, roomId, deviceTable.getDevId(), false, currentTime);
                // Bridges are attached only when the DAO returns a list.
                if (bridgeTables != null) {
                    deviceTable.setIotDeviceBridgeTables(bridgeTables);
                }
                List<IotDevicePinTable> iotDevicePinTables = MeshDBInstance.getDevicePinTableDao().getDevicePinTables(hotelId, roomId, deviceTable.getDevId(), false, currentTime);
                if (iotDevicePinTables != null) {
                    for (IotDevicePinTable pinTable : iotDevicePinTables) {
                        pinTable.setIotDeviceLinkTables(MeshDBInstance.getDeviceLinkTableDao().
                                getDeviceLinkTables(hotelId, roomId, deviceTable.getDevId(), pinTable.getBtnIndex(), false, currentTime));
                    }
                }
                // The pin list is attached even when it is null. updateReportDevice tolerates this
                // because it null-checks the pin list before iterating. Link lists are attached
                // exactly as the DAO returns them.
                deviceTable.setIotDevicePinTables(iotDevicePinTables);
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Adds one hour to the given time. With the getValidTime cutoff as input, 6,400,000 becomes
     * 10,000,000, which is about the time of the call.
     */
    public static long getSaveTime(long currentTime) {
        return currentTime + 3600 * 1000;
    }
}
