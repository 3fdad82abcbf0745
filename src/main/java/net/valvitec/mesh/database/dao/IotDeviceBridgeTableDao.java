/*
 * Declares device-bridge access: a lookup by hotel, net type, hex type, special flag and bridge
 * MAC as a long, plus batch insert, update and delete.
 */
package net.valvitec.mesh.database.dao;

import java.util.List;

import net.valvitec.mesh.database.table.IotDeviceBridgeTable;

public interface IotDeviceBridgeTableDao {
    List<IotDeviceBridgeTable> getDeviceBridgeTables(int hotelId, int netType, String hexType, boolean isSpecial, long bridgeMacAddressBigint);

    void insert(List<IotDeviceBridgeTable> bridgeTables);

    void update(List<IotDeviceBridgeTable> bridgeTables);

    void delete(List<IotDeviceBridgeTable> bridgeTables);
}
