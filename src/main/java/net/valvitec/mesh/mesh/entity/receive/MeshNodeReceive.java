/*
 * One node of a mesh topology tree as parsed from JSON: each node has an id, an optional device
 * type, a version and a list of child nodes of the same class, so a whole tree nests under subs.
 * The extra constructors build nodes in code with only an id, or an id and a type.
 */
package net.valvitec.mesh.mesh.entity.receive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeshNodeReceive {
    @SerializedName("nodeId")
    public long nodeId;
    @SerializedName("dtype")
    public Integer dtype;      //当前节点设备类型
    @SerializedName("ver")
    public long ver;
    /**
     * Null, not empty, when the JSON has no subs key, so any walk down the tree must check for
     * null before iterating.
     */
    @SerializedName("subs")
    public List<MeshNodeReceive> subs;

    public MeshNodeReceive() {
    }

    public Integer getDtype() {
        return dtype;
    }

    public long getNodeId() {
        return nodeId;
    }

    public List<MeshNodeReceive> getSubs() {
        return subs;
    }

    public long getVer() {
        return ver;
    }

    public void setDtype(Integer dtype) {
        this.dtype = dtype;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setSubs(List<MeshNodeReceive> subs) {
        this.subs = subs;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public MeshNodeReceive(long nodeId) {
        this.nodeId = nodeId;
    }

    public MeshNodeReceive(long nodeId, Integer dtype) {
        this.nodeId = nodeId;
        this.dtype = dtype;
    }
}
