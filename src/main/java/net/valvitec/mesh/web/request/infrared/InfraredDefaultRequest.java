/*
 * Body carrying a single device id, fixed at construction and serialized as device_id.
 */
package net.valvitec.mesh.web.request.infrared;

import com.google.gson.annotations.SerializedName;

/**
 * Makes the given device the default infrared remote.
 */
public class InfraredDefaultRequest {

    @SerializedName("device_id")
    public int deviceId;

    public InfraredDefaultRequest(int deviceId) {
        this.deviceId = deviceId;
    }
}
