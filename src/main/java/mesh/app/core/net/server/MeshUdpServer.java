/*
 * Stores only the current WLAN address as an int; changeServer overwrites it and stop resets it to
 * 0.
 */
package mesh.app.core.net.server;

/**
 * The phone's side of the mesh link: the WLAN address it works on, changed when the phone joins
 * another mesh network.
 */
public class MeshUdpServer {

    public int cWlanIp;

    public void changeServer(int wIp) {
        cWlanIp = wIp;
    }

    public void stop() {
        cWlanIp = 0;
    }
}
