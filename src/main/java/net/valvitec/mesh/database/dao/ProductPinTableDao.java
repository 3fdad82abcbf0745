/*
 * Room DAO for product_pin rows: bulk insert, wipe, count, and the pins of one product.
 * ProductPinTableDao_Impl carries out each annotated query.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import net.valvitec.mesh.database.table.ProductPinTable;

@Dao
public interface ProductPinTableDao {
    @Insert
    void insert(List<ProductPinTable> data);

    @Query("DELETE FROM product_pin")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM product_pin")
    int getCount();

    @Query("SELECT * FROM product_pin WHERE product_id = :productId")
    List<ProductPinTable> getAll(int productId);
}
