/*
 * Asks a node to blink so it can be located. The constructor passes 3 and 10 to MsgMQBase and
 * stores the target nodeid and a btn_idx. The two constants below are the btnIdx values the class
 * defines, but the constructor accepts any int.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQPositioningSend extends MsgMQBase {
    public static final int BTN_IDX_SWITCH=1;//闪烁开关相对于开关
    public static final int BTN_IDX_SYSTEM=129;//闪烁系统指示灯

    public MsgSingleMQPositioningSend( long nodeid,int btnIdx) {
        super(3,10);
        this.nodeid=nodeid;
        this.btnIdx=btnIdx;
    }

    @SerializedName("nodeid")
    public long nodeid;

    @SerializedName("btn_idx")
    public int btnIdx;

    public int getBtnIdx() {
        return btnIdx;
    }

    public long getNodeid() {
        return nodeid;
    }

    public void setBtnIdx(int btnIdx) {
        this.btnIdx = btnIdx;
    }

    public void setNodeid(long nodeid) {
        this.nodeid = nodeid;
    }
}
