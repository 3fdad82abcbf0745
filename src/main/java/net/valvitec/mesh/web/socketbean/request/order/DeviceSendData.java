/*
 * Payload carrying a button index and a state value for device dst, sent with msgtype 3 and
 * objtype 3.
 */
package net.valvitec.mesh.web.socketbean.request.order;

import com.google.gson.annotations.SerializedName;

public class DeviceSendData extends BaseData {

    @SerializedName("btn_idx")
    public int btnIdx;

    @SerializedName("state")
    public int state;

    public DeviceSendData(long dst, int btnIdx, int state) {
        // Both codes are fixed here, so every instance gets them whatever the caller passes.
        super(dst, 3, 3);
        this.btnIdx = btnIdx;
        this.state = state;
    }

    public int getBtnIdx() {
        return btnIdx;
    }

    public void setBtnIdx(int btnIdx) {
        this.btnIdx = btnIdx;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
