/*
 * Outcomes arrive per SocketRequest2 as received, sent or send failed; shutdown takes no argument.
 */
package app.mesh.core.net.socket;

/**
 * Receives what the mesh socket did with each packet and what came back.
 */
public interface MeshSocketListener {

    void onReceive(SocketRequest2 message);

    void onSendSuccess(SocketRequest2 message);

    void onSendFailed(SocketRequest2 message);

    void shutdown();
}
