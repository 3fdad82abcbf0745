/*
 * Drives firmware upgrades and related commands to mesh nodes over a UDP socket, acting as that
 * socket's listener. Requests wait in sendQueue and leave one at a time through a timer that
 * scheduleSend restarts after every send result, so each success or failure pulls the next
 * message. An upgrade starts with an announcement from startUpgrade; nodes then ask for numbered
 * 512-byte parts, which onReceive reads from the firmware file and sends back. onSendFailed counts
 * failures per seq and retries by command code, while upgradingCount and lastSendTime keep a
 * second upgrade from starting mid-transfer.
 */
package app.device.control;

import android.text.TextUtils;
import android.util.Base64;

import app.device.control.base.BasePresenter;
import app.device.view.MeshUpgradeView;
import app.mesh.handler.MeshHandler;
import app.mesh.handler.MessageQueue;
import app.mesh.idgen.IdGenerator;
import app.mesh.core.net.socket.MeshSocket;
import app.mesh.core.net.socket.MeshSocketListener;
import app.mesh.core.net.socket.SocketRequest2;
import app.util.AppUtils;
import app.util2.JsonUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging.LogUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.database.util.ProductUtil;
import net.valvitec.mesh.database.util.RoleOemUtil;
import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.mesh.entity.MeshNodeSort;
import net.valvitec.mesh.mesh.entity.base.MeshBase;
import net.valvitec.mesh.mesh.entity.mq.MsgMQBase;
import net.valvitec.mesh.mesh.entity.mq.receive.MsgMQBindReceive;
import net.valvitec.mesh.mesh.entity.mq.send.MsgMQRebootSend;
import net.valvitec.mesh.mesh.entity.receive.MeshNodeReceive;
import net.valvitec.mesh.mesh.entity.receive.MeshOTAResponse;
import net.valvitec.mesh.mesh.entity.receive.MeshReceive;
import net.valvitec.mesh.mesh.entity.send.MeshSendUdp;
import net.valvitec.mesh.mesh.entity.send.MeshSingleFileOTA;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTA;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTAMsg;
import net.valvitec.mesh.mesh.socket.MeshUdpSocket;

/**
 * 升级控制器
 * 升级方案：使用udp网络
 */

public class MeshUpgradeController extends BasePresenter implements MeshSocketListener {

    public final MeshUpgradeView view;

    // Socket 服务调用
    public final MeshSocket socket;
    /**
     * Wraps the same socket; its nodeId is the source node id put on every outgoing message.
     */
    public final MeshHandler sender;
    // 待发送消息队列
    public final MessageQueue sendQueue;

    /**
     * -2 means no upgrade is in flight; any other value is the count given to startUpgrade, and
     * values of 0 or more are shown to the user as position count + 1. It returns to -2 on the
     * last part, on a failed upgrade request, or when a notification fails too often.
     */
    public int upgradingCount = -2;

    /**
     * Millis of the last queued upgrade request or non-final part reply; set to -1 after the final
     * part so the 3-second busy window in startUpgrade closes at once.
     */
    public long lastSendTime;
    /**
     * The single pending send timer; scheduleSend disposes it before creating another, so at most
     * one timer is waiting to release a message.
     */
    public Disposable timerSubscription;

    /**
     * Failure counts keyed by request seq; an entry is removed on success for that seq or once the
     * limit in onSendFailed is passed, so a count only grows while the same seq keeps failing.
     */
    public HashMap<Long, Integer> failCounts = new HashMap<>();

    /**
     * Disposed when a matching bind reply arrives and in shutdown.
     */
    public Disposable pendingDisposable;

    // 绑定类型
    public int bindRole;
    /**
     * A bind reply is accepted only when both its seq and its role match these values.
     * bindPresetDeviceId stays non-null while a bind is waiting, and it is cleared on completion
     * or timeout.
     */
    public long bindSeq;
    public Integer bindPresetDeviceId;

    /**
     * An incoming confirmation whose seq equals resetSeq is reported as an ack. manualBindSeq
     * completes a bind for manualPresetDeviceId instead, and resetSeq is checked first.
     */
    public long resetSeq;
    public Integer manualPresetDeviceId;

    public long manualBindSeq;

    /**
     * Registers this controller as the socket's listener, so send results and replies arrive
     * through onSendSuccess, onSendFailed and onReceive.
     */
    public MeshUpgradeController(MeshUpgradeView view) {
        this.view = view;
        socket = new MeshUdpSocket();
        ((MeshUdpSocket) socket).meshSocketListener = this;

        sender = new MeshHandler(socket);
        sendQueue = new MessageQueue();
    }

    public void cancelPendingDisposable() {
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
    }

    /**
     * Shares the instance lock with scheduleSend, so checking and clearing timerSubscription
     * cannot interleave with a timer being replaced.
     */
    public final synchronized void cancelTimerSubscription() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * Disposes the presenter's subscriptions and the pending one, empties the socket class's
     * static WORK_QUEUE (shared by every instance), detaches this listener so later socket
     * callbacks no longer reach the view, then stops the socket and its server.
     */
    @Override
    public void shutdown() {
        disposables.dispose();
        cancelPendingDisposable();
        MeshUdpSocket udpSocket = (MeshUdpSocket) socket;
        try {
            MeshUdpSocket.WORK_QUEUE.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        udpSocket.meshSocketListener = null;
        udpSocket.stop();
        udpSocket.server.stop();
    }

    /**
     * Only while the view reports a connection: builds a reboot message from sender.nodeId with a
     * fresh seq, wraps it in a UDP envelope and submits it straight to the socket as command 11,
     * bypassing sendQueue and the timer. A socket or send error on it is re-enqueued by
     * onSendFailed.
     */
    public void sendRestartBroadcast() {
        if (view.isConnected()) {
            MeshSocket socket = this.socket;
            long apnodeid = sender.nodeId;
            long seq = IdGenerator.getInstance().nextId();
            MsgMQBase mpb = new MsgMQRebootSend();
            mpb.setSrc(apnodeid);
            mpb.setSeq(seq);
            mpb.setExtmsg(new MeshSingleOTAMsg(apnodeid));
            MeshSendUdp msu = new MeshSendUdp(0, apnodeid, 8, JsonUtils.toJson(mpb));
            SocketRequest2 message = AppUtils.createRequest(seq, JsonUtils.toJson(msu).getBytes(), 0, 11,
                    true, false, false, true);
            ((MeshUdpSocket) socket).submit(message);
        }
    }

    /**
     * Queues an OTA announcement for node dest; count identifies the device for progress reports
     * and the busy check. The firmware lookup and MD5 run inside execute, and only a non-null
     * request is queued.
     */
    public void startUpgrade(final int count, final long dest, final int role, final int oemId) {
        // Refuses only when all three hold: a slot is taken, count differs and the last send was
        // under 3000 ms ago. Example: upgradingCount 1, count 3, last send 1 s ago shows the
        // message for device 2; the same call after 3 s, or with count 1, goes through.
        if (upgradingCount != -2 && count != upgradingCount && System.currentTimeMillis() - lastSendTime < 3000) {
            if (upgradingCount >= 0) {
                view.showMessage("第" + (upgradingCount + 1) + "个设备正在升级，请稍后再试");
            } else {
                view.showMessage("有设备升级中，请稍后再试");
            }
            return;
        }
        upgradingCount = count;
        execute(() -> {
            int ota;
            // OEM ids of 230 and above map to an OTA type through RoleOemUtil and lower ids use
            // 8266; onSendFailed and onReceive repeat this rule, so all copies must change
            // together.
            if (oemId >= 230) {
                ota = RoleOemUtil.getOtaType(oemId);
            } else {
                ota = 8266;
            }
            String name = AppUtils.getFirmwarePath(view.getHotelId(), ota, role, oemId);
            LogUtils.d("mesh_work_p  getUpdateSingle " + role + "  " + name);
            // No firmware path, or a missing or empty file (length 0), yields null, and the second
            // callback then queues nothing.
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            File file = new File(name);
            LogUtils.d("mesh_work_p  otaFile " + file.getAbsolutePath());
            if (file.length() == 0) {
                return null;
            }
            long apNodeId = sender.nodeId;
            MeshBase single;
            String roleString = ProductUtil.role2RoleString(role);
            long noPart = AppUtils.roundUpToSegments(file.length());
            String md5 = AppUtils.fileMd5(file);
            long nextId = IdGenerator.getInstance().nextId();
            // An oemId of 0 is sent as a null oemId rather than 0.
            if (oemId == 0) {
                single = new MeshSingleOTA(md5, roleString, null, ota, noPart, false, dest, apNodeId
                        , JsonUtils.toJson(new MeshSingleOTAMsg(apNodeId)));
            } else {
                single = new MeshSingleOTA(md5, roleString, oemId, ota, noPart, false, dest, apNodeId
                        , JsonUtils.toJson(new MeshSingleOTAMsg(apNodeId)));
            }
            // A non-zero dest targets one node and sets routing 1; dest 0 skips this.
            if (dest != 0) {
                single.setRouting(1);
            }
            // Command code 2 marks the upgrade request; onSendFailed frees the upgrade slot when a
            // request with this code fails.
            return AppUtils.createRequest(nextId, JsonUtils.toJson(single).getBytes(), dest, 2,
                    true, false, true, true);
        }, (result) -> {
            if (result != null) {
                lastSendTime = System.currentTimeMillis();
                // The time is recorded only when a request is actually queued, opening the busy
                // window; the send itself follows about 200 ms later through scheduleSend.
                sendQueue.enqueue((SocketRequest2) result);
                scheduleSend(true);
            }
        });
    }

    @Override
    public void onSendFailed(final SocketRequest2 message) {
        try {
            // The running flag tracks whether the last send succeeded; the view is told only when
            // it flips.
            if (((MeshUdpSocket) socket).running) {
                ((MeshUdpSocket) socket).running = false;
                view.setUpgrading(false);
            }
            // The next queued message is released 200 ms from now whatever happens below, keeping
            // the send chain alive after a failure.
            scheduleSend(true);
            String typeData = "  失败   ";
            String type = new String(message.response);
            // An empty failure text stops here, so the message is neither counted nor retried.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "socketErr":
                    typeData = "  Socket连接失败   ";
                    break;
                case "sendErr":
                    typeData = "  发送失败   ";
                    break;
                case "receiveErr":
                    typeData = "  接收失败   ";
                    break;
                default:
                    break;
            }
            LogUtils.e("mesh_work_p " + typeData + " 原始发送数据: " + new String(message.payload));
            switch (message.cmd) {
                case 2: //升级请求
                    upgradingCount = -2;
                    break;
                case 13:
                    view.onReconnect();
                    break;
                case 9: //绑定
                    // A bind failure is reported only while a bind is waiting, and clearing
                    // bindPresetDeviceId ends that wait.
                    if (bindPresetDeviceId != null) {
                        view.showMessage("绑定设备超时");
                        view.resetUpgradeState();
                        bindPresetDeviceId = null;
                    }
                    break;
                case 7:
                    view.showOrderResult(message.deviceId + "下发失败");
                    break;
                default:
                    break;
            }
            long nukeId = message.seq;
            Integer count = failCounts.get(nukeId);
            if (count == null) {
                count = 0;
            }
            count = count + 1;
            // Example: failures 1 to 5 of one seq are stored and may be retried; the sixth exceeds
            // 5, drops the entry and gives up without any retry.
            if (count > 5) {
                LogUtils.e("mesh_work_p  数据连续失败5次 ");
                failCounts.remove(nukeId);
                switch (message.cmd) {
                    case 3: // 通知
                        // A notification that keeps failing is reported as progress -1 of -1 for
                        // the current device and frees the upgrade slot.
                        view.updateProgress(upgradingCount, -1, -1, 0);
                        upgradingCount = -2;
                        break;
                    case 8:
                        view.showMessage("系统配置发送失败");
                        view.resetUpgradeState();
                        break;
                    default:
                        break;
                }
                return;
            }
            failCounts.put(nukeId, count);

            // Socket and send errors re-enqueue commands 9, 10 and 11 at the back, then fall
            // through into the receive-error rules; any other failure text is counted but never
            // retried.
            switch (type) {
                case "socketErr":
                case "sendErr":
                    switch (message.cmd) {
                        case 9: //绑定
                        case 10:
                        case 11://重启
                            sendQueue.enqueue(message);
                            break;
                        default:
                            break;
                    }
                    // 继续按 receiveErr 处理
                case "receiveErr":
                    switch (message.cmd) {
                        case 12:
                        case 8:
                        case 7:
                        case 6:
                            // These commands go back to the head of the queue so they leave before
                            // anything queued after them.
                            sendQueue.pushFront(message);
                            break;
                        case 3: // 通知
                            // A failed announcement is rebuilt from its own payload and sent at
                            // once, reusing the failed seq so its failure count carries on; the
                            // firmware path and OTA type are looked up again, so a missing file
                            // ends the retry.
                            onStart(() -> {// 重发升级通告
                                try {
                                    MeshSingleOTA otaPb = JsonUtils.fromJson(new String(message.payload), MeshSingleOTA.class);
                                    LogUtils.e("mesh_work_p  重新发送升级通告 ");
                                    long dest = otaPb.getDest();
                                    // 发送通告
                                    int role = ProductUtil.roleString2Role(otaPb.getRole());
                                    int oemId = otaPb.getOemId();
                                    int ota;
                                    if (oemId >= 230) {
                                        ota = RoleOemUtil.getOtaType(oemId);
                                    } else {
                                        ota = 8266;
                                    }
                                    //1 . 获取固件
                                    String name = AppUtils.getFirmwarePath(view.getHotelId(), ota, role, oemId);
                                    LogUtils.d("mesh_work_p  getUpdateSingle " + role + "  " + name);
                                    if (TextUtils.isEmpty(name)) {
                                        return;
                                    }
                                    File file = new File(name);
                                    LogUtils.d("mesh_work_p  otaFile " + file.getAbsolutePath());
                                    if (file.length() == 0) {
                                        return;
                                    }
                                    sender.send(AppUtils.buildOtaRequest(nukeId, sender.nodeId, dest,
                                            ProductUtil.role2RoleString(role), oemId, ota, false, AppUtils.roundUpToSegments(file.length()),
                                            AppUtils.fileMd5(file)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            break;
                        case 4: // 数据
                            onStart(() -> {
                                try {
                                    MeshSingleFileOTA mFileOTA = JsonUtils.fromJson(new String(message.payload), MeshSingleFileOTA.class);
                                    // 判断是否已经是最后一个节点了，如果已经是最后一个不再重发
                                    if (mFileOTA.getPartNo() >= mFileOTA.getNoPart() - 1) {
                                        return;
                                    }
                                    // For an earlier part the announcement is sent again, not the
                                    // data part, under the failed part's seq.
                                    LogUtils.e("mesh_work_p  重新发送升级通告 ");
                                    long dest = mFileOTA.getDest();
                                    // 发送通告
                                    int role = ProductUtil.roleString2Role(mFileOTA.getRole());
                                    int oemId = mFileOTA.getOemId();
                                    int ota;
                                    if (oemId >= 230) {
                                        ota = RoleOemUtil.getOtaType(oemId);
                                    } else {
                                        ota = 8266;
                                    }
                                    //1 . 获取固件
                                    String name = AppUtils.getFirmwarePath(view.getHotelId(), ota, role, oemId);
                                    LogUtils.d("mesh_work_p  getUpdateSingle " + role + "  " + name);
                                    if (TextUtils.isEmpty(name)) {
                                        return;
                                    }
                                    File file = new File(name);
                                    LogUtils.d("mesh_work_p  otaFile " + file.getAbsolutePath());
                                    if (file.length() == 0) {
                                        return;
                                    }
                                    sender.send(AppUtils.buildOtaRequest(nukeId, sender.nodeId, dest,
                                            ProductUtil.role2RoleString(role), oemId, ota, false, AppUtils.roundUpToSegments(file.length()),
                                            AppUtils.fileMd5(file)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            break;
                        default:
                            break;
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendSuccess(final SocketRequest2 message) {
        try {
            if (!((MeshUdpSocket) socket).running) {
                ((MeshUdpSocket) socket).running = true;
                view.setUpgrading(true);
            }
            if (message.cmd == 7) {
                view.showOrderResult(message.deviceId + "下发成功");
            }
            scheduleSend(true);
            String log = "mesh_work_p  发送成功的数据  " + new String(message.payload);
            Logger.v(log);
            if (failCounts.containsKey(message.seq)) {
                failCounts.remove(message.seq);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick sends at most one message; the next tick comes from the send-result callbacks
     * calling this again, so messages leave one at a time, and the chain stops on an empty queue
     * until another call restarts it.
     */
    public final synchronized void scheduleSend(Boolean success) {
        // 为 null 时 10s 后触发下一份数据，否则 200ms 后触发下一份数据
        int timeMs = 200;
        if (success == null) {
            timeMs = 10000;
        }
        cancelTimerSubscription();

        Observable.timer(timeMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored from onSubscribe, so a later scheduleSend or
                        // cancelTimerSubscription can dispose the timer before it fires.
                        timerSubscription = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        SocketRequest2 poll = sendQueue.takeMessage();
                        if (poll != null) {
                            sender.send(poll);// 发送请求
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onReceive(final SocketRequest2 message) {
        SocketRequest2 request = message;
        try {
            String json = new String(request.response).trim();
            if (TextUtils.isEmpty(json)) {
                return;
            }
            if ("pong".equals(json)) {
                LogUtils.d("mesh_work_p  收到 pong");
                view.onPong();
                return;
            }
            onStart(() -> {
                MeshReceive mr = JsonUtils.fromJson(json, MeshReceive.class);
                int type = mr.getType();
                MeshBase mbDevice;
                switch (type) {
                    // A node's OTA reply names the part it wants; the controller reports progress,
                    // reads that part from the firmware file and sends it back as command 4.
                    case 11://系统升级
                        MeshOTAResponse otaResponse = JsonUtils.fromJson(json, MeshOTAResponse.class);
                        int meshType = view.getHotelId();
                        String hardware = otaResponse.getHardware();
                        String role = otaResponse.getRole();
                        int oemId = otaResponse.getOemId();
                        // 解析失败时 path 保持为 null
                        String path = null;
                        try {
                            // The OTA type here is the hardware string after its first three
                            // characters, parsed as an integer; a short or non-numeric value
                            // throws, leaves path null and drops the reply. Example: abc8266 gives
                            // 8266.
                            path = AppUtils.getFirmwarePath(meshType, Integer.valueOf(hardware.substring(3)),
                                    ProductUtil.roleString2Role(role), oemId);
                        } catch (Exception e) {
                        }
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        File file = new File(path);
                        if (file.length() == 0) {
                            return;
                        }
                        onStop(() -> {
                            view.updateProgress(upgradingCount, mr.getFrom(), otaResponse.getPartNo(), otaResponse.getNoPart());
                            // The slot is freed on the last part (partNo >= noPart - 1), inside
                            // the same callback that reports progress.
                            if (otaResponse.getPartNo() >= otaResponse.getNoPart() - 1) {
                                upgradingCount = -2;
                            }
                            LogUtils.d("mesh_work_p  response position:" + upgradingCount + "  data:" + otaResponse.getPartNo() + "-" + otaResponse.getNoPart());
                        });
                        // The last part sets lastSendTime to -1 so startUpgrade accepts another
                        // device at once; any other part refreshes it, keeping the busy window
                        // open while parts flow.
                        if (otaResponse.getPartNo() >= otaResponse.getNoPart() - 1) {
                            lastSendTime = -1;
                        } else {
                            lastSendTime = System.currentTimeMillis();
                        }
                        int ota1;
                        // The OTA type sent with the part follows the oemId rule, not the hardware
                        // string used for the file lookup.
                        if (otaResponse.getOemId() >= 230) {
                            ota1 = RoleOemUtil.getOtaType(otaResponse.getOemId());
                        } else {
                            ota1 = 8266;
                        }
                        long apnodeid = sender.nodeId;
                        long dest = mr.getFrom();
                        String role1 = otaResponse.getRole();
                        int oemId1 = otaResponse.getOemId();
                        long noPart = otaResponse.getNoPart();
                        long partNo = otaResponse.getPartNo();
                        File file1 = file;
                        String data = "";
                        try (RandomAccessFile rf = new RandomAccessFile(file1.getAbsolutePath(), "r")) {
                            long length = rf.length();
                            byte[] bytes;
                            // Parts are 512 bytes; valid numbers run from 0 to (length - 1) / 512
                            // and the last holds the rest. Example: a 1300-byte file allows parts
                            // 0 to 2, and part 2 seeks to 1024 and reads 276 bytes; an
                            // out-of-range part gets an empty array.
                            if (partNo >= 0 && length > 0 && partNo <= (length - 1) / 512) {// 通常情况读取一份数据，最后一份读取剩余数据
                                long offset = 512 * partNo;
                                rf.seek(offset);
                                bytes = new byte[(int) Math.min(512L, length - offset)];
                            } else {
                                bytes = new byte[0];
                            }
                            int read = rf.read(bytes, 0, bytes.length);
                            // A read of -1 at end of file is clamped to 0 bytes; any I/O failure
                            // leaves data empty, and the part is still sent with that empty
                            // payload.
                            data = Base64.encodeToString(bytes, 0, Math.max(read, 0), Base64.NO_WRAP);
                        } catch (Exception e) {
                        }
                        String fileSign = AppUtils.fileMd5(file);
                        // The part goes straight to the sender with a fresh seq, skipping the
                        // queue; the length field is the Base64 text length, not the raw byte
                        // count, and the sign is the MD5 of the whole file.
                        sender.send(AppUtils.createRequest(IdGenerator.getInstance().nextId(), JsonUtils.toJson(new MeshSingleFileOTA(apnodeid,
                                dest, fileSign, role1, oemId1, ota1, noPart, partNo, data, data.length()
                                , JsonUtils.toJson(new MeshSingleOTAMsg(apnodeid)))).getBytes(), dest, 4, false, false,
                                true, true));
                        LogUtils.d("mesh_work_p  收到 " + MeshUtils.getMessageTypeName(mr.getType()) + " " + json);
                        break;
                    case 34: // 所有节点信息返回
                        MeshNodeReceive receive = JsonUtils.fromJson(json, MeshNodeReceive.class);
                        ArrayList<MeshNodeSort> nodes = new ArrayList<>();
                        // The node tree is flattened from depth 0; the loop keeps the first node
                        // per non-zero id, drops id 0, and the rest are sorted by MeshNodeSort's
                        // own ordering, with the view notified only when some remain.
                        List<MeshNodeSort> deepNodes = AppUtils.flattenMeshNodes(receive, 0);
                        for (MeshNodeSort node : deepNodes) {
                            boolean exist = false;
                            if (node.getNodeId() != 0) {
                                for (MeshNodeSort exit : nodes) {
                                    if (node.getNodeId() == exit.getNodeId()) {
                                        exist = true;
                                        break;
                                    }
                                }
                            } else {
                                // 如果 nodeId 是 0 不需要检查添加
                                exist = true;
                            }
                            if (!exist) {
                                nodes.add(node);
                            }
                        }
                        Collections.sort(nodes);
                        if (!nodes.isEmpty()) {
                            view.onNodesReceived(nodes);
                        }
                        break;
                    case 33: // 指令返回
                        MsgMQBase msgMQBase = JsonUtils.fromJson(mr.getMsg(), MsgMQBase.class);
                        if (msgMQBase.getMsgtype() == 2) {
                            if (msgMQBase.getObjtype() == 7) { //绑定回复
                                MsgMQBindReceive bindReceive = JsonUtils.fromJson(mr.getMsg(), MsgMQBindReceive.class);
                                LogUtils.d("mesh_work_p   " + bindReceive.getSeq() + "  " + bindSeq);
                                // A bind reply completes only when both seq and role match the
                                // pending bind.
                                if (bindReceive.getSeq() == bindSeq && bindReceive.getRole() == bindRole) {
                                    // 绑定完成
                                    view.onDeviceBound(bindPresetDeviceId, bindReceive.getBinddevid());
                                    bindPresetDeviceId = null;
                                    // The reply is echoed back as an acknowledgement: source set
                                    // to sender.nodeId, extmsg ip and uport set to 1, destination
                                    // 0, routing 2, sent under the reply's seq as command 10.
                                    long src = sender.nodeId;
                                    if (bindReceive.getExtmsg() != null) {
                                        bindReceive.getExtmsg().setSrc(src);
                                        bindReceive.getExtmsg().setIp(1);
                                        bindReceive.getExtmsg().setUport(1);
                                    }
                                    bindReceive.setSrc(src);
                                    bindReceive.setDst(0);
                                    mbDevice = new MeshSendUdp(0, src, 8, JsonUtils.toJson(bindReceive));
                                    mbDevice.setRouting(2);
                                    sender.send(AppUtils.createRequest(bindReceive.getSeq(), JsonUtils.toJson(mbDevice).getBytes(), 0, 10,
                                            true, false, false, true));
                                    cancelPendingDisposable();
                                } else {
                                    LogUtils.e("mesh_work_p  绑定seq不对应 ");
                                }
                            }
                        } else if (msgMQBase.getMsgtype() == 4) {
                            if (msgMQBase.getObjtype() == 1) {
                                // 判断是否有 seq，有 seq 则确认消息
                                long rseq = msgMQBase.getSeq();
                                // A seq of 0 carries no confirmation and is ignored.
                                if (rseq != 0) {
                                    if (rseq == resetSeq) {
                                        // 设备收到消息
                                        view.onAckReceived(mr.getFrom());
                                    } else if (rseq == manualBindSeq) {
                                        // 绑定完成
                                        view.onDeviceBound(manualPresetDeviceId, mr.getFrom());
                                        manualPresetDeviceId = null;
                                    }
                                }
                            }
                        }
                        LogUtils.d("mesh_work_p  收到 " + MeshUtils.getCommandName(msgMQBase.getObjtype()) + " " + json);
                        break;
                    default:
                        LogUtils.d("mesh_work_p  收到 " + MeshUtils.getMessageTypeName(mr.getType()) + " " + json);
                        break;
                }
            });
        } catch (Exception e) {
            LogUtils.e("mesh_work_p  接收消息错误: " + e.getMessage());
        }
    }

}
