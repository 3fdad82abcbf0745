/*
 * End-to-end tests of a room's page and its device screens. Each test signs in, builds a fresh
 * room in CloudStandIn through the app's own API interfaces, and opens MenuActivity's room page.
 * It then drives a device screen and checks what the cloud recorded (status, log rows, deleted
 * rows) or what the screen shows after a pushed report. room() must follow signedIn(), since its
 * calls carry the token. roomPage() must follow room(), which stores the chosen hotel and room in
 * prefs. Device ids derive from the room id, so rooms never share a devId. leave() stops the
 * page's reconnects and empties the local database between tests.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;
import app.util2.JsonUtils;
import app.websocket.DeviceWebSocket;

import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.ui.activity.DeviceAirConditionerActivity;
import net.valvitec.mesh.ui.activity.DeviceAirConditionerPanelActivity;
import net.valvitec.mesh.ui.activity.DeviceAnalogTVActivity;
import net.valvitec.mesh.ui.activity.DeviceCurtainActivity;
import net.valvitec.mesh.ui.activity.DeviceDigitalTVActivity;
import net.valvitec.mesh.ui.activity.DeviceHumitureActivity;
import net.valvitec.mesh.ui.activity.DeviceLampActivity;
import net.valvitec.mesh.ui.activity.DeviceLogActivity;
import net.valvitec.mesh.ui.activity.DeviceSwitchDeviceActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.fragment.DeviceListFragment;
import net.valvitec.mesh.ui.menufragment.MenuRoomFragment;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.api.FloorApi;
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.request.device.DeviceReportRequest;
import net.valvitec.mesh.web.request.floor.FloorAddRequest;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;
import net.valvitec.mesh.web.request.infrared.InfraredSaveRequest;
import net.valvitec.mesh.web.request.room.RoomAddRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeAddRequest;
import net.valvitec.mesh.web.request.roomscene.SceneRequest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/** J22–J33: a room's page and its device screens, against the cloud stand-in's REST and websocket. */
public class DeviceJobsTest extends AppTest {

    /**
     * Name of the shared hotel, floor and room type, and the prefix of every room name.
     */
    private static final String PLACE = "J22-J33";
    /**
     * The raw value saved for the TV's learned power key; analogTvSendsOnlyItsLearnedKeys expects
     * it back in the cloud's log row.
     */
    private static final long POWER_CODE = 0x20DF10EFL;
    /**
     * Counts rooms made in this JVM; together with System.nanoTime it makes every room name
     * unique.
     */
    private static int rooms;

    private String name;
    private int hotelId;
    private int roomId;
    /**
     * Id of the room type's first layout, substituted for $L so that only devices with ltid:$L
     * fall in that tab.
     */
    private int living;
    /**
     * Base of the room's device ids: 900000000000 plus 100 times the room id, so device k of the
     * room has devId base + k.
     */
    private long base;
    private String bridge;
    /**
     * Kept so that leave() can stop this page's reconnects.
     */
    private MenuRoomFragment page;

    /**
     * A room with a bridge (1), a three-key switch (2), a curtain (3), a lamp (4), a sensor (5), two infrared blasters
     * (6: a GREE air conditioner, 7: a TV with a learned power key), an air-conditioner panel (8) and a TV box (9),
     * made through the app's own API classes: J14 (hotel), J16 (floor), J45 (room type with two layouts) and J18
     * (room) screens send these requests; J34 binds the devices and J37's DeviceReporter uploads them
     * (devices/register); J36/J43/J44 save the remotes. The chosen hotel and room go to prefs as J12 does.
     */
    private void room() {
        // one hotel, floor and room type for all these rooms (the cloud's hotel list stays short for other tests)
        name = PLACE;
        // The hotel, floor and room type are made only while no hotel named PLACE exists. Later
        // tests reuse them and add only a room.
        if (CloudStandIn.table("hotels").stream().noneMatch(h -> PLACE.equals(h.get("name").getAsString()))) {
            RetrofitClient.getRetrofit().create(HotelApi.class).add(request("{name:'$N'}", HotelEditRequest.class)).blockingFirst();
            // The response is not read; the new id is looked up by name in the cloud's table
            // instead.
            hotelId = id("hotels", name);
            RetrofitClient.getRetrofit().create(FloorApi.class).add("" + hotelId, request("{hotel_id:$H,name:'$N'}", FloorAddRequest.class))
                    .blockingFirst();
            RetrofitClient.getRetrofit().create(RoomTypeApi.class).add("" + hotelId, request("{hotel_id:$H,name:'$N',layouts:['客厅','卧室']}",
                    RoomTypeAddRequest.class)).blockingFirst();
        }
        hotelId = id("hotels", name);
        JsonObject type = row("roomtypes", name);
        living = type.getAsJsonArray("layouts").get(0).getAsJsonObject().get("id").getAsInt();
        int floor = id("floors", name);
        // PLACE, a running count and nanoTime, such as "J22-J33 3-123456789", so id("rooms", name)
        // finds exactly this room.
        name = PLACE + " " + (++rooms) + "-" + System.nanoTime();
        RetrofitClient.getRetrofit().create(RoomApi.class).add("" + hotelId, request("{hotel_id:$H,name:'$N',floor_id:"
                + floor + ",rtid:" + type.get("id").getAsInt() + "}", RoomAddRequest.class)).blockingFirst();
        roomId = id("rooms", name);
        // For example, roomId 7 gives base 900000000700 and bridge 900000000701.
        base = 900000000000L + 100L * roomId;
        bridge = "" + (base + 1);
        // Each devId is '$B' plus one digit, and request replaces $B with base/10. For roomId 7,
        // "$B3" becomes "90000000070" + "3" = 900000000703 = base + 3; later code addresses
        // devices as base + k for this reason. 键2 and the lamp name each other in link_node_pin,
        // which the switch and lamp screens list as linkage.
        RetrofitClient.getRetrofit().create(DeviceApi.class).report("" + hotelId, request("{hotel_id:$H,room_id:$R,iotdevices:["
                + "{devId:'$B1',name:'网关',iotproducts_id:1,facilities_id:1},"
                + "{devId:'$B2',name:'开关',iotproducts_id:2,facilities_id:2,ltid:$L,children:["
                + "{iotpins_id:21,name:'键1',facilities_id:2,ltid:$L},{iotpins_id:22,name:'键2',facilities_id:2,ltid:$L,link_node_pin:\"[{devId:'$B4',btn_idx:0}]\"},"
                + "{iotpins_id:23,name:'键3',facilities_id:2,ltid:$L}]},"
                + "{devId:'$B3',name:'窗帘',iotproducts_id:3,facilities_id:4,children:[{iotpins_id:31,name:'窗帘',facilities_id:4}]},"
                + "{devId:'$B4',name:'调光灯',iotproducts_id:4,facilities_id:5,ltid:$L,children:[{iotpins_id:41,name:'调光灯',facilities_id:5,ltid:$L,link_node_pin:\"[{devId:'$B2',btn_idx:0}]\"}]},"
                + "{devId:'$B5',name:'温湿度',iotproducts_id:5,facilities_id:6,children:[{iotpins_id:51,name:'温湿度',facilities_id:6}]},"
                + "{devId:'$B6',name:'红外1',iotproducts_id:6,facilities_id:7},{devId:'$B7',name:'红外2',iotproducts_id:6,facilities_id:7},"
                + "{devId:'$B8',name:'空调面板',iotproducts_id:6,facilities_id:8,children:[{name:'空调面板',facilities_id:8}]},"
                + "{devId:'$B9',name:'电视盒子',iotproducts_id:6,facilities_id:9,children:[{name:'数字电视',facilities_id:9}]}]}",
                DeviceReportRequest.class)).blockingFirst();
        // a scene of the room that switches the second key and the lamp
        RetrofitClient.getRetrofit().create(RoomSceneApi.class).add("" + hotelId, request("{room_id:$R,scene_type:1,match_type:1,name:'回家',"
                + "actions:[{device_id:" + device("键2").get("id") + ",code:'ON',value:'1'},{device_id:" + device("调光灯").get("id")
                + ",code:'Lyellow',value:'100'}]}", SceneRequest.class)).blockingFirst();
        // The first remote is an air conditioner of brand 1 with no keys. The second is a TV of
        // brand 0 carrying one learned key whose value is POWER_CODE.
        InfraredApi infrared = RetrofitClient.getRetrofit().create(InfraredApi.class);
        infrared.save("" + hotelId, request("{devId:'$B6',name:'空调',brand_id:1,facilities_id:22}", InfraredSaveRequest.class)).blockingFirst();
        infrared.save("" + hotelId, request("{devId:'$B7',name:'电视',brand_id:0,facilities_id:23,irKeyData:[{name:'电源',key_name:'Power',"
                + "protocol_name:'NEC',bit:32,value:" + POWER_CODE + "}]}", InfraredSaveRequest.class)).blockingFirst();
        UserTokenPrefs.setHotelId(hotelId);
        UserTokenPrefs.setHotelName(PLACE);
        UserTokenPrefs.setRoomId(roomId);
        UserTokenPrefs.setRoomName(name);
    }

    /** One of the app's request objects, read from JSON naming the room's ids ($H hotel, $R room, $L layout, $B devId prefix). */
    private <T> T request(String json, Class<T> type) {
        // $B is replaced last and with base/10, so appending a one-digit device number yields base
        // + k. The room name holds no $, so replacing $N first cannot create new placeholders.
        return JsonUtils.fromJson(json.replace("$N", name).replace("$H", "" + hotelId).replace("$R", "" + roomId)
                .replace("$L", "" + living).replace("$B", "" + base / 10), type);
    }

    private static JsonObject row(String table, String name) {
        // get() throws when no row has that name, failing the test at the lookup.
        return CloudStandIn.table(table).stream().filter(r -> name.equals(r.get("name").getAsString())).findFirst().get();
    }

    private static int id(String table, String name) {
        return row(table, name).get("id").getAsInt();
    }

    /** The room's device of that name as the cloud stand-in holds it. */
    private JsonObject device(String name) {
        // Unlike row, a missing device gives null, which deviceDeletedFromItsSettingsMenu waits
        // for.
        return CloudStandIn.table("devices").stream().filter(d -> d.get("room_id").getAsInt() == roomId
                && name.equals(d.get("name").getAsString())).findFirst().orElse(null);
    }

    private static JsonObject status(JsonObject device) {
        // The status object of the cloud's row. A key appears only once something set it, hence
        // the has() checks before reading values.
        return device.getAsJsonObject("status");
    }

    /** The log rows the cloud holds for a device. */
    private static List<JsonObject> logs(JsonObject device) {
        // Rows are matched by the cloud's numeric device id, not devId, and kept in table order,
        // which the tests read as send order.
        return CloudStandIn.table("logs").stream().filter(l -> l.get("device_id").getAsInt() == device.get("id").getAsInt())
                .collect(Collectors.toList());
    }

    /**
     * What outlives a Robolectric test is put back: the room page's reconnect (the next room's page drops this socket)
     * and the app's database (a static; the room page's syncs filled it for this hotel).
     */
    @After
    public void leave() throws InterruptedException {
        if (page != null) {
            page.connectionController.enabled = false;
        }
        // The clear runs on a worker thread and is joined, so the tables are empty before the next
        // test starts.
        Thread clear = new Thread(MeshDBInstance.meshDB::clearAllTables);
        clear.start();
        clear.join();
    }

    private MenuRoomFragment roomPage() {
        MenuActivity menu = launch(MenuActivity.class);
        page = (MenuRoomFragment) menu.getSupportFragmentManager().findFragmentByTag("MenuRoomFragment");
        // Waits for three fragments (the all tab plus the room type's two layouts), ten devices in
        // the all grid, the room and room type loaded, and the bridge registered with the cloud.
        waitUntil(() -> page.layoutAdapter != null && page.layoutAdapter.fragments.size() == 3 && all(page).getDevices().size() == 10
                && page.roomType != null && page.room != null && CloudStandIn.registered(bridge));
        return page;
    }

    /** The "all" tab's device grid. */
    private static DeviceListFragment all(MenuRoomFragment page) {
        // The all tab is the only fragment without a layout id.
        return page.layoutAdapter.fragments.stream().filter(f -> f.getRoomLayoutId() == null).findFirst().get();
    }

    private static Device item(DeviceListFragment grid, String name) {
        // The grid's own Device object, which only websocket updates change once a screen holds a
        // parcelled copy.
        return grid.getDevices().stream().filter(d -> name.equals(d.getName())).findFirst().get();
    }

    /** The tile of the named device in the "all" grid. */
    private static View tile(MenuRoomFragment page, String name) {
        DeviceListFragment grid = all(page);
        // Laying the grid out 6000 px tall binds every tile. findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        grid.rvDevices.measure(0, 0);
        grid.rvDevices.layout(0, 0, 1080, 6000);
        return grid.rvDevices.findViewHolderForAdapterPosition(grid.getDevices().indexOf(item(grid, name))).itemView;
    }

    /** Opens the named device's screen from its tile's "more" icon, through DeviceDetailActivity. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T screen(MenuRoomFragment page, String name) {
        View tile = tile(page, name);
        // Tiles of different view types use different "more" ids, so each id is tried and
        // whichever the tile has is clicked.
        for (int more : new int[]{R.id.iv_device_grid_item_more, R.id.iv_device_grid_switch_item_more, R.id.iv_device_grid_humiture_item_more}) {
            if (tile.findViewById(more) != null) {
                tile.findViewById(more).performClick();
            }
        }
        // the device screen gets its own copy of the device, as the intent travels as a parcel on a phone
        Intent intent = Shadows.shadowOf(next(page.getActivity())).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass (the senders drop a second order within 500 ms of the clock). */
    private static void later() {
        // Advances the paused looper's clock by a second and sleeps 600 ms of wall time, so more
        // than 500 ms have passed on either clock before the next order.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void roomPageShowsLayoutTabsDevicesAndModeStripAndConnectsTheBridge() {
        signedIn();
        room();
        MenuRoomFragment page = roomPage();
        assertEquals(name, page.tvRoomName.getText().toString());
        assertEquals(name, page.room.getName());
        // Tab 0 is the all tab, so the first layout appears at index 1.
        assertEquals("客厅", page.tlRoomLayout.getTabAt(1).getText().toString());
        assertEquals(3, page.tlRoomLayout.getTabCount());
        page.tlRoomLayout.getTabAt(1).select();
        DeviceListFragment living = page.layoutAdapter.fragments.stream().filter(f -> f.getRoomLayoutId() != null
                && f.getRoomLayoutId().equals(page.roomType.getRoomLayouts().get(0).getId())).findFirst().get();
        // The living tab holds the three keys and the lamp, the four devices reported with
        // ltid:$L.
        waitUntil(() -> living.getDevices().size() == 4);
        assertEquals(View.VISIBLE, page.rvModeDevice.getVisibility());
        assertEquals("调光灯", page.modeDeviceAdapter.items.get(0).getName());
        assertEquals(bridge, DeviceWebSocket.devId);
        // Nine, one for each iotdevices entry reported in room().
        assertEquals(9, page.iotDevices.size());
    }

    @Test
    public void switchesFromTheGridAndTheModeStripOverTheWebsocket() {
        signedIn();
        room();
        MenuRoomFragment page = roomPage();
        // Tapping the 键1 tile sends ON. The wait holds until the cloud's status has ON = 1, after
        // which the grid's copy must read on.
        tile(page, "键1").performClick();
        waitUntil(() -> status(device("键1")).has("ON") && status(device("键1")).get("ON").getAsInt() == 1);
        assertTrue(item(all(page), "键1").getDeviceStatus().isStatusOn());
        // Without this pause the mode strip's order would fall inside the 500 ms window and be
        // dropped.
        later();
        page.rvModeDevice.measure(0, 0);
        page.rvModeDevice.layout(0, 0, 1080, 400);
        page.rvModeDevice.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the lamp in the mode strip sets both channels, so the cloud shows Lwhite and
        // Lyellow at 1.
        waitUntil(() -> status(device("调光灯")).has("Lwhite") && status(device("调光灯")).get("Lwhite").getAsInt() == 1);
        assertEquals(1, status(device("调光灯")).get("Lyellow").getAsInt());
    }

    @Test
    public void switchScreenTurnsAKeyOnAndTheRoomGridHearsItFromTheWebsocket() {
        signedIn();
        room();
        MenuRoomFragment page = roomPage();
        DeviceSwitchDeviceActivity screen = screen(page, "键2");
        // Waits for the screen's own status load and its linkage list. The lamp is linked through
        // 键2's link_node_pin, and the 回家 scene names 键2 among its actions.
        waitUntil(() -> screen.device.getDeviceStatus() != null && !screen.linkDevices.isEmpty());
        assertEquals("调光灯", screen.linkDevices.get(0).getName());
        assertEquals(View.VISIBLE, screen.llLinkage.getVisibility());
        assertEquals("回家", screen.sceneAdapter.items.get(0).getName());
        assertEquals(View.VISIBLE, screen.llScenes.getVisibility());
        click(screen, R.id.dal_device_switch_device_power);
        // The grid's 键2 can change only through the websocket push, since the screen holds a
        // parcelled copy; 键1 must stay off.
        waitUntil(() -> item(all(page), "键2").getDeviceStatus().isStatusOn());
        assertEquals(1, status(device("键2")).get("ON").getAsInt());
        assertTrue(!item(all(page), "键1").getDeviceStatus().isStatusOn());
    }

    @Test
    public void lampWarmBarSendsItsLevelAfterThePause() {
        signedIn();
        room();
        DeviceLampActivity screen = screen(roomPage(), "调光灯");
        waitUntil(() -> !screen.linkedDevices.isEmpty());
        assertEquals("键1", screen.linkedDevices.get(0).getName());
        assertEquals("回家", screen.sceneAdapter.items.get(0).getName());
        SeekBar warm = screen.dslLampYellow.sbProgress;
        // Laying the bar out 1000 px wide puts a press and release 500 px past the left padding
        // near its middle.
        warm.layout(0, 0, 1000, 50);
        long t = SystemClock.uptimeMillis();
        warm.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500 + warm.getPaddingLeft(), 25, 0));
        warm.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500 + warm.getPaddingLeft(), 25, 0));
        // The expected level is computed in integer steps. Progress 500 gives 500*254/1000 = 127,
        // then 127/2*2 = 126. The assert also checks that nothing was sent on release.
        int level = warm.getProgress() * 254 / 1000 / 2 * 2;
        assertTrue(level > 100 && level < 150 && !status(device("调光灯")).has("Lyellow"));
        // The level reaches the cloud only after the pause, and it must equal the computed value.
        later();
        waitUntil(() -> status(device("调光灯")).has("Lyellow"));
        assertEquals(level, status(device("调光灯")).get("Lyellow").getAsInt());
    }

    @Test
    public void curtainOpensAndStops() {
        signedIn();
        room();
        DeviceCurtainActivity screen = screen(roomPage(), "窗帘");
        click(screen, R.id.dal_device_curtain_open);
        // Open sends open = 1, and the curtain's echo then keeps openState at 1.
        waitUntil(() -> status(device("窗帘")).has("open"));
        assertEquals(1, status(device("窗帘")).get("open").getAsInt());
        // the curtain's answer keeps it shown open
        waitUntil(() -> screen.device.getDeviceStatus().getOpen() == 1);
        assertEquals(1, screen.openState);
        later();
        click(screen, R.id.dal_device_curtain_stop);
        // After the pause, stop sends open = 2.
        waitUntil(() -> status(device("窗帘")).get("open").getAsInt() == 2);
        // opened by hand, it is shown open
        CloudStandIn.report("" + (base + 3), "open", 1);
        waitUntil(() -> screen.openState == 1);
    }

    @Test
    public void sensorShowsItsTwoChartsAndANewReading() {
        signedIn();
        room();
        // the sensor reports by itself (the cloud keeps each reading)
        String sensor = "" + (base + 5);
        // Before the screen opens, three readings of each kind are kept by the cloud: temperature
        // 24 to 26 and humidity 50 to 52.
        for (int k = 0; k < 3; k++) {
            CloudStandIn.report(sensor, "dtemp", 24 + k);
            CloudStandIn.report(sensor, "dhumiity", 50 + k);
        }
        DeviceHumitureActivity screen = screen(roomPage(), "温湿度");
        waitUntil(() -> screen.lcTemperatureChart.getData() != null && screen.lcHumidityChart.getData() != null);
        // Each chart gets one point per reading. The third humidity point is 52, and the label
        // shows the latest temperature, 26.
        assertEquals(3, screen.lcTemperatureChart.getData().getDataSetByIndex(0).getValues().size());
        assertEquals(52f, screen.lcHumidityChart.getData().getDataSetByIndex(0).getValues().get(2).getY(), 0);
        assertEquals("26 \u2103", screen.tvTemperature.getText().toString());
        CloudStandIn.report(sensor, "dtemp", 29);
        waitUntil(() -> screen.tvTemperature.getText().toString().equals("29 \u2103"));
    }

    @Test
    public void airConditionerSendsItsBrandKeys() {
        signedIn();
        room();
        DeviceAirConditionerActivity screen = screen(roomPage(), "空调");
        // Power, then temperature up after the pause. Each press leaves one log row, PowerOn and
        // then T21 for this brand.
        click(screen, R.id.dab_device_air_conditioner_temperature_power);
        later();
        click(screen, R.id.iv_device_air_conditioner_temperature_add);
        waitUntil(() -> logs(device("空调")).size() == 2);
        assertEquals("空调 PowerOn", logs(device("空调")).get(0).get("content").getAsString());
        assertEquals("空调 T21", logs(device("空调")).get(1).get("content").getAsString());
    }

    @Test
    public void airConditionerPanelShowsItsStateAndSendsKeys() {
        signedIn();
        room();
        // The panel (base + 8) reports 26 degrees before its screen opens. The presenter starts
        // from 26, and one press up logs T27.
        CloudStandIn.report("" + (base + 8), "atemp", 26);
        DeviceAirConditionerPanelActivity screen = screen(roomPage(), "空调面板");
        waitUntil(() -> screen.airConditionerPresenter.temperature == 26);
        click(screen, R.id.iv_device_air_conditioner_temperature_add);
        waitUntil(() -> logs(device("空调面板")).stream().anyMatch(l -> l.get("content").getAsString().equals("空调面板 T27")));
    }

    @Test
    public void analogTvSendsOnlyItsLearnedKeys() {
        signedIn();
        room();
        DeviceAnalogTVActivity screen = screen(roomPage(), "电视");
        waitUntil(() -> screen.infraredKeys != null);
        // The learned key is drawn at full opacity and an unlearned one at 0.2.
        assertEquals(1.0f, screen.dlklPower.ivImage.getAlpha(), 0);
        assertEquals(0.2f, screen.dlklVolumeUp.ivImage.getAlpha(), 0);
        // The unlearned volume key sends nothing. After the power press exactly one log row
        // exists, carrying POWER_CODE.
        click(screen, R.id.dlkl_device_analog_tv_volume_up);
        later();
        click(screen, R.id.dlkl_device_analog_tv_power);
        waitUntil(() -> logs(device("电视")).size() == 1);
        assertEquals(POWER_CODE, logs(device("电视")).get(0).get("value").getAsLong());
    }

    @Test
    public void digitalTvSendsKeyCodes() {
        signedIn();
        room();
        DeviceDigitalTVActivity screen = screen(roomPage(), "数字电视");
        click(screen, R.id.dlkl_device_digital_tv_power);
        waitUntil(() -> logs(device("数字电视")).size() == 1);
        // The TV box's keys go out as Android key codes, here KEYCODE_POWER.
        assertEquals(KeyEvent.KEYCODE_POWER, logs(device("数字电视")).get(0).get("value").getAsInt());
    }

    @Test
    public void keyOfADeviceOffTheMeshIsRefusedAndNothingSent() {
        signedIn();
        room();
        // the TV box drops off the mesh (the device's state, kept by the cloud)
        String box = "" + (base + 9);
        // Both the hardware row and the device row are marked offline before the page loads them.
        CloudStandIn.table("iotdevices").stream().filter(d -> box.equals(d.get("devId").getAsString())).forEach(d -> d.addProperty("online", false));
        CloudStandIn.table("devices").stream().filter(d -> box.equals(d.get("devId").getAsString())).forEach(d -> d.addProperty("online", false));
        DeviceDigitalTVActivity screen = screen(roomPage(), "数字电视");
        click(screen, R.id.dlkl_device_digital_tv_power);
        // The press is refused at once with a toast, and after a pause the cloud still holds no
        // log row for the box.
        assertEquals("设备离线", lastToast());
        later();
        assertEquals(0, logs(device("数字电视")).size());
    }

    @Test
    public void deviceLogListsItsEntriesByDateAndPages() {
        signedIn();
        room();
        // the curtain reports each move made by hand
        for (int k = 0; k < 31; k++) {
            // 31 reports alternating open 0 and 1, each leaving one log row.
            CloudStandIn.report("" + (base + 3), "open", k % 2);
        }
        DeviceCurtainActivity curtain = screen(roomPage(), "窗帘");
        click(curtain, R.id.iv_setting);
        assertTrue(curtain.detailMenu.findViewById(R.id.tv_pop_device_detail_log).performClick());
        DeviceLogActivity log = (DeviceLogActivity) next(curtain);
        // The first page holds 30 rows. Rows 0 and 1 share a date, so only row 0 shows it.
        waitUntil(() -> log.logAdapter.getItemCount() == 30);
        log.rvDeviceLogLogs.measure(0, 0);
        log.rvDeviceLogLogs.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = log.rvDeviceLogLogs.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = log.rvDeviceLogLogs.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.tv_log_item_date).getVisibility());
        assertEquals(View.INVISIBLE, second.itemView.findViewById(R.id.tv_log_item_date).getVisibility());
        assertEquals("执行成功", ((TextView) first.itemView.findViewById(R.id.tv_log_item_action)).getText().toString());
        later();
        // Scrolling past row 29 asks for the next page, which brings the 31st row.
        log.rvDeviceLogLogs.scrollToPosition(29);
        log.rvDeviceLogLogs.scrollBy(0, 100);
        waitUntil(() -> log.logAdapter.getItemCount() == 31);
    }

    @Test
    public void deviceDeletedFromItsSettingsMenu() {
        signedIn();
        room();
        DeviceCurtainActivity screen = screen(roomPage(), "窗帘");
        click(screen, R.id.iv_setting);
        assertTrue(screen.detailMenu.findViewById(R.id.tv_pop_device_detail_delete).performClick());
        later();
        // The confirmation shown after the menu's delete is the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.findViewById(R.id.tv_dialog_delete_delete).performClick());
        // The device row leaves the cloud, then the screen finishes and a toast reports the
        // deletion.
        waitUntil(() -> device("窗帘") == null);
        waitUntil(screen::isFinishing);
        assertEquals("删除成功", lastToast());
    }
}
