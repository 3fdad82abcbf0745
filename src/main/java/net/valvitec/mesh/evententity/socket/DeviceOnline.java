package net.valvitec.mesh.evententity.socket;

import e.i.c.b0.b_2;

import java.util.List;

/**
 * Has no constructor of its own: strings and the list start null, seq and ver start at 0.
 */
public class DeviceOnline {

    /**
     * The annotation key is lower-case "extinfo" while the field is extInfo; keep the key if the
     * field is renamed.
     */
    @b_2("extinfo")
    public String extInfo;
    @b_2("onlineIds")
    public List<String> onlineIds;
    @b_2("seq")
    public long seq;
    @b_2("ver")
    public int ver;

    public String getExtInfo() {
        return extInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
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
