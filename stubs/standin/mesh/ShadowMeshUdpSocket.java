/*
 * Stand-in for the native half of net.valvitec.mesh.mesh.socket.MeshUdpSocket (library mq-mesh, not to
 * be had): a Robolectric shadow of sendMessage, named in robolectric.properties. It carries the text to
 * the device stand-in (MeshDeviceStandIn) over UDP at deviceHost:devicePort of mesh-native.properties,
 * whatever address the app hands it, and returns the answer: the device's reply text (JSON, "pong" or
 * "success"), "receiveErr" when none comes within the timeout, "sendErr" when nothing listens there,
 * "socketErr" when no socket can be opened.
 */
package standin.mesh;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

@Implements(className = "net.valvitec.mesh.mesh.socket.MeshUdpSocket")
public class ShadowMeshUdpSocket {

    /**
     * One packet, one answer: the device stand-in answers every packet it takes at once, so autoAck
     * needs no work of its own; ip and transmitServer are not used.
     */
    @Implementation
    protected String sendMessage(boolean transmitServer, boolean autoAck, String ip, String msg, int timeout) {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket();
        } catch (SocketException e) {
            return "socketErr";
        }
        try (DatagramSocket s = socket) {
            try {
                s.connect(new InetSocketAddress(ShadowMeshUtils.setting("deviceHost"),
                        Integer.parseInt(ShadowMeshUtils.setting("devicePort"))));
                byte[] data = msg.getBytes(StandardCharsets.UTF_8);
                s.send(new DatagramPacket(data, data.length));
            } catch (IOException e) {
                return "sendErr";
            }
            try {
                s.setSoTimeout(timeout);
                byte[] buffer = new byte[65535];
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                s.receive(reply);
                return new String(buffer, 0, reply.getLength(), StandardCharsets.UTF_8);
            } catch (PortUnreachableException e) {
                return "sendErr";
            } catch (IOException e) {
                return "receiveErr";
            }
        }
    }
}
