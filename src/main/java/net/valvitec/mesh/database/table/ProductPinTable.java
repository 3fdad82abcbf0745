/*
 * Maps one pin row of a product from JSON: which product and attribute it belongs to, its
 * position, its output, input and LED pin numbers, and the range of values it allows. ProductTable
 * holds a list of these rows.
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

public class ProductPinTable {

    @SerializedName("id")
    public int id;
    /**
     * Refers to the owning product by its id through the "product_id" key.
     */
    @SerializedName("product_id")
    public int productId;
    @SerializedName("attr_id")
    public int attrId;
    @SerializedName("pin_index")
    public int pinIndex;
    @SerializedName("out_pin")
    public int outPin;
    @SerializedName("in_pin")
    public int inPin;
    @SerializedName("led_pin")
    public int ledPin;
    /**
     * Together with pinValueMax this gives the allowed range; nothing here checks that min is at
     * most max, and both read 0 when their keys are absent.
     */
    @SerializedName("pin_value_min")
    public int pinValueMin;
    @SerializedName("pin_value_max")
    public int pinValueMax;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public int getPinIndex() {
        return pinIndex;
    }

    public void setPinIndex(int pinIndex) {
        this.pinIndex = pinIndex;
    }

    public int getOutPin() {
        return outPin;
    }

    public void setOutPin(int outPin) {
        this.outPin = outPin;
    }

    public int getInPin() {
        return inPin;
    }

    public void setInPin(int inPin) {
        this.inPin = inPin;
    }

    public int getLedPin() {
        return ledPin;
    }

    public void setLedPin(int ledPin) {
        this.ledPin = ledPin;
    }

    public int getPinValueMin() {
        return pinValueMin;
    }

    public void setPinValueMin(int pinValueMin) {
        this.pinValueMin = pinValueMin;
    }

    public int getPinValueMax() {
        return pinValueMax;
    }

    public void setPinValueMax(int pinValueMax) {
        this.pinValueMax = pinValueMax;
    }
}
