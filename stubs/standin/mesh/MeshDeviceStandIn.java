/*
 * Stand-in for the room's mesh devices (hardware): a mesh root with the nodes of mesh-nodes.json, on
 * UDP deviceHost:devicePort of mesh-native.properties, reached through ShadowMeshUdpSocket. Every packet
 * gets at most one answer, sent back to where it came from:
 *   "nodelist"                       -> the node tree (type 34)
 *   type 3 (time delay, the ping)    -> "pong"
 *   type 8/9, mq 1/7 bind            -> bind reply (type 33, msgtype 2/objtype 7, same seq and role) from
 *                                       the first unbound node of that role (dtype = oemid if given), whose
 *                                       id is the binddevid; no node of that role: no answer
 *   mq 2/7 the app's echo (the ack)  -> the node takes the bind's settings; "success"
 *   mq 3/1 system config             -> the node takes the settings; ack (type 33, msgtype 4/objtype 1, seq)
 *   mq 3/2 pins, 3/12 links, 3/11 reboot, others -> kept or counted; "success"
 *   type 10 OTA notice, type 12 part -> request for the next part (type 11, partNo 0..noPart-1), then
 *                                       "success" once all parts are in
 * A packet for a node the mesh does not have gets no answer. Each node keeps what it was told.
 */
package standin.mesh;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MeshDeviceStandIn {

    /** One device of the mesh and what it was told. */
    public static class Node {
        public final String mac;
        public final long nodeId;
        /** The role, or the OEM id from 230 up. */
        public final int dtype;
        public long ver;
        public final List<Node> subs = new ArrayList<>();
        /** The mesh settings it runs with: the defaults, then the last bind (once acked) or system config. */
        public JsonObject sys = new JsonObject();
        /** A bind it answered and whose ack has not come yet. */
        public JsonObject pendingBind;
        /** The last pin layout (sys_led_pin, zero_pin, ioc). */
        public JsonObject pins;
        /** The last link message per button index. */
        public final Map<Integer, JsonObject> links = new TreeMap<>();
        public int reboots;
        /** The firmware being sent: md5 and part count of the notice, the parts so far and how many. */
        public String otaMd5;
        public long otaParts;
        public ByteArrayOutputStream firmware;
        public long otaNext;
        /** md5 of the last firmware received whole. */
        public String firmwareMd5;

        Node(JsonObject data) {
            mac = data.get("mac").getAsString();
            nodeId = ShadowMeshUtils.mac2NodeId(mac);
            dtype = data.get("dtype").getAsInt();
            ver = data.get("ver").getAsLong();
            sys.addProperty("ssid", ShadowMeshUtils.setting("defaultSsid"));
            sys.addProperty("password", ShadowMeshUtils.setting("defaultPassword"));
            sys.addProperty("port", Integer.parseInt(ShadowMeshUtils.setting("defaultPort")));
            sys.addProperty("channel", 1);
            if (data.has("subs")) {
                for (JsonElement sub : data.getAsJsonArray("subs")) {
                    subs.add(new Node(sub.getAsJsonObject()));
                }
            }
        }

        /** Bound to a room: it runs on another SSID than the default mesh's. */
        public boolean isBound() {
            return !sys.has("ssid") || !ShadowMeshUtils.setting("defaultSsid").equals(sys.get("ssid").getAsString());
        }
    }

    private static MeshDeviceStandIn running;

    public final Node root;
    /** Every node by id, root first. */
    public final Map<Long, Node> nodes = new LinkedHashMap<>();
    /** Every packet taken, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** The next this many packets get no answer (the app then sees "receiveErr"). */
    public volatile int silentPackets;

    private final DatagramSocket socket;

    /** The mesh as mesh-nodes.json has it, not yet listening. */
    public static Node loadRoot() {
        try (InputStream in = MeshDeviceStandIn.class.getResourceAsStream("mesh-nodes.json")) {
            JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Node(data.getAsJsonObject("root"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the mesh with fresh state, or returns the one already running. */
    public static synchronized MeshDeviceStandIn start() throws IOException {
        if (running == null) {
            running = new MeshDeviceStandIn();
        }
        return running;
    }

    /** The running mesh, or null. */
    public static synchronized MeshDeviceStandIn get() {
        return running;
    }

    private MeshDeviceStandIn() throws IOException {
        root = loadRoot();
        index(root);
        socket = new DatagramSocket(new InetSocketAddress(ShadowMeshUtils.setting("deviceHost"),
                Integer.parseInt(ShadowMeshUtils.setting("devicePort"))));
        Thread thread = new Thread(this::serve, "mesh-device-standin");
        thread.setDaemon(true);
        thread.start();
    }

    private void index(Node node) {
        nodes.put(node.nodeId, node);
        for (Node sub : node.subs) {
            index(sub);
        }
    }

    /** Stops listening; packets then find nobody there (the app sees "sendErr"). */
    public void stop() {
        synchronized (MeshDeviceStandIn.class) {
            if (running == this) {
                running = null;
            }
        }
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[65535];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String text = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
                received.add(text);
                String answer;
                synchronized (this) {
                    answer = silentPackets > 0 ? null : answer(text);
                    if (silentPackets > 0) {
                        silentPackets--;
                    }
                }
                if (answer != null) {
                    byte[] data = answer.getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed by stop(), or a packet that could not be answered
            } catch (RuntimeException e) {
                // a packet that is not the mesh's JSON: no answer
            }
        }
    }

    /** The answer to one packet, null for none. */
    String answer(String text) {
        if ("nodelist".equals(text.trim())) {
            JsonObject tree = tree(root);
            tree.addProperty("from", root.nodeId);
            tree.addProperty("dest", 0);
            tree.addProperty("type", 34);
            return tree.toString();
        }
        JsonObject packet = new JsonParser().parse(text).getAsJsonObject();
        int type = packet.get("type").getAsInt();
        long from = packet.get("from").getAsLong();
        long dest = packet.get("dest").getAsLong();
        Node node = nodes.get(dest);
        if (dest != 0 && node == null) {
            return null;
        }
        switch (type) {
            case 3:
                return "pong";
            case 10:
                return otaNotice(node, from, packet);
            case 12:
                return otaPart(node, from, packet);
            case 8:
            case 9:
                return mq(node, from, new JsonParser().parse(packet.get("msg").getAsString()).getAsJsonObject());
            default:
                return "success";
        }
    }

    private JsonObject tree(Node node) {
        JsonObject json = new JsonObject();
        json.addProperty("nodeId", node.nodeId);
        json.addProperty("dtype", node.dtype);
        json.addProperty("ver", node.ver);
        JsonArray subs = new JsonArray();
        for (Node sub : node.subs) {
            subs.add(tree(sub));
        }
        json.add("subs", subs);
        return json;
    }

    /** An mq message (msgtype/objtype) for one node, or for all when node is null. */
    private String mq(Node node, long from, JsonObject msg) {
        int msgtype = msg.get("msgtype").getAsInt();
        int objtype = msg.get("objtype").getAsInt();
        if (msgtype == 1 && objtype == 7) {
            return bind(from, msg);
        }
        if (msgtype == 2 && objtype == 7) {
            Node bound = nodes.get(msg.get("binddevid").getAsLong());
            if (bound != null && bound.pendingBind != null) {
                bound.sys = bound.pendingBind;
                bound.pendingBind = null;
            }
            return "success";
        }
        if (msgtype == 3 && objtype == 11) {
            for (Node each : nodes.values()) {
                if (node == null || each == node) {
                    each.reboots++;
                }
            }
            return "success";
        }
        if (node == null) {
            return "success";
        }
        if (msgtype == 3 && objtype == 1) {
            node.sys = msg;
            JsonObject ack = new JsonObject();
            ack.addProperty("plugin", "mq");
            ack.addProperty("dst", from);
            ack.addProperty("seq", msg.get("seq").getAsLong());
            ack.addProperty("isfrom", 1);
            ack.addProperty("msgtype", 4);
            ack.addProperty("objtype", 1);
            for (String key : new String[]{"ssid", "port", "channel"}) {
                ack.add(key, msg.get(key));
            }
            ack.addProperty("isroot", node == root ? 1 : 0);
            ack.addProperty("role", node.dtype);
            return reply(node, from, ack);
        }
        if (msgtype == 3 && objtype == 2) {
            node.pins = msg;
        } else if (msgtype == 3 && objtype == 12) {
            node.links.put(msg.get("idx").getAsInt(), msg);
        }
        return "success";
    }

    private String bind(long from, JsonObject msg) {
        int role = msg.get("role").getAsInt();
        int dtype = msg.has("oemid") ? msg.get("oemid").getAsInt() : role;
        for (Node node : nodes.values()) {
            if (node.dtype == dtype && !node.isBound()) {
                node.pendingBind = msg;
                JsonObject answer = new JsonObject();
                answer.addProperty("plugin", "mq");
                answer.addProperty("dst", from);
                answer.addProperty("seq", msg.get("seq").getAsLong());
                answer.addProperty("isfrom", 1);
                answer.addProperty("msgtype", 2);
                answer.addProperty("objtype", 7);
                answer.addProperty("role", role);
                answer.addProperty("binddevid", node.nodeId);
                JsonObject extmsg = new JsonObject();
                extmsg.addProperty("ip", 1);
                extmsg.addProperty("uport", 1);
                extmsg.addProperty("isfrom", 1);
                extmsg.addProperty("isreply", 1);
                extmsg.addProperty("src", node.nodeId);
                answer.add("extmsg", extmsg);
                return reply(node, from, answer);
            }
        }
        return null;
    }

    /** A command return (type 33) from the node, the mq message as text in msg. */
    private String reply(Node node, long to, JsonObject msg) {
        JsonObject packet = new JsonObject();
        packet.addProperty("from", node.nodeId);
        packet.addProperty("dest", to);
        packet.addProperty("type", 33);
        packet.addProperty("msg", msg.toString());
        return packet.toString();
    }

    private String otaNotice(Node node, long from, JsonObject notice) {
        if (node == null) {
            return null;
        }
        node.otaMd5 = notice.get("md5").getAsString();
        node.otaParts = notice.get("noPart").getAsLong();
        node.firmware = new ByteArrayOutputStream();
        node.otaNext = 0;
        return partRequest(node, from, notice, 0);
    }

    private String otaPart(Node node, long from, JsonObject part) {
        if (node == null || node.firmware == null) {
            return null;
        }
        if (part.get("partNo").getAsLong() == node.otaNext) {
            byte[] data = Base64.getDecoder().decode(part.get("data").getAsString());
            node.firmware.write(data, 0, data.length);
            node.otaNext++;
        }
        if (node.otaNext < node.otaParts) {
            return partRequest(node, from, part, node.otaNext);
        }
        node.firmwareMd5 = md5(node.firmware.toByteArray());
        node.firmware = null;
        return "success";
    }

    /** The node asks for one part of the firmware the notice named (type 11). */
    private String partRequest(Node node, long to, JsonObject notice, long partNo) {
        JsonObject request = new JsonObject();
        request.addProperty("from", node.nodeId);
        request.addProperty("dest", to);
        request.addProperty("type", 11);
        request.addProperty("oemid", notice.has("oemid") ? notice.get("oemid").getAsInt() : 0);
        request.add("role", notice.get("role"));
        request.add("hardware", notice.get("hardware"));
        request.addProperty("partNo", partNo);
        request.addProperty("noPart", node.otaParts);
        request.addProperty("md5", node.otaMd5);
        return request.toString();
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
