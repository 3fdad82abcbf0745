/*
 * Carries one chunk of a firmware image to a single node. Besides md5, role and the total part
 * count noPart, each message holds partNo and the chunk itself in data. Both constructors set
 * sender and destination first, then type 12 and routing 1. The OTA announcement classes use type
 * 10 and routing 2 instead. forced stays false and dataLength stays null unless their setters are
 * called.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.base.MeshBase;

    public class MeshSingleFileOTA extends MeshBase {
        public MeshSingleFileOTA(){

        }
    /**
     * Full form: hardware becomes "ESP" followed by hardwareId, so hardwareId 32 gives "ESP32".
     * oemId and extmsg come from the caller.
     */
    public MeshSingleFileOTA(long source,long destId,String md5, String role, int oemId,int hardwareId,long noPart,long partNo,String data,long dataLength,String extmsg){
        this.setFrom(source);
        this.setDest(destId);
        this.md5=md5;
        this.role=role;
        this.oemId=oemId;
        this.hardware="ESP"+hardwareId;
        this.noPart=noPart;
        this.partNo=partNo;
        this.data=data;
        this.dataLength=null;
        this.extmsg=extmsg;
        setType(12);
        setRouting(1);
    }

        /**
         * Short form: hardware keeps its "ESP8266" default, oemId stays 0 and extmsg stays null.
         */
        public MeshSingleFileOTA(long source,long destId, String md5, String role, long noPart, long partNo,String data, long dataLength) {
            this.setFrom(source);
            this.setDest(destId);
            this.md5=md5;
            this.role=role;
            this.noPart=noPart;
            this.partNo=partNo;
            this.data=data;
            this.dataLength=null;
            setType(12);
            setRouting(1);
        }


    @SerializedName("md5")
    public String md5;

    @SerializedName("role")
    public String role;

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getExtmsg() {
        return extmsg;
    }

    public void setExtmsg(String extmsg) {
        this.extmsg = extmsg;
    }

    @SerializedName("hardware")
    public String hardware="ESP8266";

    /**
     * A primitive with default 0, so it is written even when unset. Its JSON key is "oemid", not
     * "oemId".
     */
    @SerializedName("oemid")
    public int oemId=0;

    @SerializedName("extmsg")
    public String extmsg;

    public int getOemId() {
        return oemId;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public boolean isForced() {
        return forced;
    }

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

    public long getPartNo() {
        return partNo;
    }

    public void setPartNo(long partNo) {
        this.partNo = partNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getDataLength() {
        return dataLength;
    }

    public void setDataLength(Long dataLength) {
        this.dataLength = dataLength;
    }

    /**
     * noPart is the total number of parts and partNo is the part this message carries. Nothing
     * here relates the two, so the receiver gets whatever pair the caller supplies.
     */
    @SerializedName("noPart")
    public long noPart;

    @SerializedName("partNo")
    public long partNo;

    @SerializedName("data")
    public String data;

    /**
     * Boxed Long, so it is null when unset and Gson's default settings leave the key out.
     */
    @SerializedName("dataLength")
    public Long dataLength;


    @SerializedName("forced")
    public boolean forced;


}
