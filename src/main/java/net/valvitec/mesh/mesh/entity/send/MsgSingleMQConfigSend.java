/*
 * Config message built on MsgMQBase with the arguments 4 and 1. role starts at 0x7fffffff, which
 * is Integer.MAX_VALUE (2147483647), until setRole changes it.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQConfigSend extends MsgMQBase {
    public MsgSingleMQConfigSend() {
        super(4,1);
    }

    @SerializedName("role")
    public int role=0x7fffffff;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
