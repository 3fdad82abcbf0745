/*
 * Reads and replaces the locally cached product catalogue of categories, the products in each
 * category, and the pins of each product. deleteAndInsert swaps all three tables wholesale, and
 * the getters assemble the tree by attaching pin lists to products and product lists to
 * categories. Most list getters turn a null DAO result into an empty list, but getProductTables()
 * with no arguments returns the DAO result as is.
 */
package net.valvitec.mesh.database.util;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BasePresenter;

import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.table.ProductCategoryTable;
import net.valvitec.mesh.database.table.ProductPinTable;
import net.valvitec.mesh.database.table.ProductTable;

public class ProductUtil {
    /**
     * A null argument aborts before anything is deleted. The presenter is only null-checked and is
     * not otherwise used. Each table is cleared and refilled in turn, category, then product, then
     * pin, and an empty list clears its table without refilling it.
     */
    public static void deleteAndInsert(List<ProductCategoryTable> categoryTables, List<ProductTable> productTables, List<ProductPinTable> productPinTables, BasePresenter presenter) {
        if (categoryTables == null || productTables == null || productPinTables == null || presenter == null) {
            return;
        }
        MeshDBInstance.getProductCategoryDao().deleteAll();
        MeshDBInstance.getProductCategoryDao().insert(categoryTables);
        MeshDBInstance.getProductTableDao().deleteAll();
        MeshDBInstance.getProductTableDao().insert(productTables);
        MeshDBInstance.getProductPinTableDao().deleteAll();
        MeshDBInstance.getProductPinTableDao().insert(productPinTables);
    }

    public static int getCategoryCount() {
        return MeshDBInstance.getProductCategoryDao().getCount();
    }

    /**
     * Makes one product query per category and one pin query per product, attaching the results to
     * the loaded objects. It never returns null, and a category with no products gets an empty
     * list.
     */
    public static List<ProductCategoryTable> getCategoryTables() {
        List<ProductCategoryTable> categoryTableList = MeshDBInstance.getProductCategoryDao().getAll();
        if (categoryTableList == null) {
            categoryTableList = new ArrayList<>();
        }
        for (ProductCategoryTable categoryTable : categoryTableList) {
            List<ProductTable> productTableList = MeshDBInstance.getProductTableDao().getAll(categoryTable.getId());
            if (productTableList == null) {
                productTableList = new ArrayList<>();
            }
            for (ProductTable productTable : productTableList) {
                productTable.setPins(getPinTables(productTable.getId()));
            }
            categoryTable.setProducts(productTableList);
        }
        return categoryTableList;
    }

    /**
     * Falls back to the role number as text, so role 12 with no matching category gives "12".
     */
    public static String getNameByRole(int role) {
        ProductCategoryTable productCategoryTable = MeshDBInstance.getProductCategoryDao().findByRole(role);
        if (productCategoryTable != null) {
            return productCategoryTable.getName();
        }
        return role + "";
    }

    public static int getPinCount() {
        return MeshDBInstance.getProductPinTableDao().getCount();
    }

    /**
     * Never returns null, so callers can attach the result straight to a product.
     */
    public static List<ProductPinTable> getPinTables(int productId) {
        List<ProductPinTable> productPinTables = MeshDBInstance.getProductPinTableDao().getAll(productId);
        if (productPinTables == null) {
            productPinTables = new ArrayList<>();
        }
        return productPinTables;
    }

    public static ProductTable getProduct(int productId) {
        return MeshDBInstance.getProductTableDao().get(productId);
    }

    /**
     * Returns null when the product does not exist; otherwise the product comes back with its pins
     * attached.
     */
    public static ProductTable getProductAndPins(int productId) {
        ProductTable productTable = getProduct(productId);
        if (productTable != null) {
            productTable.setPins(getPinTables(productTable.getId()));
        }
        return productTable;
    }

    public static int getProductCount() {
        return MeshDBInstance.getProductTableDao().getCount();
    }

    public static String getProductIconUrl(int productId) {
        ProductTable productTable = getProduct(productId);
        if (productTable != null) {
            return productTable.getIconUrl();
        }
        return null;
    }

    /**
     * Indexes pins by pinIndex. When two pins share an index, the later one in the list replaces
     * the earlier. A null or empty input yields an empty SparseArray.
     */
    public static SparseArray<ProductPinTable> getProductPinTableBtnIndex(List<ProductPinTable> productPinTables) {
        SparseArray<ProductPinTable> productPinTableSparseArray = new SparseArray<>();
        if (productPinTables != null && !productPinTables.isEmpty()) {
            for (ProductPinTable productPinTable : productPinTables) {
                productPinTableSparseArray.put(productPinTable.getPinIndex(), productPinTable);
            }
        }
        return productPinTableSparseArray;
    }

    /**
     * Returned without a null check or attached pins, so it may be null, unlike the filtered
     * overload.
     */
    public static List<ProductTable> getProductTables() {
        List<ProductTable> productTableList = MeshDBInstance.getProductTableDao().getAll();
        return productTableList;
    }

    /**
     * Filters by role and oem, then loads each product's pins. The result is never null.
     */
    public static List<ProductTable> getProductTables(int role, int oem) {
        List<ProductTable> productTableList = MeshDBInstance.getProductTableDao().getAllByRole(role, oem);
        if (productTableList == null) {
            productTableList = new ArrayList<>();
        }
        for (ProductTable productTable : productTableList) {
            productTable.setPins(getPinTables(productTable.getId()));
        }
        return productTableList;
    }

    /**
     * Returns null when no category has this role, unlike getNameByRole, which falls back to the
     * number.
     */
    public static String role2RoleString(int role) {
        ProductCategoryTable productCategoryTable = MeshDBInstance.getProductCategoryDao().findByRole(role);
        if (productCategoryTable != null) {
            return productCategoryTable.getTypestr();
        }
        return null;
    }

    /**
     * A null or empty string, or a string matching no category, gives 0.
     */
    public static int roleString2Role(String roleString) {
        if (TextUtils.isEmpty(roleString)) {
            return 0;
        }
        ProductCategoryTable productCategoryTable = MeshDBInstance.getProductCategoryDao().findByRoleString(roleString);
        if (productCategoryTable != null) {
            return productCategoryTable.getRole();
        }
        return 0;
    }

}
