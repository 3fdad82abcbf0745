/*
 * Request body that turns one device on or off, serialized by Gson to the keys device_id and
 * enabled.
 */
package net.valvitec.mesh.web.request.device;

import com.google.gson.annotations.SerializedName;

public class DeviceEnableRequest {

    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("enabled")
    public boolean enabled;

    /**
     * The only constructor, so each instance built in code starts with both a device and a state.
     */
    public DeviceEnableRequest(long deviceId, boolean enabled) {
        this.deviceId = deviceId;
        this.enabled = enabled;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
