/*
 * Payload with msgtype 3 and objtype 10 addressed to dst. Its only own field is sleep_ms, which
 * stays 1 unless setSleepMs changes it.
 */
package net.valvitec.mesh.web.socketbean.request.order;

import com.google.gson.annotations.SerializedName;

public class DeviceStatusData extends BaseData {

    @SerializedName("sleep_ms")
    public long sleepMs = 1;

    public DeviceStatusData(long dst) {
        super(dst, 3, 10);
    }

    public long getSleepMs() {
        return sleepMs;
    }

    public void setSleepMs(long sleepMs) {
        this.sleepMs = sleepMs;
    }
}
