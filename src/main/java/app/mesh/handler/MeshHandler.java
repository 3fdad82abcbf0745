package app.mesh.handler;

import e.r.a.e_2;

import app.mesh.socket.MeshSocket;
import app.mesh.socket.SocketRequest2;

import net.valvitec.mesh.mesh.socket.MeshUdpSocket;

public class MeshHandler {
    public long apNodeId = 0;
    public MeshSocket socket;

    public MeshHandler(MeshSocket socket) {
        this.socket = socket;

    }

    public void setApNodeId(long apNodeId) {
        e_2.b("mesh_work_MeshHandler  apNodeId " + apNodeId);
        this.apNodeId = apNodeId;
    }

    /**
     * 通过 socket 发送消息
     *
     * @param message 要发送的消息
     */
    public void sendMessage(SocketRequest2 message) {
        // Null messages are dropped silently. Anything else is submitted, and the socket must be a
        // MeshUdpSocket or the cast throws.
        if (message == null) {
            return;
        }
        ((MeshUdpSocket) socket).submit(message);
    }
}
