package app.websocket;

import android.text.TextUtils;

import app.device.control.ConnectionController;
import app.device.control.PollObserver;
import app.util2.JsonUtils;

import e.r.a.e_2;

import java.util.concurrent.TimeUnit;

import l.b0;
import l.f0;
import l.g0;
import l.h0.l.a_2;
import l.w;
import l.z;

import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.RegisterRequest;

/**
 * Socket, device id and state are static, so all instances and the static send share the most
 * recently created socket.
 */
public class DeviceWebSocket {

    public static volatile f0 socket;
    public w client;
    public static volatile String deviceId;
    public static volatile boolean connected;
    public ConnectionListener listener;


    public static volatile long lastTime;

    public interface ConnectionListener {

    }

    /**
     * The listener must be a ConnectionController, because the socket callbacks cast it to that
     * type.
     */
    public DeviceWebSocket(ConnectionListener connectionListener) {
        this.listener = connectionListener;
        w.b_2 builder = new w.b_2();
        builder.y = l.h0.c_2.a("timeout", 20L, TimeUnit.SECONDS);
        builder.z = l.h0.c_2.a("timeout", 20L, TimeUnit.SECONDS);
        builder.A = l.h0.c_2.a("timeout", 20L, TimeUnit.SECONDS);
        builder.B = l.h0.c_2.a("interval", 10L, TimeUnit.SECONDS);
        builder.w_2 = true;
        client = new w(builder);
    }

    public void connect() {
        try {
            // No connection is attempted until a device id is set; a null or empty id returns
            // silently.
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }

            z.a_2 aBuilder = new z.a_2();
            aBuilder.a("wss://status.device-cloud.example/websocket");
            z request = aBuilder.a();
            // Replaces the shared socket; nothing here closes the previous one.
            socket = client.a(request, new DeviceSocketListener());
        } catch (Exception e) {
            // Creation failures are only logged, and the socket keeps its previous value.
            e_2.b("DeviceWebSocket_socket create fail:" + e.getMessage());
        }
    }

    public static boolean send(OrderRequest orderRequest) {
        if (socket != null && orderRequest != null) {
            // Overwrites any device id already in the request with the current one.
            orderRequest.getData().setDevId(deviceId);
            String sendString = JsonUtils.toJson(orderRequest);
            boolean success = ((a_2) socket).a(sendString);
            e_2.b("DeviceWebSocket_success:" + success + " send:" + sendString);
            return success;
        }

        return false;
    }

    public class DeviceSocketListener extends g0 {
        @Override
        public void a(f0 webSocket, b0 response) {
            // On open, registers this device first, then resets the back-off so the next failure
            // waits 10 seconds.
            e_2.b("DeviceWebSocket_onOpen");
            ((a_2) webSocket).a(JsonUtils.toJson(new RegisterRequest(deviceId)));
            e_2.b("DeviceWebSocket_regist:" + JsonUtils.toJson(new RegisterRequest(deviceId)));
            if (listener != null) {
                ((ConnectionController) listener).delaySeconds = 5;
            }
        }

        @Override
        public void b(f0 webSocket, int code, String reason) {
            e_2.b("DeviceWebSocket_onClosing: " + code + "/" + reason);
            connected = false;
            if (webSocket != null) {
                ((a_2) webSocket).a();
            }
        }

        @Override
        public void a(f0 webSocket, int code, String reason) {
            e_2.b("DeviceWebSocket_onClosed: " + code + "/" + reason);
            connected = false;
            if (webSocket != null) {
                ((a_2) webSocket).a();
            }
        }

        @Override
        public void a(f0 webSocket, Throwable t, b0 response) {
            e_2.b("DeviceWebSocket_onFailure: " + t.getMessage());
            connected = false;
            if (listener != null) {
                ConnectionController controller = (ConnectionController) listener;
                if (controller.reconnectEnabled) {
                    controller.cancelPendingReconnect();
                    // back off by 5 seconds per failure, up to 60 seconds
                    int delay = controller.delaySeconds;
                    // Starting from 5 the delay runs 10, 15, …, 60; at 60 the check fails and it
                    // stays there.
                    if (delay <= 55) {
                        delay += 5;
                        controller.delaySeconds = delay;
                    }
                    e_2.b("DeviceWebSocket_ delaySocketOpen " + controller.delaySeconds);
                    // One-shot timer; after the delay, PollObserver is handed the controller.
                    h.a.l_2.timer(controller.delaySeconds, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PollObserver(controller));
                }
            }
        }
    }


}
