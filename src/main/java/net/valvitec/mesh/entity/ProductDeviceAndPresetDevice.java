/*
 * Wraps two PresetDevice lists that Gson parses from the keys preset_devices and product_devices;
 * either list stays null when its key is absent.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDeviceAndPresetDevice {

    /**
     * 预制设备列表
     */
    @SerializedName("preset_devices")
    public List<PresetDevice> presetDevices;

    /**
     * 产品设备列表
     */
    @SerializedName("product_devices")
    public List<PresetDevice> productDevices;

    public ProductDeviceAndPresetDevice() {
    }

    /**
     * Takes productDevices first and presetDevices second, the reverse of the field order, so
     * swapped arguments still compile but fill the wrong lists.
     */
    public ProductDeviceAndPresetDevice(List<PresetDevice> productDevices, List<PresetDevice> presetDevices) {
        this.productDevices = productDevices;
        this.presetDevices = presetDevices;
    }

    public List<PresetDevice> getPresetDevices() {
        return presetDevices;
    }

    public List<PresetDevice> getProductDevices() {
        return productDevices;
    }

    public void setPresetDevices(List<PresetDevice> presetDevices) {
        this.presetDevices = presetDevices;
    }

    public void setProductDevices(List<PresetDevice> productDevices) {
        this.productDevices = productDevices;
    }
}
