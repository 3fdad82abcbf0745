/*
 * A plain JSON object, not a MeshBase message, whose only constructor input is src. ip and uport
 * start at 1, isfrom at 2 and isreply at 0. All five fields are primitives, so Gson writes every
 * key even if no setter is called.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

public class MeshSingleOTAMsg {
    public MeshSingleOTAMsg(long src) {
        this.src = src;
    }
    @SerializedName("ip")
    public long ip = 1;
    @SerializedName("uport")
    public long uport = 1;
    @SerializedName("isfrom")
    public int isFrom = 2;
    @SerializedName("isreply")
    public int isreply = 0;
    @SerializedName("src")
    public long src;

    public long getIp() {
        return ip;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public int getIsreply() {
        return isreply;
    }

    public long getSrc() {
        return src;
    }

    public long getUport() {
        return uport;
    }

    public void setIp(long ip) {
        this.ip = ip;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public void setIsreply(int isreply) {
        this.isreply = isreply;
    }

    public void setSrc(long src) {
        this.src = src;
    }

    public void setUport(long uport) {
        this.uport = uport;
    }
}
