/*
 * Sends SocketRequest2 packets through the native sendMessage call on a thread pool shared by
 * every instance, and reports each stage back on the main thread as Handler messages. submit
 * queues a SendTask. The task posts what 6 before sending, then turns the native result string
 * into what 7 for success, what 8 for failure, or what 7 followed by what 5 when data comes back,
 * and after send or socket errors it also schedules what 4 two seconds later. MessageCallback
 * passes these on to meshSocketListener and fires the DialogCloseListeners when a packet's
 * notifyEnd flag asks for it. sendText feeds local text in as received data.
 */
package net.valvitec.mesh.mesh.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.mesh.handler.MeshHandler;
import app.mesh.idgen.IdGenerator;
import app.mesh.core.net.socket.DialogCloseListener;
import app.mesh.core.net.socket.MeshSocket;
import app.mesh.core.net.socket.MeshSocketListener;
import app.mesh.core.net.socket.SocketRequest2;
import app.device.control.MeshUpgradeController;
import app.device.control.NoOpAction;
import logging.LogUtils;
import app.util.AppUtils;
import mesh.app.core.net.server.MeshUdpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MeshUdpSocket implements MeshSocket, MeshHandler.Callback {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is CPU_COUNT + 1 held to the range 2 to 4, so 1 CPU gives 2, 2 CPUs give 3 and
     * 8 CPUs give 4; with 4 CPUs MAX_POOL_SIZE is 4 * 2 + 5 = 13.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT + 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 5;

    /**
     * The factory is static, so a single counter numbers the threads of the whole pool, starting
     * at 1.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "UdpServerFind #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * ThreadPoolExecutor adds threads beyond the core size only when this 128-slot queue is full.
     * Once MAX_POOL_SIZE threads are busy and the queue is also full, execute rejects the task
     * with the default abort policy, and submit lets that exception reach its caller.
     */
    public static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);

    public static final Executor EXECUTOR;

    static {
        // Idle threads are kept for 28000 seconds, and allowCoreThreadTimeOut applies that limit
        // to the core threads as well.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE, 28000L, TimeUnit.SECONDS,
                WORK_QUEUE, THREAD_FACTORY);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        EXECUTOR = threadPoolExecutor;
    }

    /**
     * Runs on the main thread because handler is built on the main looper. It returns true on
     * every path, so the Handler's own handleMessage is never reached.
     */
    public class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                // With no listener, every message is consumed and dropped.
                if (meshSocketListener == null) {
                    return true;
                }
                switch (msg.what) {
                    // Builds a request carrying the bytes of "nodelist" for the controller's
                    // sender nodeId and sends it through the controller's socket, which must be a
                    // MeshUdpSocket for the cast to succeed.
                    case 1: {
                        // 请求节点列表
                        MeshUpgradeController upgradeController = (MeshUpgradeController) meshSocketListener;
                        // Cases 1 and 4 to 8 require the listener to be a MeshUpgradeController;
                        // otherwise the cast throws and the catch below drops the message.
                        upgradeController.view.showLoading();
                        MeshSocket socket = upgradeController.socket;
                        long address = upgradeController.sender.nodeId;
                        SocketRequest2 request = AppUtils.createRequest(IdGenerator.getInstance().nextId(),
                                new String("nodelist").getBytes(), address, 12, true, false, true, true);
                        ((MeshUdpSocket) socket).submit(request);
                        break;
                    }
                    case 2:
                        break;
                    // Also drops any what 4 retry that was scheduled with a delay and has not run
                    // yet.
                    case 3:
                        // 移除所有消息
                        handler.removeCallbacksAndMessages(null);
                        break;
                    // Clearing the queue first drops other pending retries and outcomes, so a
                    // burst of errors ends in a single ping. The ping uses the sender nodeId for
                    // both of its address arguments.
                    case 4: {
                        // 发送出错后重新发起请求
                        handler.removeCallbacksAndMessages(null);
                        MeshUpgradeController upgradeController = (MeshUpgradeController) meshSocketListener;
                        MeshSocket socket = upgradeController.socket;
                        long address = upgradeController.sender.nodeId;
                        SocketRequest2 request = AppUtils.createPingRequest(address, address);
                        ((MeshUdpSocket) socket).submit(request);
                        break;
                    }
                    case 5:
                        // 接收到数据
                        ((MeshUpgradeController) meshSocketListener).onReceive((SocketRequest2) msg.obj);
                        break;
                    // Listeners fire here only for notifyEnd packets with endOnSuccess false, and
                    // case 7 covers the ones with endOnSuccess true. Each notifyEnd packet
                    // therefore closes its dialogs either at the start of the send or after
                    // success, never at both points.
                    case 6: {
                        // 发送前
                        SocketRequest2 pa = (SocketRequest2) msg.obj;
                        ((MeshUpgradeController) meshSocketListener).onStart(NoOpAction.INSTANCE);
                        if (pa.notifyEnd && !pa.endOnSuccess) {
                            LogUtils.d("mesh_work send_type_write_end " + pa.cmd);
                            for (DialogCloseListener cb : listeners) {
                                cb.onClick(pa.cmd);
                            }
                        }
                        break;
                    }
                    case 7:
                        // 发送成功
                        ((MeshUpgradeController) meshSocketListener).onSendSuccess((SocketRequest2) msg.obj);
                        if (((SocketRequest2) msg.obj).notifyEnd && ((SocketRequest2) msg.obj).endOnSuccess) {
                            LogUtils.d("mesh_work send_type_success_end " + ((SocketRequest2) msg.obj).cmd);
                            for (DialogCloseListener cb : listeners) {
                                cb.onClick(((SocketRequest2) msg.obj).cmd);
                            }
                        }
                        break;
                    case 8:
                        // 发送失败
                        ((MeshUpgradeController) meshSocketListener).onSendFailed((SocketRequest2) msg.obj);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * This int is turned into a string by AppUtils.ipToString on every send, so a change takes
     * effect from the next SendTask that runs.
     */
    public int wIp;
    /**
     * The copy-on-write list lets the main-thread loops in cases 6 and 7 iterate while other
     * threads add or remove listeners.
     */
    public volatile List<DialogCloseListener> listeners = new CopyOnWriteArrayList<>();
    public MeshSocketListener meshSocketListener;
    public final MeshUdpServer server = new MeshUdpServer();
    public boolean running = false;
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    public final MeshHandler controller = new MeshHandler(this);

    /**
     * 将文本作为接收到的数据交给客户端
     */
    public void sendText(String text) {
        // Null or empty text is ignored. Otherwise the trimmed bytes become the response of a
        // fresh packet with no other fields set, and it is posted as what 5 like a real reply.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SocketRequest2 packet = new SocketRequest2();
        packet.response = text.trim().getBytes();
        Message message = new Message();
        message.what = 5;
        message.obj = packet;
        handler.sendMessage(message);
    }

    /**
     * This drops only messages still queued on the handler, such as a delayed what 4. SendTasks
     * already in the executor keep running and can still post outcomes afterwards.
     */
    public synchronized void stop() {
        try {
            running = false;
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lock covers only the hand-off to the executor, so several packets can be sent at once on
     * different pool threads and their outcomes can arrive in any order.
     */
    public synchronized void submit(SocketRequest2 packet) {
        EXECUTOR.execute(new SendTask(packet));
    }

    /**
     * The callers shown read its return value as follows: null or empty means no outcome,
     * "success", "socketErr", "sendErr" and "receiveErr" are status values, and any other text is
     * reply data.
     */
    public final native String sendMessage(boolean transmitServer, boolean autoAck, String ip, String msg, int timeout);

    public class SendTask implements Runnable {

        public SocketRequest2 packet;

        public SendTask(SocketRequest2 packet) {
            this.packet = packet;
        }

        @Override
        public void run() {
            try {
                LogUtils.d("mesh_work_MeshUdpSocket sPoolWorkQueue.size: " + WORK_QUEUE.size());
                LogUtils.d("mesh_work_MeshUdpSocket ThreadID: " + Thread.currentThread().getId());
                // Messages posted from one thread to one handler are delivered in order, so
                // onStart always reaches the listener before this packet's outcome.
                Message message = new Message();
                message.what = 6;
                message.obj = packet;
                handler.sendMessage(message);
                // Cmds 12 and 13 pass true as autoAck.
                boolean emptyReply = packet.cmd == 12 || packet.cmd == 13;
                // The wait is 28000 with longTimeout and 3000 without, in whatever unit the native
                // call uses. The payload and the result are converted with the platform default
                // charset.
                String result = sendMessage(false, emptyReply, AppUtils.ipToString(wIp), new String(packet.payload), packet.longTimeout ? 28000 : 3000);
                LogUtils.d("mesh_work_MeshUdpSocket result: " + result);
                // With no result only what 6 was posted, so the listener sees a start and no
                // success or failure.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                switch (result) {
                    case "socketErr":
                    case "sendErr":
                        // Send and socket errors schedule a reconnect (what 4) after 2000 ms,
                        // except for cmd 13. Then they fall through to report failure with the
                        // error text as response.
                        if (packet.cmd != 13) {
                            handler.sendEmptyMessageDelayed(4, 2000L);
                        }
                        // fall through
                    case "receiveErr":
                        // The error text replaces any earlier response, so a receive error leaves
                        // the bytes of "receiveErr" in packet.response.
                        packet.response = result.getBytes();
                        Message msg = new Message();
                        msg.what = 8;
                        msg.obj = packet;
                        handler.sendMessage(msg);
                        break;
                    case "success":
                        Message msgSuccess = new Message();
                        msgSuccess.what = 7;
                        msgSuccess.obj = packet;
                        handler.sendMessage(msgSuccess);
                        break;
                    // A result of " 42\n", for example, is reported as a success and then
                    // delivered with response "42". Both messages carry the same packet object.
                    default:
                        // 返回的是数据：先按发送成功处理，再交给接收
                        Message sent = new Message();
                        sent.what = 7;
                        sent.obj = packet;
                        handler.sendMessage(sent);
                        packet.response = result.trim().getBytes();
                        Message received = new Message();
                        received.what = 5;
                        received.obj = packet;
                        handler.sendMessage(received);
                        break;
                }
            } catch (Exception e) {
                LogUtils.d("mesh_work_MeshUdpSocket Exception: " + e.getMessage());
            }
        }
    }
}
