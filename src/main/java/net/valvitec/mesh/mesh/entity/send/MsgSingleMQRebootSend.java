/*
 * Reboot message built on MsgMQBase with 3 and 11. It declares its own dst field, serialized as
 * "dst", and the getDst and setDst overrides read and write that field.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQRebootSend extends MsgMQBase {
    public MsgSingleMQRebootSend(long dst) {
        super(3,11);
        this.dst=dst;
    }

    @SerializedName("dst")
    public long dst;

    @Override
    public long getDst() {
        return dst;
    }

    @Override
    public void setDst(long dst) {
        this.dst = dst;
    }
}
