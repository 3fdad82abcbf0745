/*
 * Infrared payload that gives a raw code as a value with a bit count and a protocol name, plus
 * sending options. By default modulation is on, there is no inversion and there are no repeats. It
 * shares msgtype 3 and objtype 5 with InfraredBrandSendData.
 */
package net.valvitec.mesh.web.socketbean.request.order;

import com.google.gson.annotations.SerializedName;

public class InfraredSendData extends BaseData {

    /**
     * bit and value start at 0 and protocolName starts null until their setters run, because the
     * constructor takes only the device id.
     */
    @SerializedName("bit")
    public long bit;

    @SerializedName("value")
    public long value;

    @SerializedName("protocol_name")
    public String protocolName;

    @SerializedName("use_modulation")
    public boolean useModulation = true;

    @SerializedName("inverted")
    public boolean inverted = false;

    @SerializedName("repeat")
    public int repeat = 0;

    public InfraredSendData(long deviceId) {
        super(deviceId, 3, 5);
    }

    public long getBit() {
        return bit;
    }

    public void setBit(long bit) {
        this.bit = bit;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public boolean isUseModulation() {
        return useModulation;
    }

    public void setUseModulation(boolean useModulation) {
        this.useModulation = useModulation;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
