/*
 * Holds a raw-data object from a device status message: a key name, a protocol name, bit and value
 * as longs, and the raw sequence as a list of Long values.
 */
package net.valvitec.mesh.evententity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBusDeviceStatusRawData {
    @SerializedName("key_name")
    public String keyName;
    @SerializedName("bit")
    public long bit;
    @SerializedName("protocol_name")
    public String protocolName;
    /**
     * The list elements are boxed Longs, and the list is null if the message has no "raw" key.
     */
    @SerializedName("raw")
    public List<Long> raw;
    @SerializedName("value")
    public long value;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public long getBit() {
        return bit;
    }

    public void setBit(long bit) {
        this.bit = bit;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public List<Long> getRaw() {
        return raw;
    }

    public void setRaw(List<Long> raw) {
        this.raw = raw;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
