/*
 * Declares Room access to the role_oem table: bulk insert, clear, count and look up by OEM id.
 * ProductTableDao.getAllByRole reads ota_type from the same table.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import net.valvitec.mesh.database.table.RoleOemTable;

@Dao
public interface RoleOemDao {
    @Insert
    void insert(List<RoleOemTable> list);

    @Query("DELETE FROM role_oem")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM role_oem")
    int getCount();

    @Query("SELECT * FROM role_oem WHERE oem_id = :oemId")
    RoleOemTable query(int oemId);
}
