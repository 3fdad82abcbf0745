package net.valvitec.mesh.mesh.entity.base;

import e.i.c.b0.b_2;

/**
 * Base for plugin messages. plugin is null until set and is meant to hold PLUGIN_MQ or PLUGIN_OTA.
 */
public class MsgSingle {
    public static final String PLUGIN_MQ = "mq";
    public static final String PLUGIN_OTA = "ota";

    @b_2("plugin")public String plugin;

    public String getPlugin() {
        return plugin;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }
}
