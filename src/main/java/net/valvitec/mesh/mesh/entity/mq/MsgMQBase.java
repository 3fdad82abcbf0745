/*
 * Common body of mq-plugin messages, serialized by Gson together with the plugin field inherited
 * from MsgSingle. Each send subclass passes a message type and an object type to an argument
 * constructor, which also sets the plugin to mq; for example, MsgMQRebootSend gives msgtype 3 and
 * objtype 11. Receive subclasses are built through the no-argument constructor, so their plugin,
 * msgtype and objtype come only from the parsed JSON.
 */
package net.valvitec.mesh.mesh.entity.mq;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.base.MsgSingle;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTAMsg;

public class MsgMQBase extends MsgSingle{
    public static final int MSG_TYPE_QUERY = 0x01;      //查询
    public static final int MSG_TYPE_REPORT = 0x02;     //主动上报
    public static final int MSG_TYPE_COMMAND = 0x03;    //命令
    public static final int MSG_TYPE_RESPONE = 0x04;    //查询应答

    public static final int OBJ_TYPE_SYS_CONFIG = 0x01; //系统配置
    public static final int OBJ_TYPE_IO_CONFIG = 2;

    public static final int OBJ_TYPE_BUTTON = 3;        //开关按钮
    public static final int OBJ_TYPE_IR_CONFIG = 4;     //红外配置
    public static final int OBJ_TYPE_IR_SEND = 5;       //发送红外数据
    public static final int OBJ_TYPE_IR_REV = 6;        //收到红外数据


    public static final int OBJ_TYPE_BIND = 7;          //绑定

    public static final int OBJ_TYPE_NODE_LIST = 8;     //节点列表

    public static final int OBJ_TYPE_STATUS = 10;       //状态

    public static final int OBJ_TYPE_REBOOT = 11;       //重启

    public static final int OBJ_TYPE_IO_LINK = 12;           //IO同步

    /**
     * Marked transient, so Gson skips it in both directions despite the annotation; it only holds
     * what setSrc stores, and 0 otherwise.
     */
    @SerializedName("src")public transient long src = 0;
    @SerializedName("dst")public long dst = 0;                   //目标
    @SerializedName("seq")public long seq;                      //序号
    /**
     * Defaults to 2 on every instance, so outgoing messages carry isfrom 2 unless setIsFrom
     * changes it, and a parsed message without isfrom also reads 2.
     */
    @SerializedName("isfrom")public int isFrom = 2;             //来源
    @SerializedName("msgtype")public int msgtype;             //消息类型
    @SerializedName("objtype")public int objtype;              //对象类型
    @SerializedName("extmsg")public MeshSingleOTAMsg extmsg;   //ota消息

    /**
     * Leaves plugin null and msgtype and objtype 0; Gson uses it when parsing and then fills the
     * fields from the JSON.
     */
    public MsgMQBase() {
    }

    public long getDst() {
        return dst;
    }

    public MeshSingleOTAMsg getExtmsg() {
        return extmsg;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public int getObjtype() {
        return objtype;
    }

    public long getSeq() {
        return seq;
    }

    public long getSrc() {
        return src;
    }

    public void setDst(long dst) {
        this.dst = dst;
    }

    public void setExtmsg(MeshSingleOTAMsg extmsg) {
        this.extmsg = extmsg;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public void setObjtype(int objtype) {
        this.objtype = objtype;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSrc(long src) {
        this.src = src;
    }

    //构造函数
    public MsgMQBase(int key, int objtype) {
        setPlugin(PLUGIN_MQ);
        msgtype = key;
        this.objtype = objtype;
    }


    /**
     * Same as the two-argument form but also sets dst; without this form dst stays 0.
     */
    public MsgMQBase(int key, int objtype, long dst) {
        setPlugin(PLUGIN_MQ);
        msgtype = key;
        this.objtype = objtype;
        this.dst = dst;
    }
}
