/*
 * MeshBase envelope whose msg key is parsed directly into a MsgTime object rather than kept as a
 * string.
 */
package net.valvitec.mesh.mesh.entity.receive;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.MsgTime;
import net.valvitec.mesh.mesh.entity.base.MeshBase;

public class MeshTimeReceive extends MeshBase {
    @SerializedName("msg")
    public MsgTime msg;

    public MsgTime getMsg() {
        return msg;
    }

    public void setMsg(MsgTime msg) {
        this.msg = msg;
    }

}
