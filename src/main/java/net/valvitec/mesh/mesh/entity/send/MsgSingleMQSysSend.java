/*
 * System settings message built on MsgMQBase with 3 and 1. It carries a channel, a port, two
 * ssid/password pairs and two optional numbers. Every field is filled through setters or the
 * public fields after construction.
 */
package net.valvitec.mesh.mesh.entity.send;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgSingleMQSysSend extends MsgMQBase {
    public MsgSingleMQSysSend() {
        super(3,1);
    }

    /**
     * wBackward and sysLedD are boxed Integers, so an unset value stays null and Gson's default
     * settings leave its key out. channel and port do not behave this way.
     */
    @SerializedName("w_backward")
    public Integer wBackward;

    @SerializedName("sys_led_d")
    public Integer sysLedD;

    /**
     * Primitive ints: when unset they are sent as 0 rather than omitted.
     */
    @SerializedName("channel")
    public int channel;

    @SerializedName("port")
    public int port;

    /**
     * The station_ pair and the plain ssid/password pair are separate keys. Setting one pair
     * leaves the other null.
     */
    @SerializedName("station_ssid")
    public String stationSsid;

    @SerializedName("station_password")
    public String stationPassword;

    @SerializedName("ssid")
    public String ssid;

    @SerializedName("password")
    public String password;

    public int getChannel() {
        return channel;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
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

    public Integer getSysLedD() {
        return sysLedD;
    }

    public Integer getwBackward() {
        return wBackward;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(int port) {
        this.port = port;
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

    public void setSysLedD(Integer sysLedD) {
        this.sysLedD = sysLedD;
    }

    public void setwBackward(Integer wBackward) {
        this.wBackward = wBackward;
    }

}
