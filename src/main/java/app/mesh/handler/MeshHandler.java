/*
 * Holds a mesh node id and a socket, and forwards each non-null request to that socket's submit
 * method.
 */
package app.mesh.handler;

import com.orhanobut.logger.Logger;

import app.mesh.core.net.socket.MeshSocket;
import app.mesh.core.net.socket.SocketRequest2;

import net.valvitec.mesh.mesh.socket.MeshUdpSocket;

public class MeshHandler {
    public long nodeId = 0;
    public MeshSocket socket;

    public interface Callback {
    }

    public MeshHandler(MeshSocket socket) {
        this.socket = socket;

    }

    public void setNodeId(long nodeId) {
        // The id is logged before it is stored.
        Logger.d("mesh_work_MeshHandler  apNodeId " + nodeId);
        this.nodeId = nodeId;
    }

    /**
     * 通过 socket 发送消息
     *
     * @param message 要发送的消息
     */
    public void send(SocketRequest2 message) {
        // A null request is dropped silently, and the cast below throws ClassCastException unless
        // the constructor was given a MeshUdpSocket.
        if (message == null) {
            return;
        }
        ((MeshUdpSocket) socket).submit(message);
    }
}
