/*
 * Pin message built on MsgMQBase with 3 and 2, with every field filled after construction through
 * setters or direct access. zeroPin and ioc stay null until set. sys_led_pin is an int, so it is
 * written as 0 when unset.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.mesh.entity.Ioc;
import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQPinSend extends MsgMQBase {
    public MsgSingleMQPinSend() {
        super(3,2);
    }

    @SerializedName("zero_pin")
    public Integer zeroPin;

    @SerializedName("sys_led_pin")
    public int sysLedPin;

    @SerializedName("ioc")
    public List<Ioc> ioc;

    public List<Ioc> getIoc() {
        return ioc;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public Integer getZeroPin() {
        return zeroPin;
    }

    public void setIoc(List<Ioc> ioc) {
        this.ioc = ioc;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }

    public void setZeroPin(Integer zeroPin) {
        this.zeroPin = zeroPin;
    }

}
