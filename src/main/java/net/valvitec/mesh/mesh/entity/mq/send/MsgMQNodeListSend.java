/*
 * Node list query with no payload of its own: msgtype 1 and objtype 8 plus the inherited fields.
 */
package net.valvitec.mesh.mesh.entity.mq.send;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

/**
 * 消息请求节点列表
 */
public class MsgMQNodeListSend extends MsgMQBase {
    public MsgMQNodeListSend() {
        super(MSG_TYPE_QUERY, OBJ_TYPE_NODE_LIST);
    }
}
