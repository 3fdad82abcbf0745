/*
 * Generic outbound mesh message. Each constructor sets destination, sender and type through
 * MeshBase, then fills at most one optional payload: offline, subs, nodeId together with subs, or
 * msg. Fields a constructor does not touch stay null, and dtype starts at 2 for every instance.
 * MeshMobileSend and MeshSendUdp only choose which of these constructors to call.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.mesh.entity.base.MeshBase;
import net.valvitec.mesh.mesh.entity.receive.MeshNodeReceive;

public class MeshSend extends MeshBase {

    public MeshSend() {
    }

    public MeshSend(long destId, long from,int type) {
        setDest(destId);
        setFrom(from);
        setType(type);
    }

    public MeshSend(long destId, long from,int type,Boolean offline){
        setDest(destId);
        setFrom(from);
        setType(type);
        this.offline=offline;
    }

    public MeshSend(long destId, long from,int type,List<MeshNodeReceive> subs){
        setDest(destId);
        setFrom(from);
        setType(type);
        this.subs=subs;
    }

    public MeshSend(long destId, long from,int type,Long nodeId,List<MeshNodeReceive> subs){
        setDest(destId);
        setFrom(from);
        setType(type);
        this.nodeId=nodeId;
        this.subs=subs;
    }

    public MeshSend(long destId, long from,int type,String msg){
        setDest(destId);
        setFrom(from);
        setType(type);
        this.msg=msg;
    }

    /**
     * Every constructor leaves this at 2; only setDtype changes it.
     */
    @SerializedName("dtype")
    public int dtype=2;

    /**
     * Boxed, so it stays null unless the Boolean constructor or setOffline sets it. With Gson's
     * default settings a null value leaves the key out of the JSON.
     */
    @SerializedName("offline")
    public Boolean offline;

    public Boolean getOffline() {
        return offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    @SerializedName("nodeId")
    public Long nodeId;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up when the
     * message is serialized.
     */
    @SerializedName("subs")
    public List<MeshNodeReceive> subs;

    @SerializedName("msg")
    public String msg;

    public int getDtype() {
        return dtype;
    }

    public String getMsg() {
        return msg;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public List<MeshNodeReceive> getSubs() {
        return subs;
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public void setSubs(List<MeshNodeReceive> subs) {
        this.subs = subs;
    }
}
