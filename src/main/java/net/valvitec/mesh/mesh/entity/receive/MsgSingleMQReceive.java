/*
 * Parsed mq reply that can carry a node's settings: mesh ssid, password, port and channel, router
 * station credentials, LED and zero pins, a list of Ioc entries and a role, next to seq, msgtype
 * and objtype. It extends MsgSingle directly, so it has the plugin field but none of MsgMQBase's
 * dst, src or isfrom. Any key missing from a reply leaves its field at the default set below: 0,
 * null, or the role value.
 */
package net.valvitec.mesh.mesh.entity.receive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.mesh.entity.Ioc;
import net.valvitec.mesh.mesh.entity.base.MsgSingle;

//返回节点的列表，配置信息等
public class MsgSingleMQReceive extends MsgSingle {
    /**
     * Uses the same seq, objtype and msgtype keys as MsgMQBase, so the same JSON fields land here
     * when a reply is parsed into this class.
     */
    @SerializedName("seq")
    public long seq;
    @SerializedName("objtype")
    public int objtype;
    @SerializedName("msgtype")
    public int msgtype;
    @SerializedName("version")
    public long version;           //程序版本
    @SerializedName("sendtime")
    public long sendtime;
    @SerializedName("password")
    public String password;        //mesh 控制密码
    @SerializedName("ssid")
    public String ssid;            //mesh 控制ssid
    @SerializedName("port")
    public long port;              //mesh 控制端口
    @SerializedName("channel")
    public long channel;           //mesh通道
    @SerializedName("isroot")
    public long isroot;            //是否有根节点


    @SerializedName("ota_type")
    public int otaType;            //ota类型
    @SerializedName("station_password")
    public String stationPassword;  //路由器密码
    @SerializedName("station_ssid")
    public String stationSsid;     //连接路由ssid

    /**
     * Primitive, so an absent sys_led_pin reads as 0, whereas the boxed zeroPin below stays null
     * and lets a caller tell a missing pin from 0.
     */
    @SerializedName("sys_led_pin")
    public int sysLedPin;          //系统led pin

    @SerializedName("zero_pin")
    public Integer zeroPin;

    /**
     * Null when the JSON has no ioc key; otherwise Gson builds the list and chooses its concrete
     * type itself.
     */
    @SerializedName("ioc")
    public List<Ioc> ioc;

    /**
     * Initialized to Integer.MAX_VALUE - 1, which is 2147483646; Gson calls the implicit
     * no-argument constructor first, so a reply without a role key keeps that value instead of 0,
     * and a check against 0 would miss the absent case.
     */
    @SerializedName("role")
    public int role = Integer.MAX_VALUE - 1;



    public long getChannel() {
        return channel;
    }

    public List<Ioc> getIoc() {
        return ioc;
    }

    public long getIsroot() {
        return isroot;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public int getObjtype() {
        return objtype;
    }

    public int getOtaType() {
        return otaType;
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

    public long getSendtime() {
        return sendtime;
    }

    public long getSeq() {
        return seq;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStationPassword() {
        return stationPassword;
    }

    public String getStationSsid() {
        return stationSsid;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public long getVersion() {
        return version;
    }

    public Integer getZeroPin() {
        return zeroPin;
    }

    public void setChannel(long channel) {
        this.channel = channel;
    }

    public void setIoc(List<Ioc> ioc) {
        this.ioc = ioc;
    }

    public void setIsroot(long isroot) {
        this.isroot = isroot;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public void setObjtype(int objtype) {
        this.objtype = objtype;
    }

    public void setOtaType(int otaType) {
        this.otaType = otaType;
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

    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStationPassword(String stationPassword) {
        this.stationPassword = stationPassword;
    }

    public void setStationSsid(String stationSsid) {
        this.stationSsid = stationSsid;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setZeroPin(Integer zeroPin) {
        this.zeroPin = zeroPin;
    }

}
