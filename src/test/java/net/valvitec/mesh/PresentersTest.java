/*
 * Checks rules held by the presenters, senders and DeviceWebSocket without a server. An anonymous
 * WebSocket installed in setUp records every outgoing frame in sent, and orders decodes each frame
 * to "btn_idx=state". Views are dynamic proxies made by view, which log each call into calls, so a
 * test can assert both what was sent and what the user was shown. The test also registers itself
 * on the default EventBus, and its two subscribers collect whatever DeviceWebSocket.dispatch posts
 * into events. setUp and tearDown must pair, since the bus and the socket fields are static and
 * shared across tests.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.device.control.DeviceColorSender;
import app.device.control.DeviceCommandSender;
import app.device.control.IotDeviceComparator;
import app.device.control.PresetDevicePresenter;
import app.device.control.RandomIdGenerator;
import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.device.view.CommandCallback;
import app.mesh.core.ui.view.PresetView;
import app.websocket.DeviceWebSocket;

import io.reactivex.disposables.Disposables;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.evententity.EventBusDeviceMessageType;
import net.valvitec.mesh.evententity.socket.EventBusDeviceSocket;
import net.valvitec.mesh.web.base.BaseResponse;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the jobs rest on that live in the presenters and the device websocket.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    /** Frames the app sends over the device websocket. */
    private final List<String> sent = new ArrayList<>();
    /** Calls a view proxy received, as "method:arg". */
    private final List<String> calls = new ArrayList<>();
    /**
     * Filled by onSocket and onMessageType; default EventBus delivery runs on the posting thread,
     * so events are already here when dispatch returns.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        DeviceWebSocket.devId = "77";
        DeviceWebSocket.webSocket = new WebSocket() {
            public Request request() { return null; }
            public long queueSize() { return 0; }
            public boolean send(String text) { return sent.add(text); }
            public boolean send(ByteString bytes) { return false; }
            public boolean close(int code, String reason) { return true; }
            public void cancel() { }
        };
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering keeps this instance from piling up on the process-wide default bus after its
     * test ends.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        DeviceWebSocket.webSocket = null;
    }

    @Subscribe
    public void onSocket(EventBusDeviceSocket event) {
        events.add(event);
    }

    @Subscribe
    public void onMessageType(EventBusDeviceMessageType event) {
        events.add(event);
    }

    /** A view of the given interface that records each call and answers isAddMode with addMode. */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type, boolean addMode) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            // A call with no arguments, such as navigateToLogin, is recorded by its bare name;
            // otherwise only the first argument is kept.
            calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
            if (method.getName().equals("isAddMode")) {
                return addMode;
            }
            // Methods returning int get 0 because a proxy answering null for a primitive return
            // type throws NullPointerException on unboxing; all other calls answer null.
            return method.getReturnType() == int.class ? 0 : null;
        });
    }

    private static Device lamp(String... keys) {
        Device device = new Device();
        device.setDevId("1001");
        device.setFacilitiesRoletypeTypeid(4);
        List<DeviceAttrs> attrs = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            DeviceAttrs attr = new DeviceAttrs();
            attr.setJsonKeyName(keys[i]);
            // Pin indices start at 1, so keys[0] becomes pin 1 and keys[1] becomes pin 2; with
            // lamp("Lyellow", "Lwhite"), btn_idx 1 is the warm channel and 2 the cool one.
            attr.pinIndex = i + 1;
            attrs.add(attr);
        }
        device.setDeviceAttrs(attrs);
        return device;
    }

    /** "btn_idx=state" of each order sent. */
    private List<String> orders() {
        List<String> orders = new ArrayList<>();
        for (String frame : sent) {
            // Each frame is expected to nest its order under data.message.data, read as btn_idx
            // and state.
            JsonObject data = new JsonParser().parse(frame).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("message").getAsJsonObject("data");
            orders.add(data.get("btn_idx").getAsInt() + "=" + data.get("state").getAsInt());
        }
        return orders;
    }

    @Test
    public void colourLevelsBecomeEvenWarmAndOddCoolValuesThatFitInOneByte() {
        // onNext is invoked directly with 0L, so each sender writes its frames into sent before
        // the next line reads them.
        Device device = lamp("Lyellow", "Lwhite");
        // Both full: the sum is over 255, so warm gives way to cool and stays at its floor of 2.
        new DeviceColorSender(null, 1000, 1000, false, device).onNext(0L);
        assertEquals(Arrays.asList("1=2", "2=255"), orders());
        sent.clear();
        // Half warm, no cool: 127 becomes even 126, and in reverse only the warm channel is sent.
        new DeviceColorSender(null, 500, 0, true, device).onNext(0L);
        assertEquals(Collections.singletonList("1=126"), orders());
        sent.clear();
        // Without reverse only the cool channel goes out: 0 is raised to its floor of 3.
        new DeviceColorSender(null, 500, 0, false, device).onNext(0L);
        assertEquals(Collections.singletonList("2=3"), orders());
    }

    @Test
    public void commandsOutsideTheAttributesAreRefusedAndRepeatsWithinHalfASecondDropped() {
        DeviceCommandSender sender = new DeviceCommandSender(view(CommandCallback.class, false));
        Device device = lamp("on", "off");
        // A null device is refused without any message: only the two out-of-range indices 2 and -1
        // of a two-key lamp produce showMessage calls.
        assertFalse(sender.sendCommand(null, 1, 0));
        assertFalse(sender.sendCommand(device, 1, 2));
        assertFalse(sender.sendCommand(device, 1, -1));
        assertEquals(Arrays.asList("showMessage:指令参数越界", "showMessage:指令参数越界"), calls);
        // The third argument is the attribute index and the second the state: index 1 is the "off"
        // key with pin 2, giving order "2=1".
        assertTrue(sender.sendCommand(device, 1, 1));
        // The same key again at once, even with another state, is dropped with no frame, since
        // orders still holds a single entry.
        assertFalse(sender.sendCommand(device, 0, 1));
        assertEquals(Collections.singletonList("2=1"), orders());
    }

    private static IotDevice iot(String devId, int role, boolean mesh, boolean configOnline) {
        IotDevice device = new IotDevice();
        device.setDevId(devId);
        device.setRole(role);
        device.setConnectMesh(mesh);
        device.setConfigOnline(configOnline);
        return device;
    }

    @Test
    public void presetRowsSortByMeshThenCloudThenRoleAndIdTurnedRoundInAddMode() {
        IotDevice cloud = iot("9", 2, false, true);
        IotDevice mesh = iot("8", 3, true, false);
        IotDevice low = iot("5", 1, false, false);
        IotDevice lower = iot("3", 1, false, false);
        List<IotDevice> devices = new ArrayList<>(Arrays.asList(cloud, mesh, low, lower));
        Collections.sort(devices, new IotDeviceComparator(
                new PresetDevicePresenter(RuntimeEnvironment.getApplication(), view(PresetView.class, false))));
        // Without add mode the mesh device comes first, then the cloud-online one, then lower
        // role, and on equal role 1 the devId "3" comes before "5".
        assertEquals(Arrays.asList(mesh, cloud, lower, low), devices);
        Collections.sort(devices, new IotDeviceComparator(
                new PresetDevicePresenter(RuntimeEnvironment.getApplication(), view(PresetView.class, true))));
        // With isAddMode answering true, the comparator yields the exact reverse of that order.
        assertEquals(Arrays.asList(lower, low, cloud, mesh), devices);
    }

    @Test
    public void newRoomPortsLieBetween1001And9998AndSkip9610() {
        // The constructor gets null; 5000 draws make a sampling check of the range and of the
        // excluded value, not a proof.
        RandomIdGenerator generator = new RandomIdGenerator(null);
        for (int i = 0; i < 5000; i++) {
            int port = generator.generateRandomId();
            assertTrue(port >= 1001 && port <= 9998 && port != 9610);
        }
    }

    private static BaseResponse response(int code, String msg) {
        BaseResponse response = new BaseResponse();
        response.code = code;
        response.msg = msg;
        return response;
    }

    @Test
    public void answersShowTheirFailureAndAnExpiredLoginGoesBackToLogin() {
        BasePresenter presenter = new BasePresenter() {
        };
        BaseObserver<Object> observer = new BaseObserver<Object>(presenter, view(BaseView.class, false)) {
            public void onNext(Object o) {
            }
        };
        // onSubscribe hands its disposable to the presenter, so presenter.disposables grows to
        // one.
        observer.onSubscribe(Disposables.empty());
        assertEquals(1, presenter.disposables.size());
        // Neither a null response nor code 0 makes any call to the view.
        observer.handleResponse(null);
        observer.handleResponse(response(0, "ok"));
        assertTrue(calls.isEmpty());
        observer.handleResponse(response(10001, "失败"));
        assertEquals(Collections.singletonList("showMessage:失败"), calls);
        calls.clear();
        // The expired-session code shows the message first and then navigates to login, in that
        // order.
        observer.handleResponse(response(BaseObserver.SESSION_EXPIRED, "请重新登录"));
        assertEquals(Arrays.asList("showMessage:请重新登录", "navigateToLogin"), calls);
    }

    @Test
    public void websocketFramesBecomeTheDeviceEventsThePresentersSubscribeTo() {
        // Type 4 carries a single key change and becomes one DEVICE_STATUS event with its fields
        // copied over.
        DeviceWebSocket.dispatch("{\"ret\":0,\"type\":4,\"data\":{\"devId\":\"1001\",\"bridgeId\":\"900\",\"btn_idx\":2,"
                + "\"jsonkey\":\"on\",\"value\":1,\"seq\":5}}");
        EventBusDeviceSocket status = (EventBusDeviceSocket) events.get(0);
        assertEquals(EventBusDeviceSocket.DEVICE_STATUS, status.getType());
        assertEquals("1001", status.getDeviceStatus().getDevId());
        assertEquals("on", status.getDeviceStatus().getJsonKey());
        assertEquals(2, status.getDeviceStatus().getBtnIdx());
        assertEquals(1, status.getDeviceStatus().getValue());
        events.clear();

        // A bridge coming online also lists its online devices; empty entries are dropped.
        DeviceWebSocket.dispatch("{\"ret\":0,\"type\":1,\"data\":{\"devId\":\"900\",\"subdevs\":\"1001_1,,1002_3\"}}");
        EventBusDeviceSocket bridge = (EventBusDeviceSocket) events.get(0);
        assertEquals(EventBusDeviceSocket.BRIDGE_ONLINE, bridge.getType());
        assertEquals("900", bridge.getBridgeOnline().getDevId());
        EventBusDeviceSocket online = (EventBusDeviceSocket) events.get(1);
        assertEquals(EventBusDeviceSocket.DEVICE_ONLINE, online.getType());
        assertEquals(Arrays.asList("1001_1", "1002_3"), online.getDeviceOnline().getOnlineIds());
        events.clear();

        // An order answer tells only of the online devices, not of the bridge.
        DeviceWebSocket.dispatch("{\"ret\":0,\"type\":3,\"data\":{\"devId\":\"900\",\"subdevs\":\"1001_1\"}}");
        assertEquals(1, events.size());
        assertEquals(EventBusDeviceSocket.DEVICE_ONLINE, ((EventBusDeviceSocket) events.get(0)).getType());
        events.clear();

        // Type 5 frames have no ret field, and their data array becomes one
        // EventBusDeviceMessageType holding the statuses.
        DeviceWebSocket.dispatch("{\"type\":5,\"data\":[{\"devId\":\"1001\",\"jsonkey\":\"on\",\"value\":1}]}");
        EventBusDeviceMessageType list = (EventBusDeviceMessageType) events.get(0);
        assertEquals("1001", list.getDeviceStatuses().get(0).devId);
        events.clear();

        // A non-zero ret, here with a reason, posts nothing at all.
        DeviceWebSocket.dispatch("{\"ret\":3,\"type\":6,\"reason\":\"auth\"}");
        assertTrue(events.isEmpty());
    }
}
