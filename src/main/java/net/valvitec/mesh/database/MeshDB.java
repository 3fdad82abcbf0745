/*
 * Defines the Room database type with one abstract accessor per DAO, covering products, product
 * pins, product categories, role/OEM data, firmware, IoT devices, device links, device pins and
 * device bridges. MeshDBInstance builds the single concrete instance, and its static getters
 * forward to these accessors.
 */
package net.valvitec.mesh.database;

import androidx.room.RoomDatabase;

import net.valvitec.mesh.database.dao.FirmwareDao;
import net.valvitec.mesh.database.dao.IotDeviceBridgeTableDao;
import net.valvitec.mesh.database.dao.IotDeviceLinkTableDao;
import net.valvitec.mesh.database.dao.IotDevicePinTableDao;
import net.valvitec.mesh.database.dao.IotDeviceTableDao;
import net.valvitec.mesh.database.dao.ProductCategoryTableDao;
import net.valvitec.mesh.database.dao.ProductPinTableDao;
import net.valvitec.mesh.database.dao.ProductTableDao;
import net.valvitec.mesh.database.dao.RoleOemDao;

/**
 * Room supplies the subclass when Room.databaseBuilder builds it, so these accessors need no body.
 */
public abstract class MeshDB extends RoomDatabase {
    public abstract ProductTableDao getProductTableDao();

    public abstract ProductPinTableDao getProductPinTableDao();

    public abstract ProductCategoryTableDao getProductCategoryTableDao();

    public abstract RoleOemDao getRoleOemTableDao();

    public abstract FirmwareDao getFirmwareTableDao();

    public abstract IotDeviceTableDao getDeviceTableDao();

    public abstract IotDeviceLinkTableDao getDeviceLinkTableDao();

    public abstract IotDevicePinTableDao getDevicePinTableDao();

    public abstract IotDeviceBridgeTableDao getDeviceBridgeTableDao();

}
