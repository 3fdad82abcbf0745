/*
 * Gives static helpers for the mesh layer. Loading the class first loads the native library
 * "mq-mesh", and the native methods declared here are bound to it. The other methods quote
 * strings, turn a numeric node id string into its native text form, and map message type and
 * command codes to fixed labels.
 */
package net.valvitec.mesh.mesh;

import android.text.TextUtils;

public class MeshUtils {
    static {
        // Runs once, when the class is first used, so every native method below can be called only
        // after this load succeeds. A failed load makes first use of the class throw.
        System.loadLibrary("mq-mesh");
    }

    /**
     * Returns "" for null or empty input. Otherwise it wraps the text in double quotes, so abc
     * becomes "abc".
     */
    public static String quote(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        return "\"" + s + "\"";
    }

    public static native String getSocketUserName();

    public static native String getSocketPassword();

    public static native String getDefaultSSID();

    public static native String getLoginKey();

    public static native String getDefaultPassword();

    public static native int getDefaultPort();

    public static native long mac2NodeId(String nodeId);

    public static native String nodeId2Mac(long id);

    /**
     * Parses nodeId as a decimal long and passes it to the native nodeId2Mac. Any exception,
     * including null or non-numeric input and errors from the native call, yields "". For example,
     * "123" goes to the native call as 123L.
     */
    public static String nodeIdToMac(String nodeId) {
        try {
            return nodeId2Mac(Long.valueOf(nodeId) & 0xffffffffffffffffL);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getMessageTypeName(int type) {
        switch (type) {
            case 3:
                return "时间延时";
            case 4:
                return "时间同步";
            case 5:
                return "节点同步请求";
            case 6:
                return "节点同步回复";
            case 7:
                return "控制";
            case 8:
                return "广播";
            case 9:
                return "单播";
            case 11:
                return "获取文件";
            case 33:
                return "秒开消息";
        }
        // An unlisted code such as 10 returns "未知消息10".
        return "未知消息" + type;
    }

    /**
     * Codes 1 to 8 and 10 to 12 have labels. Code 9 and every other value fall to the default.
     */
    public static String getCommandName(int cmd) {
        switch (cmd) {
            case 1:
                return "系统配置";
            case 2:
                return "IO配置";
            case 3:
                return "按键开关";
            case 4:
                return "红外配置";
            case 5:
                return "红外发送";
            case 6:
                return "红外学习";
            case 7:
                return "绑定指令";
            case 8:
                return "节点拓扑";
            case 10:
                return "状态";
            case 11:
                return "重启";
            case 12:
                return "离线联动";
            default:
                return "未知消息";
        }
    }
}
