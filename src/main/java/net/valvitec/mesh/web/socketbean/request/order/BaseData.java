package net.valvitec.mesh.web.socketbean.request.order;

import e.i.c.b0.b_2;

/**
 * Common payload for order messages. Each subclass fixes msgType and objType through this
 * constructor and adds its own fields.
 */
public abstract class BaseData {

    /**
     * Left at 0 here. OrderRequest.Data.Message overwrites it with the enclosing request's
     * sequence number.
     */
    @b_2("seq")
    public long seq;

    @b_2("dst")
    public long dst;

    @b_2("msgtype")
    public int msgType;

    @b_2("objtype")
    public int objType;

    @b_2("isfrom")
    public int isFrom = 1;

    @b_2("plugin")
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
