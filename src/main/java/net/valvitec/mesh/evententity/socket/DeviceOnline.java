/*
 * Carries a Gson-mapped online-device report: a list of identifiers plus extra info, a sequence
 * number and a version.
 */
package net.valvitec.mesh.evententity.socket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceOnline {

    /**
     * The JSON key is lowercase "extinfo", so renaming this field keeps the wire format only while
     * the annotation stays.
     */
    @SerializedName("extinfo")
    public String extInfo;
    @SerializedName("onlineIds")
    public List<String> onlineIds;
    @SerializedName("seq")
    public long seq;
    @SerializedName("ver")
    public int ver;

    public String getExtInfo() {
        return extInfo;
    }

    public List<String> getOnlineIds() {
        return onlineIds;
    }

    public long getSeq() {
        return seq;
    }

    public int getVer() {
        return ver;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Stores the caller's list by reference with no copy, so later changes to that list show
     * through getOnlineIds.
     */
    public void setOnlineIds(List<String> onlineIds) {
        this.onlineIds = onlineIds;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
