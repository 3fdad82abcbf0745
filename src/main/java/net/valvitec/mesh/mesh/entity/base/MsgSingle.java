/*
 * Carries the plugin string serialized under plugin; PLUGIN_MQ and PLUGIN_OTA are the values
 * defined here, and MsgMQBase's argument constructors set PLUGIN_MQ.
 */
package net.valvitec.mesh.mesh.entity.base;

import com.google.gson.annotations.SerializedName;

public class MsgSingle {
    public static final String PLUGIN_MQ = "mq";
    public static final String PLUGIN_OTA = "ota";

    @SerializedName("plugin")public String plugin;

    public String getPlugin() {
        return plugin;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }
}
