/*
 * IO message built on MsgMQBase with the arguments 4 and 2. It holds a system LED pin number and a
 * list of strings.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQIOSend extends MsgMQBase {
    public MsgSingleMQIOSend() {
        super(4,2);
    }

    @SerializedName("sys_led_pin")
    public int sysLedPin;

    /**
     * Starts as an empty list, so without setIoc the JSON contains "ioc": [] rather than leaving
     * the key out.
     */
    @SerializedName("ioc")
    public List<String> ioc=new ArrayList<>();

    public List<String> getIoc() {
        return ioc;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public void setIoc(List<String> ioc) {
        this.ioc = ioc;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }
}
