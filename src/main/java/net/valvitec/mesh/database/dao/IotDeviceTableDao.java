/*
 * Declares the storage operations for IotDeviceTable rows: single and batch insert and update,
 * single delete, and lookup of one device or a list filtered by hotel, room, upload flag and save
 * time.
 */
package net.valvitec.mesh.database.dao;

import java.util.List;

import net.valvitec.mesh.database.table.IotDeviceTable;

public interface IotDeviceTableDao {

    void insert(IotDeviceTable table);

    void insert(List<IotDeviceTable> table);

    void update(IotDeviceTable table);

    void update(List<IotDeviceTable> table);

    void delete(IotDeviceTable table);

    IotDeviceTable getDevice(String devId, int hotelId, int roomId, boolean isUpload, long saveTime);

    List<IotDeviceTable> getDevices(int hotelId, int roomId, boolean isUpload, long saveTime);
}
