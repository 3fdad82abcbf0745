/*
 * Extends IotDevicePin with a device id, a preset id, display names and two flags, each mapped to
 * a JSON key through Gson annotations.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class ChooseDeviceLink extends IotDevicePin {
    @SerializedName("devId")
    public String devId;
    /**
     * Boxed, so a missing JSON key stays null rather than 0.
     */
    @SerializedName("preset_device_id")
    public Integer presetDeviceId;
    /**
     * Defaults to false when the JSON omits select.
     */
    @SerializedName("select")
    public boolean select;
    /**
     * Read through isContent() and written through setContent(boolean), unlike the accessor names
     * of the other fields.
     */
    @SerializedName("isContent")
    public boolean isContent;
    @SerializedName("device_name")
    public String deviceName;
    /**
     * Maps the key device_name_hint; nameHint is a separate field under the key nameHint.
     */
    @SerializedName("device_name_hint")
    public String deviceNameHint;
    @SerializedName("nameHint")
    public String nameHint;

    public String getDevId() {
        return devId;
    }

    public Integer getPresetDeviceId() {
        return presetDeviceId;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isContent() {
        return isContent;
    }

    public String getDeviceNameHint() {
        return deviceNameHint;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getNameHint() {
        return nameHint;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setPresetDeviceId(Integer presetDeviceId) {
        this.presetDeviceId = presetDeviceId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Sets the isContent flag, not any text content.
     */
    public void setContent(boolean content) {
        isContent = content;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameHint(String deviceNameHint) {
        this.deviceNameHint = deviceNameHint;
    }

    public void setNameHint(String nameHint) {
        this.nameHint = nameHint;
    }
}
