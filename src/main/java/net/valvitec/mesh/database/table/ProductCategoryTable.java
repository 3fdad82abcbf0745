/*
 * Describes one product category from JSON, including its nested list of ProductTable entries, and
 * supplies its name as the text a picker view shows for it.
 */
package net.valvitec.mesh.database.table;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategoryTable implements IPickerViewData {

    @SerializedName("id")
    public int id;

    /**
     * The Java name role is bound to the key "typeid", not to a key called role.
     */
    @SerializedName("typeid")
    public int role;

    @SerializedName("typestr")
    public String typestr;

    @SerializedName("name")
    public String name;

    @SerializedName("iotproducts")
    public List<ProductTable> products;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTypestr() {
        return typestr;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductTable> getProducts() {
        return products;
    }

    public void setProducts(List<ProductTable> products) {
        this.products = products;
    }

    @Override
    public String getPickerViewText() {
        // Returns "" for a null name, so the picker never receives null.
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return "ProductCategoryTable{" +
                ", id=" + id +
                ", role=" + role +
                ", typestr='" + typestr + '\'' +
                ", name='" + name + '\'' +
                ", products=" + products +
                '}';
    }
}
