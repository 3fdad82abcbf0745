/*
 * OTA reply that adds firmware details to the MeshBase envelope: oem id, role, hardware, the
 * partNo and noPart numbers, and an md5 string.
 */
package net.valvitec.mesh.mesh.entity.receive;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.base.MeshBase;

public class MeshOTAResponse extends MeshBase {
    /**
     * Starts at 0 and stays 0 when oemid is absent, because Gson runs the implicit no-argument
     * constructor before filling fields.
     */
    @SerializedName("oemid")
    public int oemId = 0;
    /**
     * A String here, unlike the int role in the mq bind messages, so the two values are not
     * interchangeable.
     */
    @SerializedName("role")
    public String role;
    @SerializedName("hardware")
    public String hardware;
    @SerializedName("partNo")
    public long partNo;
    @SerializedName("noPart")
    public long noPart;
    @SerializedName("md5")
    public String md5;

    public String getHardware() {
        return hardware;
    }

    public String getMd5() {
        return md5;
    }

    public long getNoPart() {
        return noPart;
    }

    public int getOemId() {
        return oemId;
    }

    public long getPartNo() {
        return partNo;
    }

    public String getRole() {
        return role;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNoPart(long noPart) {
        this.noPart = noPart;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public void setPartNo(long partNo) {
        this.partNo = partNo;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
