/*
 * Builds or reads a Gson-mapped broadcast message whose plugin, type and hardware fields start
 * with fixed defaults. Callers fill md5, role, part count and the forced flag.
 */
package net.valvitec.mesh.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Marked deprecated, so the compiler warns at each use of the class.
 */
@Deprecated
public class MsgBroadcastOTA {
    @SerializedName("md5")
    public String md5;
    @SerializedName("role")
    public String role;
    /**
     * Field initializers run in both constructors. Because a no-argument constructor exists, Gson
     * uses it, so a JSON message lacking these keys keeps "ota", "version" and "ESP8266".
     */
    @SerializedName("plugin")
    public String plugin = "ota";
    @SerializedName("type")
    public String type = "version";
    @SerializedName("forced")
    public boolean forced;
    @SerializedName("noPart")
    public long noPart;
    @SerializedName("hardware")
    public String hardware = "ESP8266";

    public MsgBroadcastOTA() {
    }

    /**
     * Sets only the four given fields and leaves plugin, type and hardware at their defaults.
     */
    public MsgBroadcastOTA(String md5, String role, long noPart, boolean forced) {
        this.md5 = md5;
        this.role = role;
        this.noPart = noPart;
        this.forced = forced;
    }

    public String getHardware() {
        return hardware;
    }

    public String getMd5() {
        return md5;
    }

    public long getNoPart() {
        return noPart;
    }

    public String getPlugin() {
        return plugin;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNoPart(long noPart) {
        this.noPart = noPart;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setType(String type) {
        this.type = type;
    }
}
