/*
 * Parsed bind reply that adds a role number and a bound device id to the MsgMQBase fields; it has
 * no explicit constructor, so plugin and the type codes come from the JSON.
 */
package net.valvitec.mesh.mesh.entity.mq.receive;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgMQBindReceive extends MsgMQBase {
    @SerializedName("role")
    public int role;        //角色
    @SerializedName("binddevid")
    public long binddevid;       //绑定设备id

    public long getBinddevid() {
        return binddevid;
    }

    public int getRole() {
        return role;
    }

    public void setBinddevid(long binddevid) {
        this.binddevid = binddevid;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
