package net.valvitec.mesh.mesh.entity.mq.send;

import e.i.c.b0.b_2;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

/**
 * Bind message, always built as MSG_TYPE_QUERY with OBJ_TYPE_BIND and plugin "mq".
 */
public class MsgMQBindSend extends MsgMQBase {
    @b_2("role")
    public int role;                       //绑定role

    /**
     * sysLedD, wBackward and oemId are boxed and stay null when not set, unlike role, channel and
     * port, which read 0.
     */
    @b_2("sys_led_d")
    public Integer sysLedD;

    @b_2("w_backward")
    public Integer wBackward;

    @b_2("oemid")
    public Integer oemId;

    //Mesh security
    @b_2("ssid")
    public String ssid;
    /**
     * password is held as a String field on the object like ssid.
     */
    @b_2("password")
    public String password;
    @b_2("channel")
    public long channel;
    @b_2("port")
    public long port;

    public MsgMQBindSend() {
        super(MSG_TYPE_QUERY, OBJ_TYPE_BIND);
    }

    public long getChannel() {
        return channel;
    }

    public Integer getOemId() {
        return oemId;
    }

    public String getPassword() {
        return password;
    }

    public long getPort() {
        return port;
    }

    public int getRole() {
        return role;
    }

    public String getSsid() {
        return ssid;
    }

    public Integer getSysLedD() {
        return sysLedD;
    }

    public Integer getwBackward() {
        return wBackward;
    }

    public void setChannel(long channel) {
        this.channel = channel;
    }

    public void setOemId(Integer oemId) {
        this.oemId = oemId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(long port) {
        this.port = port;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSysLedD(Integer sysLedD) {
        this.sysLedD = sysLedD;
    }

    public void setwBackward(Integer wBackward) {
        this.wBackward = wBackward;
    }

}
