package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.core.common.provider.ApiProvider;
import app.mesh.core.net.socket.SocketRequest2;
import app.mesh.idgen.IdGenerator;
import app.util2.JsonUtils;
import app.util2.StoragePaths;

import net.valvitec.mesh.application.MyApplication;
import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.table.FirmwareTable;
import net.valvitec.mesh.mesh.entity.MeshNodeSort;
import net.valvitec.mesh.mesh.entity.MsgTime;
import net.valvitec.mesh.mesh.entity.base.MeshBase;
import net.valvitec.mesh.mesh.entity.receive.MeshNodeReceive;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTA;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTAMsg;
import net.valvitec.mesh.mesh.entity.send.MeshTimeSend;

/**
 * The app's small shared helpers.
 */
public class AppUtils {

    public static ConnectivityManager connectivityManager;

    public static void initConnectivityManager(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static int getAppVersionCode() {
        try {
            PackageInfo info = MyApplication.instance.getPackageManager().getPackageInfo(MyApplication.instance.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** MD5 of the text as 32 lower-case hex digits: how passwords travel. */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path the cloud hands out, made absolute against the cloud's address. */
    public static String toAbsoluteUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiProvider.restUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * A mesh packet: payload for node dst as command cmd. longTimeout waits 28 s for the reply
     * instead of 3 s; notifyEnd tells the socket's listeners when the packet is done, on success
     * when endOnSuccess is set, else when it is handed to the sender. The first flag is kept by no
     * field.
     */
    public static SocketRequest2 createRequest(long seq, byte[] payload, long dst, int cmd, boolean flag,
                                               boolean longTimeout, boolean endOnSuccess, boolean notifyEnd) {
        SocketRequest2 request = new SocketRequest2();
        request.seq = seq;
        request.payload = payload;
        request.deviceId = dst;
        request.cmd = cmd;
        request.longTimeout = longTimeout;
        request.endOnSuccess = endOnSuccess;
        request.notifyEnd = notifyEnd;
        return request;
    }

    /** The mesh's time-delay request (type 3), sent as cmd 13; the node answers "pong". */
    public static SocketRequest2 createPingRequest(long from, long dest) {
        MeshTimeSend ping = new MeshTimeSend(dest, from, 3);
        ping.setMsg(new MsgTime(MsgTime.TIME_REQUEST));
        ping.getMsg().setT0(System.currentTimeMillis());
        return createRequest(IdGenerator.getInstance().nextId(), JsonUtils.toJson(ping).getBytes(), dest, 13,
                true, false, true, true);
    }

    /** The upgrade notice again (cmd 3), with the seq of the one it replaces. */
    public static SocketRequest2 buildOtaRequest(long seq, long from, long dest, String role, int oemId, int ota,
                                                 boolean forced, long noPart, String md5) {
        MeshBase single = new MeshSingleOTA(md5, role, oemId == 0 ? null : oemId, ota, noPart, forced, dest, from,
                JsonUtils.toJson(new MeshSingleOTAMsg(from)));
        if (dest != 0) {
            single.setRouting(1);
        }
        return createRequest(seq, JsonUtils.toJson(single).getBytes(), dest, 3, true, false, true, true);
    }

    /** An address as WifiInfo gives it (lowest byte first) in dotted form. */
    public static String ipToString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** How many 512-byte parts a firmware file of this length is sent in. */
    public static long roundUpToSegments(long length) {
        return (length + 511) / 512;
    }

    /** MD5 of the file as 32 lower-case hex digits, "" if it cannot be read. */
    public static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    /** The node and all nodes under it, parents first; sort is the depth in the tree. */
    public static List<MeshNodeSort> flattenMeshNodes(MeshNodeReceive node, int depth) {
        List<MeshNodeSort> nodes = new ArrayList<>();
        if (node == null) {
            return nodes;
        }
        nodes.add(new MeshNodeSort(node.getNodeId(), node.getDtype() == null ? 0 : node.getDtype(), node.getVer(), depth));
        if (node.getSubs() != null) {
            for (MeshNodeReceive sub : node.getSubs()) {
                nodes.addAll(flattenMeshNodes(sub, depth + 1));
            }
        }
        return nodes;
    }

    /** Name under which a downloaded firmware file is kept in StoragePaths.otaUpgradeDir. */
    public static String firmwareFileName(int otaType, String roletypeTypestr, int oemId, int version) {
        return otaType + "_" + roletypeTypestr + "_" + oemId + "_" + version + ".bin";
    }

    /** The downloaded firmware file for this hotel, OTA type, role and OEM, or null if none is recorded. */
    public static String getFirmwarePath(int hotelId, int otaType, int role, int oemId) {
        FirmwareTable firmware = MeshDBInstance.getFirmwareDao().query(hotelId, role, oemId, otaType);
        if (firmware == null) {
            return null;
        }
        return StoragePaths.otaUpgradeDir + File.separator + firmwareFileName(firmware.getOtaType(),
                firmware.getRoletypeTypestr(), firmware.getOemId(), firmware.getVersion());
    }
}
