/*
 * Describes one product as Gson maps it from JSON: its category, its type and firmware role ids,
 * its OTA type and LED and zero pins, and a nested list of ProductPinTable rows. Through
 * IPickerViewData it supplies its name as picker text, and ProductCategoryTable groups these under
 * one category.
 */
package net.valvitec.mesh.database.table;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductTable implements IPickerViewData {

    @SerializedName("id")
    public int id;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("name")
    public String name;
    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * Reads "roletype_typeid", a different key from the one role uses, so the two fields can hold
     * different values.
     */
    @SerializedName("roletype_typeid")
    public int productTypeId;
    @SerializedName("roletype_typestr")
    public String roleTypeTypeStr;
    @SerializedName("ota_type")
    public int otaType;

    /**
     * Bound to "firmwares_roletype_typeid", not "roletype_typeid"; changing the key would make
     * role take the value productTypeId gets.
     */
    @SerializedName("firmwares_roletype_typeid")
    public int role;
    @SerializedName("sys_led_pin")
    public int sysLedPin;
    /**
     * Starts at 0x80 (128), not 0, and Gson keeps that value when the "zero_pin" key is missing;
     * IotDeviceTable's zeroPin has no such default.
     */
    @SerializedName("zero_pin")
    public int zeroPin = 0x80;

    @SerializedName("pins")
    public List<ProductPinTable> pins;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getRoleTypeTypeStr() {
        return roleTypeTypeStr;
    }

    public void setRoleTypeTypeStr(String roleTypeTypeStr) {
        this.roleTypeTypeStr = roleTypeTypeStr;
    }

    public int getOtaType() {
        return otaType;
    }

    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }

    public int getZeroPin() {
        return zeroPin;
    }

    public void setZeroPin(int zeroPin) {
        this.zeroPin = zeroPin;
    }

    public List<ProductPinTable> getPins() {
        return pins;
    }

    public void setPins(List<ProductPinTable> pins) {
        this.pins = pins;
    }

    @Override
    public String getPickerViewText() {
        // Returns "" when name is null, so the picker never shows or receives null.
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return "ProductTable{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", productTypeId=" + productTypeId +
                ", roleTypeTypeStr='" + roleTypeTypeStr + '\'' +
                ", otaType=" + otaType +
                ", role=" + role +
                ", sysLedPin=" + sysLedPin +
                ", zeroPin=" + zeroPin +
                ", pins=" + pins +
                '}';
    }
}
