/*
 * Model message built on MsgMQBase with 3 and 2, the same pair MsgSingleMQPinSend uses. Unlike
 * that class, it takes the Ioc list in its constructor and has no zero_pin field.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.mesh.entity.Ioc;
import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQModelSend extends MsgMQBase {
    /**
     * The caller's list is kept as given; no copy is made here.
     */
    public MsgSingleMQModelSend(List<Ioc> ioc) {
        super(3,2);
        this.ioc=ioc;
    }

    @SerializedName("sys_led_pin")
    public int sysLedPin= 0;

    @SerializedName("ioc")
    public List<Ioc> ioc;

    public List<Ioc> getIoc() {
        return ioc;
    }

    public void setIoc(List<Ioc> ioc) {
        this.ioc = ioc;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }
}
