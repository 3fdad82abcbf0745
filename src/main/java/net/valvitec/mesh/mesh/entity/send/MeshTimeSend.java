/*
 * Time message with the same addressing constructor as MeshSend. Here msg holds a MsgTime object,
 * so Gson writes it as a nested JSON object instead of a string. dtype starts at 2.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.MsgTime;
import net.valvitec.mesh.mesh.entity.base.MeshBase;

public class MeshTimeSend extends MeshBase {

    public MeshTimeSend() {
    }

    public MeshTimeSend(long destId, long from,int type) {
        setDest(destId);
        setFrom(from);
        setType(type);
    }

    /**
     * Only forwards to MeshBase, so the constructor's setType call ends up there unchanged.
     */
    @Override
    public void setType(int type) {
        super.setType(type);
    }

    @SerializedName("dtype")
    public int dtype=2;
    @SerializedName("msg")
    public MsgTime msg;

    public int getDtype() {
        return dtype;
    }

    public MsgTime getMsg() {
        return msg;
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public void setMsg(MsgTime msg) {
        this.msg = msg;
    }
}
