package net.valvitec.mesh.web.request.device;

import e.i.c.b0.b_2;

/**
 * Request for enabling or disabling one device. deviceId is a long here, while DeviceSendRequest
 * holds it as an int.
 */
public class DeviceEnableRequest {

    @b_2("device_id")
    public long deviceId;
    @b_2("enabled")
    public boolean enabled;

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
