/*
 * Drives mesh installation through the app's screens under Robolectric, with a mesh started by
 * MeshDeviceStandIn before each test and stopped after it. roomWithPresets builds a room type from
 * facility specs and a room of that type, in a hotel and floor made once per run, and stores the
 * room as the current one. roomPage and roomMenu then open the main screen and one of its room
 * menu screens. The MeshFindActivity helpers search, pick rows and bind, and back returns to the
 * main screen so that its room page uploads what was bound. Assertions read the mesh nodes'
 * received frames and state, and CloudStandIn's "iotdevices" table through cloudDevice.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.database.util.ProductUtil;
import net.valvitec.mesh.entity.Floor;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.ui.activity.IotDeviceInfraredRemoteControlActivity;
import net.valvitec.mesh.ui.activity.IotDeviceManageActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.MeshFindActivity;
import net.valvitec.mesh.ui.menufragment.MenuRoomFragment;
import net.valvitec.mesh.web.api.FloorApi;
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.api.PresetDeviceApi;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.request.floor.FloorAddRequest;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;
import net.valvitec.mesh.web.request.room.RoomAddRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeAddRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeTemplateRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;
import standin.mesh.MeshDeviceStandIn;
import standin.mesh.MeshStandIn;

/** J34–J39 mesh installation, through the screens as the app joins them, against the mesh device stand-in. */
public class MeshJobsTest extends AppTest {

    /**
     * A fresh mesh for every test; its received frames and node state are what the assertions
     * read.
     */
    private MeshDeviceStandIn mesh;
    /**
     * Set by roomPage. It stays null if a test never opens the main screen, which is why meshDown
     * checks it.
     */
    private ActivityController<MenuActivity> menu;

    @Before
    public void meshUp() throws Exception {
        mesh = MeshDeviceStandIn.start();
    }

    @After
    public void meshDown() {
        mesh.stop();
        if (menu != null) {
            // Takes the main screen through the rest of its lifecycle, so no activity outlives the
            // test.
            menu.pause().stop().destroy();
        }
    }

    /** The hotel and floor all these tests' rooms are in (the cloud stand-in keeps its state for the whole run). */
    private static Hotel hotel;
    private static Floor floor;

    /**
     * A room type whose presets are the kinds the stand-in mesh holds ("facility", "facility:preset name" or
     * "facility:preset name:product id") and a room of that type, in a hotel with a floor, made through the app's
     * API calls as its hotel, floor, room type and room screens make them; then the room chosen as
     * MenuActivity.onRoomSelected stores it.
     */
    private RoomType roomWithPresets(String name, String... facilityNames) {
        signedIn();
        // hotel is static, so only the first call of the run creates the hotel and its floor. If
        // several hotels share the name, the last one in the list wins.
        if (hotel == null) {
            HotelEditRequest add = new HotelEditRequest();
            add.setName("Mesh jobs");
            api(HotelApi.class).add(add).blockingFirst();
            for (Hotel each : api(HotelApi.class).list().blockingFirst().getHotels()) {
                if ("Mesh jobs".equals(each.getName())) {
                    hotel = each;
                }
            }
            FloorAddRequest addFloor = new FloorAddRequest();
            addFloor.setHotelId(hotel.getId());
            addFloor.setName("1F");
            api(FloorApi.class).add(String.valueOf(hotel.getId()), addFloor).blockingFirst();
            // Index 0 is the "1F" just added to this hotel.
            floor = api(FloorApi.class).list(String.valueOf(hotel.getId()), hotel.getId()).blockingFirst().getFloors().get(0);
        }
        String hid = String.valueOf(hotel.getId());
        List<PresetDevice> presets = new ArrayList<>();
        // Each spec selects catalogue presets whose name equals its first part. A second part
        // renames the preset, and a third sets its product id; for example, "窗帘电机:旧窗帘:99" yields a
        // preset named 旧窗帘 with product 99. Repeating a spec, as with two "网关", yields two
        // presets.
        for (String facility : facilityNames) {
            for (PresetDevice each : api(PresetDeviceApi.class).list(hid, 1).blockingFirst().getPresetDevices()) {
                String[] spec = facility.split(":");
                if (spec[0].equals(each.getName())) {
                    PresetDevice preset = each.get();
                    preset.setName(spec[spec.length > 1 ? 1 : 0]);
                    if (spec.length > 2) {
                        preset.setIotproductsId(Integer.parseInt(spec[2]));
                    }
                    // Every preset goes in this layout, because it is the only one the room type
                    // declares below.
                    preset.setLayoutName("客厅");
                    presets.add(preset);
                }
            }
        }
        RoomTypeAddRequest type = new RoomTypeAddRequest();
        type.setHotelId(hotel.getId());
        type.setName(name);
        type.setLayouts(Collections.singletonList("客厅"));
        type.setPresetDevices(presets);
        api(RoomTypeApi.class).add(hid, type).blockingFirst();
        RoomType rt = null;
        // Finds the new type by its name, which each test keeps distinct. If none matched, rt
        // would stay null and the next lines would throw.
        for (RoomType each : api(RoomTypeApi.class).list(hid, hotel.getId()).blockingFirst().getRoomTypes()) {
            if (name.equals(each.getName())) {
                rt = each;
            }
        }
        RoomAddRequest room = new RoomAddRequest();
        room.setHotel_id(hotel.getId());
        room.setFloor_id(floor.getId());
        room.setRtid(rt.getId());
        room.setName(name);
        api(RoomApi.class).add(hid, room).blockingFirst();
        // Lists the rooms of all floors and stores the one whose name matches the type's name.
        for (Room each : api(RoomApi.class).list(hid, hotel.getId(), null).blockingFirst().getRooms()) {
            if (name.equals(each.getName())) {
                UserTokenPrefs.setRoomId(each.getId());
                UserTokenPrefs.setRoomName(each.getName());
            }
        }
        UserTokenPrefs.setHotelId(hotel.getId());
        UserTokenPrefs.setHotelName(hotel.getName());
        // Re-reads the room type, so callers see its presets as the server holds them, with the
        // ids and pins J35 links by.
        return api(RoomTypeApi.class).get(hid, rt.getId()).blockingFirst().getRoomType();
    }

    private static PresetDevice preset(RoomType type, String name) {
        // Returns the first preset of that name, so with duplicates the earlier one wins; a
        // missing name fails the test.
        for (PresetDevice each : type.getPresetDevices()) {
            if (name.equals(each.getName())) {
                return each;
            }
        }
        throw new AssertionError("no preset " + name);
    }

    /** The IoT device the cloud holds under that id in the chosen room (the mesh's ids recur in every test). */
    private static JsonObject cloudDevice(String devId) {
        // Matching on room as well as devId keeps a node id reused in an earlier test's room from
        // matching. null means the device was never uploaded or was deleted.
        for (JsonObject each : CloudStandIn.table("iotdevices")) {
            if (devId.equals(each.get("devId").getAsString()) && each.get("room_id").getAsInt() == UserTokenPrefs.getRoomId()) {
                return each;
            }
        }
        return null;
    }

    private static <T> T api(Class<T> type) {
        return RetrofitClient.getRetrofit().create(type);
    }

    /** The room page of the main screen, once it holds the room's details and room type and the main screen the product catalogue. */
    private MenuRoomFragment roomPage() {
        // setup() creates, starts and resumes the main screen. The wait covers the room, its type
        // and the product catalogue, which the room menu screens need.
        menu = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuRoomFragment page = (MenuRoomFragment) menu.get().getSupportFragmentManager().findFragmentByTag("MenuRoomFragment");
        waitUntil(() -> page.room != null && page.roomType != null && ProductUtil.getPinCount() > 0);
        return page;
    }

    /** Opens the room menu and picks the entry of that type (0 new devices, 1 room devices, 2 IoT devices). */
    private Activity roomMenu(MenuRoomFragment page, int type) {
        page.getView().findViewById(R.id.iv_fragment_menu_room_menu).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Row positions follow type, except that 4 maps to row 3.
        listRow((RecyclerView) page.roomMenuPopup.findViewById(R.id.rv_pop_room_menu_menus), type == 4 ? 3 : type).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Stops the main screen as Android does when another screen covers it; back later restarts
        // it.
        menu.pause().stop();
        return next(page.getActivity());
    }

    /** Leaves the screen as the back key does and comes back to the main screen. */
    private void back(Activity activity) {
        // A back key-down event, as the hardware key sends.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Five seconds of main-looper time let the screen's delayed work on leaving run before it
        // can finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(activity::isFinishing);
        // Bringing the main screen back to resumed is what lets the room page reload and upload,
        // which roomWithBound waits for.
        menu.restart().start().resume();
    }

    /** Starts the search and waits until the mesh's nodes, matched against the presets, show as tags. */
    private static void search(MeshFindActivity find) {
        click(find, R.id.btn_mesh_find_start);
        // Passes once the screen is connected to the mesh and at least one tag is shown.
        waitUntil(() -> find.isConnected() && find.tflMeshNode.getChildCount() > 0);
    }

    /** The row view at that position of a list, laid out as on a phone's screen. */
    private static View listRow(RecyclerView list, int position) {
        // Under Robolectric, a list gets no size on its own; a 1080 by 4000 exact measure and
        // layout create holders for the rows that fit. A position beyond that height has no
        // holder, and itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static IotDevice row(MeshFindActivity find, String name) {
        // Returns the first item of that name and fails the test if none exists.
        for (IotDevice device : find.deviceAdapter.items) {
            if (name.equals(device.getName())) {
                return device;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Clicks the view of that id in the (last) row showing the preset of that name. */
    private static void clickRow(MeshFindActivity find, String name, int id) {
        int position = -1;
        for (int i = 0; i < find.deviceAdapter.getItemCount(); i++) {
            // The first row with the name is taken, but any later unbound row with the name
            // replaces it. For example, with two "网关" rows where the first is bound, the second is
            // chosen; if no row matches, position stays -1 and listRow fails.
            if (name.equals(find.deviceAdapter.getItem(i).getName()) && position < 0
                    || name.equals(find.deviceAdapter.getItem(i).getName()) && find.deviceAdapter.getItem(i).getDevId() == null) {
                position = i;
            }
        }
        View view = listRow(find.rvDevices, position).findViewById(id);
        // Passes only if the control is visible and performClick reports that a click listener
        // ran.
        assertTrue("row control not shown", view.getVisibility() == View.VISIBLE && view.performClick());
    }

    /** Binds the presets of these names from the screen, one after the other. */
    private static void bind(MeshFindActivity find, String... names) {
        for (String name : names) {
            clickRow(find, name, R.id.iv_mesh_find_item_bind);
            // Waits until a row of that name holds a devId and reports it is connected to the
            // mesh, before binding the next name.
            waitUntil(() -> {
                for (IotDevice device : find.deviceAdapter.items) {
                    if (name.equals(device.getName()) && device.getDevId() != null && device.isConnectMesh()) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    /** Binds these presets from the room menu's search and comes back to the room page once they are uploaded. */
    private MenuRoomFragment roomWithBound(String... names) {
        MenuRoomFragment page = roomPage();
        MeshFindActivity find = (MeshFindActivity) roomMenu(page, 0);
        search(find);
        bind(find, names);
        back(find);
        // Leaving the search makes the room page upload, and it is done once its IoT device list
        // matches the bound count.
        waitUntil(() -> page.iotDevices != null && page.iotDevices.size() == names.length);
        return page;
    }

    /** J34 mistake: a room holds one bridge; the second is refused and nothing is sent. */
    @Test
    public void aSecondBridgeIsRefused() {
        // Two gateway presets give two bridge rows for the same room.
        roomWithPresets("J34 bridges", "网关", "网关", "三键开关");
        MeshFindActivity find = (MeshFindActivity) roomMenu(roomPage(), 0);
        search(find);
        bind(find, "网关");
        // Frames sent so far; after the refusal and a second of main-looper time, the count must
        // be unchanged.
        int sent = mesh.received.size();
        // the other bridge row of the room type
        clickRow(find, "网关", R.id.iv_mesh_find_item_bind);
        assertEquals("一个房间只能有一个桥接点", lastToast());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sent, mesh.received.size());
    }

    /** J34 (and J37): from the empty device grid, search the mesh, bind, leave; the room page uploads the devices. */
    @Test
    public void findNewDevicesAndBindThemToTheRoom() {
        roomWithPresets("J34 find", "网关", "三键开关", "窗帘电机");
        MenuRoomFragment page = roomPage();
        // the empty device grid of the room's first layout page offers the search
        waitUntil(() -> page.layoutAdapter != null && !page.layoutAdapter.fragments.isEmpty()
                && page.layoutAdapter.fragments.get(0).davDeviceAdd.getVisibility() == View.VISIBLE);
        // The add button's own text view takes the click.
        page.layoutAdapter.fragments.get(0).davDeviceAdd.btnText.performClick();
        // Opening the search here bypasses roomMenu, so the main screen is stopped by hand as
        // roomMenu does.
        menu.pause().stop();
        MeshFindActivity find = (MeshFindActivity) next(menu.get());
        search(find);
        // a row per preset; every node of the mesh waits as a tag, after the tags' label
        assertEquals(3, find.deviceAdapter.getItemCount());
        // One tag per mesh node, plus one for the label.
        assertEquals(mesh.nodes.size() + 1, find.tflMeshNode.getChildCount());
        bind(find, "网关", "三键开关");
        // each bound node acked and took the room's mesh; the switch got its product's pin layout (4 slots)
        MeshDeviceStandIn.Node bridge = mesh.root;
        // The bridge is the mesh root, and the switch is its first sub-node.
        MeshDeviceStandIn.Node panel = mesh.root.subs.get(0);
        waitUntil(() -> panel.pins != null);
        assertTrue(bridge.isBound() && panel.isBound());
        assertEquals(find.room.getSsid(), panel.sys.get("ssid").getAsString());
        // The switch's first IO entry carries the out pin that its product's pin layout gives.
        assertEquals(12, panel.pins.getAsJsonArray("ioc").get(0).getAsJsonObject().get("out_pin").getAsInt());
        assertEquals(4, panel.pins.getAsJsonArray("ioc").size());
        // leaving restarts the mesh and restores the phone's network; the room page, shown again, uploads what
        // the screen recorded (J37)
        back(find);
        assertTrue(bridge.reboots > 0);
        // The upload happens when the room page resumes, so the test polls until both nodes' rows
        // appear in the cloud.
        waitUntil(() -> cloudDevice(String.valueOf(panel.nodeId)) != null && cloudDevice(String.valueOf(bridge.nodeId)) != null);
    }

    /** J35: the room devices screen pushes the switch's IO link after its confirm; before the search it refuses. */
    @Test
    public void resyncTheRoomsDevicesAndPushTheIoLinks() {
        RoomType type = roomWithPresets("J35 sync", "网关", "三键开关", "吸顶灯");
        // on the switch, key 1 drives the ceiling light and key 2 is linked to it, saved as the room type's
        // device link screen saves a preset's pins
        int light = preset(type, "吸顶灯").getId();
        List<IotDevicePin> pins = new ArrayList<>();
        for (IotDevicePin pin : preset(type, "三键开关").getPresetDevicePins()) {
            // Key 0 is bound to the light preset and key 1 linked to it by its id as a string;
            // every other key is cleared to null.
            pin.setBindEquipmentsId(pin.getBtnIndex() == 0 ? light : null);
            pin.setLinkEquipmentId(pin.getBtnIndex() == 1 ? String.valueOf(light) : null);
            pins.add(pin);
        }
        RoomTypeTemplateRequest links = new RoomTypeTemplateRequest();
        links.setEquipmentsId(preset(type, "三键开关").getId());
        links.setPresetDevicePins(pins);
        api(RoomTypeApi.class).save(String.valueOf(type.getHotelId()), links).blockingFirst();

        MenuRoomFragment page = roomWithBound("网关", "三键开关");
        // the bound devices now run the room's mesh, which the phone's user joins
        MeshStandIn.joinMeshWifi(app, page.room.getSsid());
        MeshFindActivity edit = (MeshFindActivity) roomMenu(page, 1);
        click(edit, R.id.tv_mesh_find_save);
        // Saving before a search only brings this toast.
        assertEquals("正在恢复连接", lastToast());
        search(edit);
        click(edit, R.id.tv_mesh_find_save);
        // the ceiling light has no device of its own: the screen asks first
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("没有全部绑定设备，确定按已有模板下发联动？",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Nothing is linked before the confirm.
        assertEquals(0, mesh.root.subs.get(0).links.size());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MeshDeviceStandIn.Node panel = mesh.root.subs.get(0);
        waitUntil(() -> panel.links.size() == 1);
        // The link text is the switch's node id followed by "_0/"; for example, node 7 gives
        // "7_0/".
        assertEquals(panel.nodeId + "_0/", panel.links.get(1).get("lks").getAsString());
    }

    /** J36: bind by hand, the unbind-first check, reset to the default mesh, ping. */
    @Test
    public void bindADeviceManuallyResetItsNetworkAndPingIt() {
        roomWithPresets("J36 manual", "网关", "三键开关");
        MeshFindActivity find = (MeshFindActivity) roomMenu(roomPage(), 0);
        search(find);
        MeshDeviceStandIn.Node panel = mesh.root.subs.get(0);
        // the switch row is bound by hand to the switch node the search found
        clickRow(find, "三键开关", R.id.tv_mesh_find_item_bind_manual);
        // The manual popup's first item is the switch node the search found.
        assertEquals(String.valueOf(panel.nodeId), find.manualPopupWindow.adapter.getItem(0).getDevId());
        listRow(find.manualPopupWindow.rvDevices, 0).performClick();
        // Binding is complete when the row holds the switch's node id and the switch has received
        // its pins.
        waitUntil(() -> String.valueOf(panel.nodeId).equals(row(find, "三键开关").getDevId()) && panel.pins != null);
        assertEquals(find.room.getSsid(), panel.sys.get("ssid").getAsString());
        // a tap on the switch's image pings the switch, not the node the phone is joined to
        clickRow(find, "三键开关", R.id.iv_mesh_find_item_image);
        waitUntil(() -> !row(find, "三键开关").isPing());
        // The ping is the frame holding type 3 with the switch's node id as dest, not the node the
        // phone joined.
        assertTrue(mesh.received.stream().anyMatch(p -> p.contains("\"type\":3") && p.contains("\"dest\":" + panel.nodeId)));
        int sent = mesh.received.size();
        clickRow(find, "三键开关", R.id.tv_mesh_find_item_bind_manual);
        assertEquals("请先解绑，再绑定", lastToast());
        // A second manual bind on a bound row is refused without sending anything.
        assertEquals(sent, mesh.received.size());
        // the bound row's unbind resets the device to the default mesh
        clickRow(find, "三键开关", R.id.iv_mesh_find_item_bind);
        waitUntil(() -> row(find, "三键开关").getDevId() == null);
        assertFalse(panel.isBound());
        // a tap on a device's image pings it until the pong
        clickRow(find, "网关", R.id.iv_mesh_find_item_image);
        // The ping flag is set at once on the tap and cleared when the pong arrives.
        assertTrue(row(find, "网关").isPing());
        waitUntil(() -> !row(find, "网关").isPing());
    }

    /** J38: the downloaded firmware goes to a switch part by part; another upgrade meanwhile is refused. */
    @Test
    public void upgradeADevicesFirmwareOverTheMesh() {
        roomWithPresets("J38 upgrade", "网关", "三键开关", "三键开关:床头开关");
        MenuRoomFragment page = roomWithBound("网关", "三键开关", "床头开关");
        MeshStandIn.joinMeshWifi(app, page.room.getSsid());
        MeshFindActivity edit = (MeshFindActivity) roomMenu(page, 1);
        search(edit);
        // both switches run version 1; the hotel's downloaded firmware for switches is version 2
        assertEquals(2, row(edit, "三键开关").getNewVersion());
        clickRow(edit, "三键开关", R.id.cl_mesh_find_item_upgrade);
        // lastSendTime above 0 shows the first upgrade has begun sending.
        waitUntil(() -> edit.controller.lastSendTime > 0);
        clickRow(edit, "床头开关", R.id.cl_mesh_find_item_upgrade);
        // The toast counts rows from 1, so the switch at index 1 is named as device 2.
        int upgrading = edit.deviceAdapter.items.indexOf(row(edit, "三键开关")) + 1;
        assertEquals("第" + upgrading + "个设备正在升级，请稍后再试", lastToast());
        // the device asks for the file's 6 parts of 512 bytes one by one; the row shows how far it got
        MeshDeviceStandIn.Node panel = mesh.nodes.get(row(edit, "三键开关").getDevIdLong());
        // firmwareMd5 is set once the node holds the whole file, and it must match the file's
        // checksum.
        waitUntil(() -> panel.firmwareMd5 != null);
        assertEquals(panel.otaMd5, panel.firmwareMd5);
        assertEquals(6, row(edit, "三键开关").getNoPart());
        // Parts count from 0, so the last of 6 parts is 5.
        assertEquals(5, row(edit, "三键开关").getPartNo());
        // The refused upgrade sent the second switch nothing.
        assertEquals(null, mesh.nodes.get(row(edit, "床头开关").getDevIdLong()).firmwareMd5);
    }

    private static int position(IotDeviceManageActivity manage, String name) {
        for (int i = 0; i < manage.adapter.getItemCount(); i++) {
            if (name.equals(manage.adapter.getItem(i).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The IoT device list's row menu, then its first entry (6, the infrared remote). */
    private static void infraredEntry(IotDeviceManageActivity manage, String name) {
        // Opens the row's menu and picks entry 0; idling then lets the start of the next screen or
        // the refusal toast happen.
        listRow(manage.rvDevices, position(manage, name)).findViewById(R.id.iv_device_manage_item_menu).performClick();
        listRow(manage.menuPopup.rvMenus, 0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** J39: the IoT list, its infrared entry (6), delete. */
    @Test
    public void theRoomsIotDevicesListOpenTheInfraredRemoteAndDelete() {
        roomWithPresets("J39 iot", "网关", "红外转发器");
        IotDeviceManageActivity manage = (IotDeviceManageActivity) roomMenu(roomWithBound("网关", "红外转发器"), 2);
        waitUntil(() -> manage.adapter.getItemCount() == 2);
        infraredEntry(manage, "红外转发器");
        Intent remote = Shadows.shadowOf(manage).getNextStartedActivity();
        assertEquals(IotDeviceInfraredRemoteControlActivity.class.getName(), remote.getComponent().getClassName());
        // The setup screen is started with the bridge's devId as the "bridge_dev_id" extra.
        assertEquals(manage.adapter.getItem(position(manage, "网关")).getDevId(), remote.getStringExtra("bridge_dev_id"));
        String devId = manage.adapter.getItem(position(manage, "红外转发器")).getDevId();
        listRow(manage.rvDevices, position(manage, "红外转发器")).findViewById(R.id.tv_device_manage_item_delete).performClick();
        // The delete only happens after the confirm dialog's delete button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_delete).performClick();
        waitUntil(() -> manage.adapter.getItemCount() == 1);
        // Deleting from the list also removes the device's cloud row.
        assertEquals(null, cloudDevice(devId));
    }

    /** J39 mistake: no bridge in the room, no infrared remote. */
    @Test
    public void theInfraredRemoteNeedsABridge() {
        roomWithPresets("J39 no bridge", "网关", "红外转发器");
        // Only the blaster is bound, so the room's device list holds no bridge.
        IotDeviceManageActivity manage = (IotDeviceManageActivity) roomMenu(roomWithBound("红外转发器"), 2);
        waitUntil(() -> manage.adapter.getItemCount() == 1);
        infraredEntry(manage, "红外转发器");
        assertEquals("没有桥接点", lastToast());
        // The refusal starts no screen.
        assertEquals(null, Shadows.shadowOf(manage).getNextStartedActivity());
    }

    /** J37 mistake: the cloud refuses an unauthorised device (26007) and the room page says so. */
    @Test
    public void aDeviceTheCloudHasNotAuthorisedIsRefused() {
        // a curtain preset of a product the cloud has not authorised, as the room type API takes it
        roomWithPresets("J37 unauthorised", "网关", "窗帘电机:旧窗帘:99");
        MenuRoomFragment page = roomPage();
        MeshFindActivity find = (MeshFindActivity) roomMenu(page, 0);
        search(find);
        bind(find, "网关", "旧窗帘");
        // The devId is read before leaving, because the row is gone once the screen finishes.
        String devId = row(find, "旧窗帘").getDevId();
        back(find);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("设备未授权", ((TextView) refused.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(null, cloudDevice(devId));
        // the refused device stays waiting to be reported: the next visit of the room page offers it again
        refused.dismiss();
        // Pausing and resuming the main screen counts as a new visit, which retries the waiting
        // upload.
        menu.pause().resume();
        // A new AlertDialog instance shows that the refusal came back from the retry.
        waitUntil(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
