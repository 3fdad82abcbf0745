package app.mesh.core.net.socket;

/**
 * A socket to the mesh; MeshUdpSocket is the one there is.
 */
public interface MeshSocket {
}
