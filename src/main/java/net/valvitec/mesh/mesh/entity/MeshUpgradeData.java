/*
 * Holds upgrade-related data as a plain Gson-mapped record. Each JSON key equals its Java field
 * name, and the getters and setters only read and write without checks. A key missing from the
 * JSON leaves longs at 0 and strings at null.
 */
package net.valvitec.mesh.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Marked deprecated, so the compiler warns at each use of the class.
 */
@Deprecated
public class MeshUpgradeData {
    @SerializedName("time")
    public long time;
    @SerializedName("roleString")
    public String roleString;
    /**
     * partNo and noPart are independent longs here. Nothing in this class keeps one within a range
     * set by the other.
     */
    @SerializedName("partNo")
    public long partNo;
    @SerializedName("partNoData")
    public String partNoData;
    /**
     * The MD5 text is stored as given and never checked or computed in this class.
     */
    @SerializedName("fileMd5")
    public String fileMd5;
    @SerializedName("noPart")
    public long noPart;
    @SerializedName("otaPath")
    public String otaPath;


    public String getFileMd5() {
        return fileMd5;
    }

    public long getNoPart() {
        return noPart;
    }

    public String getOtaPath() {
        return otaPath;
    }

    public long getPartNo() {
        return partNo;
    }

    public String getPartNoData() {
        return partNoData;
    }

    public String getRoleString() {
        return roleString;
    }

    public long getTime() {
        return time;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setNoPart(long noPart) {
        this.noPart = noPart;
    }

    public void setOtaPath(String otaPath) {
        this.otaPath = otaPath;
    }

    public void setPartNo(long partNo) {
        this.partNo = partNo;
    }

    public void setPartNoData(String partNoData) {
        this.partNoData = partNoData;
    }


    public void setRoleString(String roleString) {
        this.roleString = roleString;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
