/*
 * Reboot command with no payload, sent as msgtype 3 and objtype 11.
 */
package net.valvitec.mesh.mesh.entity.mq.send;

import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;

public class MsgMQRebootSend extends MsgMQBase {
    public MsgMQRebootSend() {
        super(MSG_TYPE_COMMAND, OBJ_TYPE_REBOOT);
    }
}
