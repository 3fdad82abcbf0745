/*
 * Holds the type code of a device status-change message read from the socket, with Gson binding
 * the JSON key type to the field; the constants are the codes a caller compares it with.
 */
package net.valvitec.mesh.web.base;

import com.google.gson.annotations.SerializedName;

/**
 * 设备状态变化,返回类型
 */
public class SocketBaseType {
    // 在线状态变化通知
    public static final int ONLINE_CHANGE = 1;

    // 普通状态变化通知
    public static final int COMMON_STATUS_CHANGE = 2;

    // 重置
    public static final int RESET = 3;

    // 传感器状态变化
    public static final int SENSOR_STATUS_CHANGE = 4;

    // 红外学习
    public static final int INFRARED_STUDY = 5;

    // 红外发送
    public static final int INFRARED_SEND = 6;

    //窗帘
    public static final int CURTAIN = 9;

    //红外控制
    public static final int INFRARED_CONTROL = 13;

    //状态同步更新
    public static final int STATUS_SYNC = 14;

    //面板
    public static final int PANEL_CONTROL = 16;


    /**
     * Left at 0 when the JSON has no type key, and 0 matches none of the constants above.
     */
    @SerializedName("type")
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
