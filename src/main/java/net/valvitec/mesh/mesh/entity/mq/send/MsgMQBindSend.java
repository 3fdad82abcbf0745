/*
 * Outgoing bind query, msgtype 1 and objtype 7, carrying a role, optional device settings and the
 * mesh ssid, password, channel and port. The caller creates it and fills fields through the
 * setters before serialization, alongside the inherited plugin, dst and seq.
 */
package net.valvitec.mesh.mesh.entity.mq.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgMQBindSend extends MsgMQBase {
    @SerializedName("role")
    public int role;                       //绑定role

    /**
     * sysLedD, wBackward and oemId are boxed, so when left null Gson's default settings drop them
     * from the JSON, while the primitive role, channel and port are always written, as 0 if unset.
     */
    @SerializedName("sys_led_d")
    public Integer sysLedD;

    @SerializedName("w_backward")
    public Integer wBackward;

    @SerializedName("oemid")
    public Integer oemId;

    //Mesh security
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("password")
    public String password;
    @SerializedName("channel")
    public long channel;
    @SerializedName("port")
    public long port;

    /**
     * Fixes the QUERY and BIND pair, so no setter call is needed for the message or object type.
     */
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
