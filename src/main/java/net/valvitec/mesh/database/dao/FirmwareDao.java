/*
 * Declares firmware record access: all records for a hotel, single lookups by hotel, OEM and OTA
 * type with or without a type id, and single-record writes.
 */
package net.valvitec.mesh.database.dao;

import java.util.List;

import net.valvitec.mesh.database.table.FirmwareTable;

public interface FirmwareDao {
    List<FirmwareTable> query(int hotelId);

    FirmwareTable query(int hotelId, int typeId, int oemId, int otaType);

    FirmwareTable query(int hotelId, int oemId, int otaType);

    void insert(FirmwareTable firmwareTable);

    void update(FirmwareTable firmwareTable);

    void delete(FirmwareTable firmwareTable);
}
