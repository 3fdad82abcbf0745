/*
 * Keeps one OkHttp WebSocket to ApiProvider.socketUrl for the device id in the static devId,
 * registers that id when the socket opens, and turns incoming JSON frames into EventBus events
 * through dispatch. The socket, devId and connected flag are static, so the static send can stamp
 * devId onto an order and write it to whichever socket connect last opened. devId must be set
 * before connect, or connect does nothing. On failure, the listener passed to the constructor,
 * used as a ConnectionController, gets a growing delay and a timer that fires after it.
 */
package app.websocket;

import android.text.TextUtils;

import app.device.control.ConnectionController;
import app.device.control.PollObserver;
import app.util2.JsonUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

import app.core.common.provider.ApiProvider;

import net.valvitec.mesh.evententity.EventBusDeviceMessageType;
import net.valvitec.mesh.evententity.socket.BridgeOnline;
import net.valvitec.mesh.evententity.socket.DeviceOnline;
import net.valvitec.mesh.evententity.socket.DeviceStatus;
import net.valvitec.mesh.evententity.socket.EventBusDeviceSocket;
import net.valvitec.mesh.web.base.SocketResponse;
import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.RegisterRequest;
import net.valvitec.mesh.web.socketbean.response.DeviceOnlineResponse;
import net.valvitec.mesh.web.socketbean.response.DeviceStatusResponse;

public class DeviceWebSocket {

    /**
     * Shared by every instance and by the static send, so the most recent connect decides which
     * socket orders go to.
     */
    public static volatile WebSocket webSocket;
    public OkHttpClient client;
    /**
     * Must be non-empty before connect; it is sent in the register message on open and stamped
     * onto each outgoing order.
     */
    public static volatile String devId;
    /**
     * Set true on open and false on closing, closed or failure.
     */
    public static volatile boolean connected;
    public ConnectionListener listener;


    public static volatile long lastTime;

    public interface ConnectionListener {

    }

    public DeviceWebSocket(ConnectionListener connectionListener) {
        this.listener = connectionListener;
        // pingInterval makes OkHttp send a ping every 10 seconds, so a silent dead connection is
        // detected and reported through onFailure.
        client = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .pingInterval(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public void connect() {
        try {
            // With no device id, connect returns without opening a socket or scheduling a retry.
            if (TextUtils.isEmpty(devId)) {
                return;
            }

            Request request = new Request.Builder().url(ApiProvider.socketUrl).build();
            // The connection opens asynchronously; registration happens later in
            // DeviceSocketListener.onOpen, and connection failures arrive in onFailure rather than
            // as exceptions here.
            webSocket = client.newWebSocket(request, new DeviceSocketListener());
        } catch (Exception e) {
            Logger.d("DeviceWebSocket_socket create fail:" + e.getMessage());
        }
    }

    public static boolean send(OrderRequest orderRequest) {
        if (webSocket != null && orderRequest != null) {
            // The order's device id is overwritten with the current devId before serializing.
            orderRequest.getData().setDevId(devId);
            String sendString = JsonUtils.toJson(orderRequest);
            // OkHttp only queues the text; false means the socket is closing, closed, or its
            // outgoing queue is full.
            boolean success = webSocket.send(sendString);
            Logger.d("DeviceWebSocket_success:" + success + " send:" + sendString);
            return success;
        }

        return false;
    }

    /**
     * Turns one server frame into the events the presenters subscribe to. A frame whose data is a
     * list is already an EventBusDeviceMessageType; any other frame is a SocketResponse: online
     * and offline give the bridge state, a "subdevs" list ("devId_bits,devId_bits") gives the
     * online devices, and a status change gives one device status.
     */
    public static void dispatch(String text) {
        // Parsing throws on text that is not a JSON object; onMessage catches and logs that.
        JsonElement data = new JsonParser().parse(text).getAsJsonObject().get("data");
        // An array-valued data field selects the whole-frame EventBusDeviceMessageType path and
        // skips the type switch.
        if (data != null && data.isJsonArray()) {
            EventBus.getDefault().post(JsonUtils.fromJson(text, EventBusDeviceMessageType.class));
            return;
        }
        SocketResponse response = JsonUtils.fromJson(text, SocketResponse.class);
        switch (response.getType()) {
            case SocketResponse.DEVICE_ONLINE:
            case SocketResponse.DEVICE_OFFLINE:
            // These three types share the online-response layout and are parsed with
            // DeviceOnlineResponse.
            case SocketResponse.ORDER_RESPONSE: {
                DeviceOnlineResponse.Data online = JsonUtils.fromJson(text, DeviceOnlineResponse.class).getData();
                if (online == null) {
                    return;
                }
                // Order responses post no bridge event but can still carry a subdevs list, handled
                // below.
                if (response.getType() != SocketResponse.ORDER_RESPONSE) {
                    EventBusDeviceSocket event = new EventBusDeviceSocket();
                    event.setType(EventBusDeviceSocket.BRIDGE_ONLINE);
                    // The raw response type is passed along so subscribers can tell online from
                    // offline.
                    event.setBridgeOnline(new BridgeOnline(online.getDevId(), response.getType()));
                    EventBus.getDefault().post(event);
                }
                if (online.getSubDevs() != null) {
                    List<String> onlineIds = new ArrayList<>();
                    // Empty pieces are dropped: "a_1,,b_2," yields [a_1, b_2], and an empty
                    // subdevs string yields an empty list that is still posted.
                    for (String id : online.getSubDevs().split(",")) {
                        if (!TextUtils.isEmpty(id)) {
                            onlineIds.add(id);
                        }
                    }
                    DeviceOnline deviceOnline = new DeviceOnline();
                    deviceOnline.setExtInfo(online.getExtInfo());
                    deviceOnline.setOnlineIds(onlineIds);
                    deviceOnline.setSeq(online.getSeq());
                    deviceOnline.setVer(online.getVer());
                    EventBusDeviceSocket event = new EventBusDeviceSocket();
                    event.setType(EventBusDeviceSocket.DEVICE_ONLINE);
                    event.setDeviceOnline(deviceOnline);
                    EventBus.getDefault().post(event);
                }
                break;
            }
            case SocketResponse.STATUS_CHANGE: {
                DeviceStatusResponse.Data status = JsonUtils.fromJson(text, DeviceStatusResponse.class).getData();
                if (status == null) {
                    return;
                }
                DeviceStatus deviceStatus = new DeviceStatus();
                deviceStatus.setBtnIdx(status.getBtnIdx());
                deviceStatus.setBridgeId(status.getBridgeId());
                deviceStatus.setJsonKey(status.getJsonkey());
                deviceStatus.setDevId(status.getDevId());
                deviceStatus.setValue(status.getValue());
                deviceStatus.setSeq(status.getSeq());
                deviceStatus.setExtinfo(status.getExtinfo());
                EventBusDeviceSocket event = new EventBusDeviceSocket();
                event.setType(EventBusDeviceSocket.DEVICE_STATUS);
                event.setDeviceStatus(deviceStatus);
                EventBus.getDefault().post(event);
                break;
            }
            default:
                // Unrecognized types post nothing; only the result code, type and reason are
                // logged.
                Logger.d("DeviceWebSocket_ret:" + response.getRet() + " type:" + response.getType() + " reason:" + response.getReason());
                break;
        }
    }

    public class DeviceSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Logger.d("DeviceWebSocket_onOpen");
            connected = true;
            // Here webSocket is the callback parameter, which shadows the static field;
            // registration sends the current devId as the first frame.
            webSocket.send(JsonUtils.toJson(new RegisterRequest(devId)));
            Logger.d("DeviceWebSocket_regist:" + JsonUtils.toJson(new RegisterRequest(devId)));
            if (listener != null) {
                ((ConnectionController) listener).delaySeconds = 5;
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Logger.d("DeviceWebSocket_onMessage: " + text);
            try {
                // Any exception from parsing or dispatch is logged here, so one bad frame does not
                // escape the listener.
                dispatch(text);
            } catch (Exception e) {
                Logger.d("DeviceWebSocket_onMessage fail:" + e.getMessage());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Logger.d("DeviceWebSocket_onClosing: " + code + "/" + reason);
            connected = false;
            if (webSocket != null) {
                // cancel releases the socket at once instead of finishing the close handshake.
                webSocket.cancel();
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Logger.d("DeviceWebSocket_onClosed: " + code + "/" + reason);
            connected = false;
            if (webSocket != null) {
                webSocket.cancel();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Logger.d("DeviceWebSocket_onFailure: " + t.getMessage());
            connected = false;
            if (listener != null) {
                ConnectionController controller = (ConnectionController) listener;
                // No retry is scheduled once the controller is disabled, or when no listener was
                // given.
                if (controller.enabled) {
                    controller.disposeTimer();
                    // back off by 5 seconds per failure, up to 60 seconds
                    int delay = controller.delaySeconds;
                    // Worked steps: 5 becomes 10, 10 becomes 15, and so on until 55 becomes 60; at
                    // 60 the test fails and the delay stays 60.
                    if (delay <= 55) {
                        delay += 5;
                        controller.delaySeconds = delay;
                    }
                    Logger.d("DeviceWebSocket_ delaySocketOpen " + controller.delaySeconds);
                    // The timer waits delaySeconds on an io thread and delivers its tick to a
                    // PollObserver for the controller on the main thread.
                    Observable.timer(controller.delaySeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new PollObserver(controller));
                }
            }
        }
    }


}
