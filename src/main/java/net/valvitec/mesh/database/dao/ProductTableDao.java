/*
 * Declares the Room queries on the product table: bulk insert, clear, count, list all or by
 * category, look up by id, and list by firmware role joined to the OTA type that role_oem holds
 * for an OEM.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import net.valvitec.mesh.database.table.ProductTable;

@Dao
public interface ProductTableDao {
    @Insert
    void insert(List<ProductTable> data);

    @Query("DELETE FROM product")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM product")
    int getCount();

    @Query("SELECT * FROM product")
    List<ProductTable> getAll();

    @Query("SELECT * FROM product WHERE category_id = :categoryId")
    List<ProductTable> getAll(int categoryId);

    /**
     * Products of a firmware role whose OTA type is the one role_oem holds for the oem id.
     */
    @Query("SELECT * FROM product WHERE firmwares_roletype_typeid = :role AND ota_type = (SELECT ota_type FROM role_oem WHERE oem_id = :oem)")
    List<ProductTable> getAllByRole(int role, int oem);

    /**
     * Returns null when no product has this id.
     */
    @Query("SELECT * FROM product WHERE id = :id")
    ProductTable get(int id);
}
