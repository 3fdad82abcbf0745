/*
 * Gson model of one operation-log row; its fields are filled from JSON and only read afterwards.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a device's operation log. createdAt is "yyyy-MM-dd HH:mm:ss"; result 0 is success.
 */
public class Log {

    @SerializedName("createdAt")
    public String createdAt;
    /**
     * Stays 0, which reads as success, when the key is absent.
     */
    @SerializedName("result")
    public int result;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getResult() {
        return result;
    }
}
