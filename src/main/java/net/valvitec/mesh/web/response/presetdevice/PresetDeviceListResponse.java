/*
 * Wraps a preset-device list reply: Gson binds the JSON "data" array to a list of PresetDevice,
 * which stays null when the key is absent.
 */
package net.valvitec.mesh.web.response.presetdevice;

import java.util.List;

import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.web.base.BaseResponse;

public class PresetDeviceListResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public List<PresetDevice> presetDevices;

    public List<PresetDevice> getPresetDevices() {
        return presetDevices;
    }

    public void setPresetDevices(List<PresetDevice> presetDevices) {
        this.presetDevices = presetDevices;
    }
}
