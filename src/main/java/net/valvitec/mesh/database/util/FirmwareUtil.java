/*
 * Keeps a per-hotel local table of firmware records keyed by role, oemId and otaType in step with
 * a firmware list. deleteFirmware prunes local rows whose key triple is absent from the list,
 * insertUpdateFirmware adds or refreshes one record and reports whether it wrote anything, and
 * getVersion reads the stored version, returning 0 when there is none.
 */
package net.valvitec.mesh.database.util;

import java.util.List;

import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.table.FirmwareTable;
import net.valvitec.mesh.entity.Firmware;

public class FirmwareUtil {
    /**
     * Returns without deleting when hotelId is -1 or the list is null or empty, so an empty
     * incoming list never clears the table. Any exception is printed and swallowed, and rows
     * deleted before the failure stay deleted.
     */
    public static void deleteFirmware(int hotelId, List<Firmware> firmwareList) {
        if (hotelId == -1 || firmwareList == null || firmwareList.isEmpty()) {
            return;
        }
        try {
            List<FirmwareTable> allLocalFirmwareTable = MeshDBInstance.getFirmwareDao().query(hotelId);
            if (allLocalFirmwareTable == null || allLocalFirmwareTable.isEmpty()) {
                return;
            }
            // The labeled continue keeps a local row as soon as any incoming firmware matches its
            // role, oemId and otaType; only rows with no match reach the delete. For example, with
            // local keys (1,2,3) and (1,2,4) and an incoming list holding only (1,2,3), the
            // (1,2,4) row is deleted.
            outer:
            for (FirmwareTable firmwareTable : allLocalFirmwareTable) {
                for (Firmware firmware : firmwareList) {
                    if (firmwareTable.getRole() == firmware.getRole() && firmwareTable.getOemId() == firmware.getOemId() && firmwareTable.getOtaType() == firmware.getOtaType()) {
                        continue outer;
                    }
                }
                MeshDBInstance.getFirmwareDao().delete(firmwareTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when no row matches hotel, role, oemId and otaType.
     */
    public static int getVersion(int hotelId, int role, int oemId, int otaType) {
        FirmwareTable firmwareTable = MeshDBInstance.getFirmwareDao().query(hotelId, role, oemId, otaType);
        if (firmwareTable != null) {
            return firmwareTable.getVersion();
        }
        return 0;
    }

    /**
     * Returns true after an insert or an update, and false for a null firmware or an unchanged
     * version. Versions are compared for equality only, so a lower incoming version also
     * overwrites. An update rewrites only roletypeName, oem, version and url, so id, name and
     * roletypeTypestr keep their stored values.
     */
    public static boolean insertUpdateFirmware(int hotelId, Firmware firmware) {
        if (firmware == null) {
            return false;
        }
        FirmwareTable localFirmwareTable = MeshDBInstance.getFirmwareDao().query(hotelId, firmware.getRole(), firmware.getOemId(), firmware.getOtaType());
        if (localFirmwareTable != null) {
            if (localFirmwareTable.getVersion() == firmware.getVersion()) {
                return false;
            } else {
                localFirmwareTable.setRoletypeName(firmware.getRoletypeName());
                localFirmwareTable.setOem(firmware.getOem());
                localFirmwareTable.setVersion(firmware.getVersion());
                localFirmwareTable.setUrl(firmware.getUrl());
                MeshDBInstance.getFirmwareDao().update(localFirmwareTable);
            }
        } else {
            localFirmwareTable = new FirmwareTable();
            localFirmwareTable.setId(firmware.getId());
            localFirmwareTable.setName(firmware.getName());
            localFirmwareTable.setHotelId(hotelId);
            localFirmwareTable.setRoletypeName(firmware.getRoletypeName());
            localFirmwareTable.setRole(firmware.getRole());
            localFirmwareTable.setRoletypeTypestr(firmware.getRoletypeTypestr());
            localFirmwareTable.setOemId(firmware.getOemId());
            localFirmwareTable.setOem(firmware.getOem());
            localFirmwareTable.setOtaType(firmware.getOtaType());
            localFirmwareTable.setVersion(firmware.getVersion());
            localFirmwareTable.setUrl(firmware.getUrl());
            MeshDBInstance.getFirmwareDao().insert(localFirmwareTable);
        }
        return true;
    }
}
