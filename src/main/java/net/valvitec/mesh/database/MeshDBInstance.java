/*
 * Holds one process-wide MeshDB stored under the name mesh_db, created lazily with double-checked
 * locking, and exposes static getters that return each DAO from it. MyApplication calls init
 * eagerly; otherwise getInstance reaches it using the application instance.
 */
package net.valvitec.mesh.database;

import androidx.room.Room;

import android.content.Context;

import net.valvitec.mesh.application.MyApplication;
import net.valvitec.mesh.database.dao.FirmwareDao;
import net.valvitec.mesh.database.dao.IotDeviceBridgeTableDao;
import net.valvitec.mesh.database.dao.IotDeviceLinkTableDao;
import net.valvitec.mesh.database.dao.IotDevicePinTableDao;
import net.valvitec.mesh.database.dao.IotDeviceTableDao;
import net.valvitec.mesh.database.dao.ProductCategoryTableDao;
import net.valvitec.mesh.database.dao.ProductPinTableDao;
import net.valvitec.mesh.database.dao.ProductTableDao;
import net.valvitec.mesh.database.dao.RoleOemDao;

public class MeshDBInstance {

    /**
     * Volatile so that a thread reading a non-null value also sees the fully built database.
     */
    public static volatile MeshDB meshDB;

    public static MeshDB getInstance() {
        if (meshDB == null) {
            // Needs MyApplication.instance to be set already, which means Application.onCreate
            // must have run.
            init(MyApplication.instance);
        }
        return meshDB;
    }

    public static void init(Context context) {
        if (meshDB == null) {
            synchronized (MeshDBInstance.class) {
                // The second check, made under the class lock, stops two threads that both passed
                // the outer check from each building a database.
                if (meshDB == null) {
                    // On a schema version change without a migration, the existing tables are
                    // dropped and rebuilt and their rows are lost. Main-thread queries are
                    // allowed, so the blocking DAO calls may run on the UI thread.
                    meshDB = Room.databaseBuilder(context, MeshDB.class, "mesh_db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
    }

    public static ProductTableDao getProductTableDao() {
        return getInstance().getProductTableDao();
    }

    public static ProductPinTableDao getProductPinTableDao() {
        return getInstance().getProductPinTableDao();
    }

    public static ProductCategoryTableDao getProductCategoryDao() {
        return getInstance().getProductCategoryTableDao();
    }

    public static RoleOemDao getRoleOemDao() {
        return getInstance().getRoleOemTableDao();
    }

    public static FirmwareDao getFirmwareDao() {
        return getInstance().getFirmwareTableDao();
    }

    public static IotDeviceTableDao getDeviceDao() {
        return getInstance().getDeviceTableDao();
    }

    public static IotDeviceLinkTableDao getDeviceLinkTableDao() {
        return getInstance().getDeviceLinkTableDao();
    }

    public static IotDevicePinTableDao getDevicePinTableDao() {
        return getInstance().getDevicePinTableDao();
    }

    public static IotDeviceBridgeTableDao getDeviceBridgeTableDao() {
        return getInstance().getDeviceBridgeTableDao();
    }

}
