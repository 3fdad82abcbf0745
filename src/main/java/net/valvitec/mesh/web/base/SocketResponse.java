/*
 * Carries a socket reply as Gson maps it from JSON: ret holds a result code, type and subtype
 * classify the message, and reason holds error text. The two constant groups overlap in value (1
 * is both DEVICE_ONLINE and COMMON_ERROR, for example), so a number only has meaning once you know
 * which field it came from.
 */
package net.valvitec.mesh.web.base;

import com.google.gson.annotations.SerializedName;

/**
 * socket请求返回体
 */
public class SocketResponse {
    //  在线
    public static final int DEVICE_ONLINE = 1;
    //  离线
    public static final int DEVICE_OFFLINE = 2;
    // 指令执行结果返回
    public static final int ORDER_RESPONSE = 3;
    // 状态变化通知
    public static final int STATUS_CHANGE = 4;
    // 数据包错误
    public static final int PACKAGE_ERROR = 5;
    // 注册失败
    public static final int REGISTER_FAIL = 6;

    /**
     * Continues the first group's numbering after REGISTER_FAIL.
     */
    public static final int CONNECT_ERROR = 7;


    //  操作成功
    public static final int AUTH_SUCCESS = 0;
    // 公共错误
    public static final int COMMON_ERROR = 1;

    // 请求参数错误
    public static final int ARG_ERROR = 2;
    // 权限失败
    public static final int AUTH_FAIL = 3;
    // 操作超时
    public static final int TIME_OUT = 4;

    // 错误码
    @SerializedName("ret")
    public int ret = -1;
    // 类型
    @SerializedName("type")
    public int type = -1;
    /**
     * Like ret and type, starts at -1, a value no constant uses, so when Gson finds no subtype key
     * the field stays -1 rather than looking like a real code such as 0.
     */
    @SerializedName("subtype")
    public int subType = -1;
    // 错误信息
    @SerializedName("reason")
    public String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
