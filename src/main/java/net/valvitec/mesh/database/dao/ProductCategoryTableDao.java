/*
 * Declares reads, a count, a bulk insert and a full delete for ProductCategoryTable rows, with
 * lookups by an int role or a role string.
 */
package net.valvitec.mesh.database.dao;

import java.util.List;

import net.valvitec.mesh.database.table.ProductCategoryTable;

public interface ProductCategoryTableDao {
    List<ProductCategoryTable> getAll();

    int getCount();

    void insert(List<ProductCategoryTable> data);

    void deleteAll();

    ProductCategoryTable findByRole(int role);

    ProductCategoryTable findByRoleString(String roleString);
}
