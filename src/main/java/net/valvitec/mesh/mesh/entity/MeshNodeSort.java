/*
 * Holds one Gson-mapped node entry with a version, save time, role and sort value, keyed by node
 * id. Its natural ordering compares node ids only.
 */
package net.valvitec.mesh.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class MeshNodeSort implements Comparable<MeshNodeSort> {
    @SerializedName("ver")
    public long ver;
    @SerializedName("save_time")
    public long saveTime;
    @SerializedName("node_id")
    public long nodeId;
    @SerializedName("role")
    public int role;
    @SerializedName("sort")
    public int sort;

    public MeshNodeSort() {
    }

    /**
     * Leaves saveTime at 0, and callers must set it separately through setSaveTime.
     */
    public MeshNodeSort(long nodeId, int role, long ver, int sort) {
        this.nodeId = nodeId;
        this.role = role;
        this.ver = ver;
        this.sort = sort;
    }

    public long getNodeId() {
        return nodeId;
    }

    public int getRole() {
        return role;
    }

    public long getSaveTime() {
        return saveTime;
    }

    @Override
    public int compareTo(MeshNodeSort another) {
        // Uses Long.compare, so the order is ascending nodeId with no subtraction overflow. Two
        // entries with the same nodeId compare as 0 whatever their sort, role or version. For
        // example, ids 5 and 9 give -1.
        return Long.compare(nodeId, another.getNodeId());
    }

    public int getSort() {
        return sort;
    }

    public long getVer() {
        return ver;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        // Prints only nodeId and sort, leaving out the role, version and saveTime fields.
        return "MeshNodeSort{" +
                "nodeId=" + nodeId +
                ", sort=" + sort +
                '}';
    }
}
