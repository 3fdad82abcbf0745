/*
 * Tells one node to fetch a firmware update. Both constructors store md5, role, part count and the
 * forced flag, then set type 10, routing 2, the destination and the sender. It mirrors
 * MeshBroadcastOTA except that the destination is a chosen node, and it adds oemId and extmsg. The
 * nine-argument form also rebuilds hardware from hardwareId.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.base.MeshBase;

public class MeshSingleOTA extends MeshBase {
    public MeshSingleOTA() {

    }

    /**
     * Six-argument form: oemId and extmsg stay null and hardware stays "ESP8266".
     */
    public MeshSingleOTA(String md5,String role,long noPart,boolean isforced,long destId,long source){
        this.md5=md5;
        this.role=role;
        this.noPart=noPart;
        this.forced=isforced;
        setType(10);
        setDest(destId);
        setFrom(source);
        setRouting(2);
    }

    /**
     * hardwareId 8266 yields "ESP8266", the same as the default, while 32 yields "ESP32".
     */
    public MeshSingleOTA(String md5, String role, Integer oemId,int hardwareId, long noPart, boolean isForced,long destId,long source,String extmsg){
        this.md5=md5;
        this.role=role;
        this.oemId=oemId;
        this.hardware="ESP"+hardwareId;
        this.noPart=noPart;
        this.forced=isForced;
        this.extmsg=extmsg;
        setType(10);
        setDest(destId);
        setFrom(source);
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

    /**
     * Integer rather than int, so the six-argument form leaves it null. Gson's default settings
     * then omit the "oemid" key.
     */
    @SerializedName("oemid")
    public Integer oemId;

    public String getExtmsg() {
        return extmsg;
    }

    public void setExtmsg(String extmsg) {
        this.extmsg = extmsg;
    }

    @SerializedName("extmsg")
    public String extmsg;

    public Integer getOemId() {
        return oemId;
    }

    public void setOemId(Integer oemId) {
        this.oemId = oemId;
    }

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
