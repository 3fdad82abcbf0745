/*
 * Holds the payload fields shared by every device command sent inside an OrderRequest. Each
 * subclass passes a destination and two fixed type codes to this constructor and adds its own
 * fields, which Gson serializes alongside these.
 */
package net.valvitec.mesh.web.socketbean.request.order;

import com.google.gson.annotations.SerializedName;

public abstract class BaseData {

    /**
     * Stays 0 until the Message constructor in OrderRequest copies the request's sequence number
     * here.
     */
    @SerializedName("seq")
    public long seq;

    @SerializedName("dst")
    public long dst;

    @SerializedName("msgtype")
    public int msgType;

    @SerializedName("objtype")
    public int objType;

    /**
     * isfrom 1 and plugin mq are defaults that no subclass constructor changes.
     */
    @SerializedName("isfrom")
    public int isFrom = 1;

    @SerializedName("plugin")
    public String plugin = "mq";

    public BaseData(long dst, int msgType, int objType) {
        super();
        this.dst = dst;
        this.msgType = msgType;
        this.objType = objType;
    }

    public long getDst() {
        return dst;
    }

    public void setDst(long dst) {
        this.dst = dst;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public String getPlugin() {
        return plugin;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
