/*
 * Wraps a product-category list reply, binding the JSON "data" array directly to
 * ProductCategoryTable objects; an absent "data" key leaves the list null.
 */
package net.valvitec.mesh.web.response.productcategory;

import java.util.List;

import net.valvitec.mesh.database.table.ProductCategoryTable;
import net.valvitec.mesh.web.base.BaseResponse;

public class CategoryListResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public List<ProductCategoryTable> categories;

    public List<ProductCategoryTable> getCategories() {
        return categories;
    }

    public void setCategories(List<ProductCategoryTable> categories) {
        this.categories = categories;
    }
}
