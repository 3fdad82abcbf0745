package net.valvitec.mesh.mesh.entity.mq.receive;

import e.i.c.b0.b_2;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

/**
 * Has only the default constructor, so plugin is null and msgtype, objtype, role and binddevid are
 * 0 until set.
 */
public class MsgMQBindReceive extends MsgMQBase {
    @b_2("role")
    public int role;        //角色
    @b_2("binddevid")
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
