/*
 * Plain mutable holder filled by AppUtils.createRequest and passed in lists to
 * PresetView.sendMeshPackets; unset fields keep Java defaults, so response stays null until
 * something assigns it.
 */
package app.mesh.core.net.socket;

/**
 * One packet for the mesh: what goes out (payload to node deviceId as command cmd) and, once the
 * socket has sent it, the reply or error text it got back (response).
 */
public class SocketRequest2 {

    public long seq;
    public byte[] payload;
    public long deviceId;
    public int cmd;
    // 28 s reply timeout instead of 3 s
    public boolean longTimeout;
    // tell the socket's listeners when this packet is done
    public boolean notifyEnd;
    // done means sent successfully rather than handed to the sender
    public boolean endOnSuccess;
    public byte[] response;
}
