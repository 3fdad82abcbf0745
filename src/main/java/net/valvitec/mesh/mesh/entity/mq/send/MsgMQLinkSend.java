/*
 * Outgoing IO link command, fixed by its constructor to msgtype 3 and objtype 12, carrying a
 * button index, a string under lks, and the d and n values.
 */
package net.valvitec.mesh.mesh.entity.mq.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgMQLinkSend extends MsgMQBase {
    /**
     * All four fields use short JSON keys; the int fields are always serialized, as 0 when never
     * set, and lks is left out while null.
     */
    @SerializedName("idx")
    public int btnIndex;
    @SerializedName("d")
    public int d;
    @SerializedName("lks")
    public String linkNodePin;
    @SerializedName("n")
    public int n;


    public int getBtnIndex() {
        return btnIndex;
    }

    public int getD() {
        return d;
    }

    public String getLinkNodePin() {
        return linkNodePin;
    }

    public int getN() {
        return n;
    }

    public void setBtnIndex(int btnIndex) {
        this.btnIndex = btnIndex;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setLinkNodePin(String linkNodePin) {
        this.linkNodePin = linkNodePin;
    }

    public void setN(int n) {
        this.n = n;
    }


    public MsgMQLinkSend() {
        super(MSG_TYPE_COMMAND, OBJ_TYPE_IO_LINK);
    }
}
