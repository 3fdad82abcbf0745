/*
 * Builds the JSON body for a firmware-update announcement from one node. The constructor stores
 * the image's md5, role, part count and forced flag. It then uses MeshBase setters to set type 10,
 * destination 0, routing 2 and the sender. Gson writes the public fields under their
 * @SerializedName keys. hardware starts as "ESP8266" unless setHardware replaces it.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.base.MeshBase;

public class MeshBroadcastOTA extends MeshBase {
    public MeshBroadcastOTA() {

    }

    /**
     * nodeId becomes the sender and the destination is fixed at 0 rather than a chosen node. That
     * is the only difference from MeshSingleOTA's six-argument form, which uses the same type and
     * routing.
     */
    public MeshBroadcastOTA(String md5,String role,long noPart,boolean isforced,long nodeId){
        this.md5=md5;
        this.role=role;
        this.noPart=noPart;
        this.forced=isforced;
        setType(10);
        setDest(0L);
        setFrom(nodeId);
        setRouting(2);
    }

    @SerializedName("md5")
    public String md5;

    @SerializedName("role")
    public String role;

    @SerializedName("noPart")
    public long noPart;

    @SerializedName("forced")
    public boolean forced;

    public boolean isForced() {
        return forced;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    @SerializedName("hardware")
    public String hardware="ESP8266";

    public String getMd5() {
        return md5;
    }

    public long getNoPart() {
        return noPart;
    }

    public String getRole() {
        return role;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNoPart(long noPart) {
        this.noPart = noPart;
    }

    public void setRole(String role) {
        this.role = role;
    }

}
