/*
 * Drives the infrared-remote screens end to end under Robolectric, starting from a signed-in user,
 * and checks the results in CloudStandIn's devices and irremotes tables. irRoom builds a hotel,
 * floor, room type and room through the web APIs, reports a gateway and an IR blaster into the
 * room, and stores the room as current. remoteSetup then walks the menus from the main screen to
 * the blaster's setup screen, and page, libraryAirConditioner and control open the screens each
 * test needs. The EventBus subscription gathers websocket status frames into statuses, and
 * answered uses them to tell that a sent or learned code came back from this blaster.
 */
package net.valvitec.mesh;

import static net.valvitec.mesh.RoomTypeMemberJobsTest.clickIn;
import static net.valvitec.mesh.RoomTypeMemberJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.evententity.socket.DeviceStatus;
import net.valvitec.mesh.evententity.socket.EventBusDeviceSocket;
import net.valvitec.mesh.ui.activity.DeviceAirConditionerActivity;
import net.valvitec.mesh.ui.activity.DeviceBaseActivity;
import net.valvitec.mesh.ui.activity.DeviceDetailActivity;
import net.valvitec.mesh.ui.activity.InfraredRemoteControlConfigActivity;
import net.valvitec.mesh.ui.activity.InfraredRemoteControlConfigAirConditionerActivity;
import net.valvitec.mesh.ui.activity.IotDeviceInfraredRemoteControlActivity;
import net.valvitec.mesh.ui.activity.IotDeviceManageActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.fragment.InfraredRemoteControlAutoFragment;
import net.valvitec.mesh.ui.fragment.InfraredRemoteControlHotelFragment;
import net.valvitec.mesh.ui.fragment.InfraredRemoteControlManualFragment;
import net.valvitec.mesh.ui.menufragment.MenuRoomFragment;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.api.FloorApi;
import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.request.device.DeviceReportRequest;
import net.valvitec.mesh.web.request.floor.FloorAddRequest;
import net.valvitec.mesh.web.request.room.RoomAddRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeAddRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/** J40–J44 infrared remotes, through the screens as the app joins them. */
public class InfraredJobsTest extends AppTest {

    /** The IR blaster's devId in the current test's room. */
    private String blaster;
    /** Device status frames the app's websocket passed on (EventBus), as the screens receive them. */
    private final List<DeviceStatus> statuses = new CopyOnWriteArrayList<>();

    /**
     * Registration runs before any screen is driven, so every frame posted during the test reaches
     * onSocket. EventBus throws if the same subscriber is registered twice, which is why each test
     * is paired with the unregister below.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering stops the default EventBus from holding this test instance and from delivering
     * a later test's frames to it.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSocket(EventBusDeviceSocket event) {
        // Socket events with a null device status are dropped, so answered never calls getters on
        // a null frame.
        if (event.getDeviceStatus() != null) {
            statuses.add(event.getDeviceStatus());
        }
    }

    /**
     * Returns true once any gathered frame matches all three: the command key, this test's blaster
     * devId and the exact extinfo text. Frames arrive some time after the click, so callers wrap
     * this in waitUntil. blaster must already be set by irRoom, or the equals call fails on null.
     */
    private boolean answered(String jsonKey, String extinfo) {
        return statuses.stream().anyMatch(st -> jsonKey.equals(st.getJsonKey()) && blaster.equals(st.getDevId())
                && extinfo.equals(st.getExtinfo()));
    }

    /**
     * A room with a gateway and an IR blaster, chosen as the current room. J10/J16/J45/J17's screens make the
     * hotel, floor, room type and room; J34 binds the two devices and J37's DeviceReporter uploads them
     * (devices/register); the main screen's room choice stores the hotel and room.
     */
    private void irRoom() {
        // Every API call below is made as the signed-in user, so signing in has to come first.
        signedIn();
        // The nanoTime suffix makes the name unique, so hotel()'s lookup by name finds only this
        // hotel.
        Hotel hotel = RoomTypeMemberJobsTest.hotel("IR hotel " + System.nanoTime());
        String hid = String.valueOf(hotel.getId());
        FloorAddRequest floor = new FloorAddRequest();
        floor.setHotelId(hotel.getId());
        floor.setName("1F");
        FloorApi floors = RetrofitClient.getRetrofit().create(FloorApi.class);
        floors.add(hid, floor).blockingFirst();
        // The reply to add is not read; the floor is read back from the list instead. get(0)
        // relies on this new hotel having just the one floor.
        int floorId = floors.list(hid, hotel.getId()).blockingFirst().getFloors().get(0).getId();
        RoomTypeAddRequest type = new RoomTypeAddRequest();
        type.setHotelId(hotel.getId());
        type.setName("Standard");
        type.setLayouts(Collections.singletonList("卧室"));
        // One layout and an empty preset list are the least a room type needs for the room to
        // refer to it.
        type.setPresetDevices(new ArrayList<>());
        RoomTypeApi types = RetrofitClient.getRetrofit().create(RoomTypeApi.class);
        types.add(hid, type).blockingFirst();
        // The room type id is read back the same way as the floor id, again relying on it being
        // the hotel's only room type.
        int rtid = types.list(hid, hotel.getId()).blockingFirst().getRoomTypes().get(0).getId();
        RoomAddRequest room = new RoomAddRequest();
        room.setHotel_id(hotel.getId());
        room.setFloor_id(floorId);
        room.setRtid(rtid);
        room.setName("101");
        RoomApi rooms = RetrofitClient.getRetrofit().create(RoomApi.class);
        rooms.add(hid, room).blockingFirst();
        // The room is looked up by hotel and floor, and it is the only room there.
        int roomId = rooms.list(hid, hotel.getId(), floorId).blockingFirst().getRooms().get(0).getId();
        // devId is nanoTime reduced below 10^12, and the blaster takes the next number. For
        // example, a remainder of 123456789012 gives gateway 123456789012 and blaster
        // 123456789013, so the two ids differ within a run and change from run to run.
        long devId = System.nanoTime() % 1_000_000_000_000L;
        blaster = String.valueOf(devId + 1);
        DeviceReportRequest report = new DeviceReportRequest();
        report.setHotelId(hotel.getId());
        report.setRoomId(roomId);
        // Both devices go up in one report, gateway first. remoteSetup later waits for exactly
        // these two rows in the IoT list.
        report.setDevices(List.of(bound(String.valueOf(devId), 1, 1, "Gateway"), bound(blaster, 6, 7, "IR blaster")));
        RetrofitClient.getRetrofit().create(DeviceApi.class).report(hid, report).blockingFirst();
        // Only the room id and name are stored here; hotel() has already stored the hotel id and
        // name, which control reads back.
        UserTokenPrefs.setRoomId(roomId);
        UserTokenPrefs.setRoomName("101");
    }

    /**
     * Builds one device entry for the report with an empty pin list; the product and facility ids
     * are passed through as given.
     */
    private static DeviceReportRequest.DevicesBean bound(String devId, int product, int facility, String name) {
        DeviceReportRequest.DevicesBean device = new DeviceReportRequest.DevicesBean();
        device.setDevId(devId);
        device.setIotproductsId(product);
        device.setFacilitiesId(facility);
        device.setName(name);
        device.setPins(new ArrayList<>());
        return device;
    }

    /** Main screen → room menu → IoT devices → the blaster's menu → "infrared remote" (J39 → J40). */
    private IotDeviceInfraredRemoteControlActivity remoteSetup() {
        MenuActivity menu = launch(MenuActivity.class);
        MenuRoomFragment roomTab = (MenuRoomFragment) menu.currentFragment;
        // Row 2 of the room menu popup is the entry that opens the IoT device list.
        click(menu, R.id.iv_fragment_menu_room_menu);
        row(roomTab.roomMenuPopup.rvMenus, 2).performClick();
        IotDeviceManageActivity iot = (IotDeviceManageActivity) next(menu);
        RecyclerView devices = iot.findViewById(R.id.rv_iot_device_manage_devices);
        // The list fills asynchronously, so the test waits for both reported devices and for
        // bridgeDevId before it looks for a row.
        waitUntil(() -> iot.adapter.getItemCount() == 2 && iot.bridgeDevId != null);
        int position = 0;
        // The row order is not assumed, so the blaster's row is found by devId. The loop relies on
        // the blaster being one of the loaded rows.
        while (!blaster.equals(iot.adapter.getItem(position).getDevId())) {
            position++;
        }
        clickIn(row(devices, position), R.id.iv_device_manage_item_menu);
        // Row 0 of a device's popup menu is the infrared remote entry, which starts the setup
        // screen.
        row(iot.menuPopup.rvMenus, 0).performClick();
        return (IotDeviceInfraredRemoteControlActivity) next(iot);
    }

    /** Selects a tab of the setup screen ("红外码库", "复制遥控", "手动配码") and returns its page. */
    static <T> T page(IotDeviceInfraredRemoteControlActivity setup, int tab, Class<T> type) {
        // Selecting a tab only posts the page change. Idling the main looper lets the pager attach
        // the fragment before it is looked up by class, and get() throws if no fragment of that
        // type is attached.
        setup.tlTitle.getTabAt(tab).select();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return setup.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    static JsonObject remote(String name) {
        // Finds a saved remote by exact name and returns null when there is none. The test that
        // renames a remote reads the new name from the object it fetched before the rename.
        return CloudStandIn.table("devices").stream().filter(d -> name.equals(d.get("name").getAsString())).findFirst().orElse(null);
    }

    /** The code library's first air-conditioner brand opened on the setup screen. */
    private InfraredRemoteControlConfigAirConditionerActivity libraryAirConditioner() {
        IotDeviceInfraredRemoteControlActivity setup = remoteSetup();
        // Tab 0 is the code library; its first brand row opens the air-conditioner config screen.
        InfraredRemoteControlAutoFragment library = page(setup, 0, InfraredRemoteControlAutoFragment.class);
        row(library.rvBrands, 0).performClick();
        return (InfraredRemoteControlConfigAirConditionerActivity) next(setup);
    }

    /** A saved remote opened from the room's device grid (J22 lists devices/list and opens DeviceDetailActivity). */
    private Activity control(String name) {
        // The device is read back through devices/list for the stored hotel and room, then passed
        // in the extras that DeviceDetailActivity is started with. next returns the screen that
        // DeviceDetailActivity starts for this remote.
        int hotelId = UserTokenPrefs.getHotelId();
        int roomId = UserTokenPrefs.getRoomId();
        // The get() throws if no device in the room has exactly this name.
        Device device = RetrofitClient.getRetrofit().create(DeviceApi.class).list(String.valueOf(hotelId), hotelId, roomId, null)
                .blockingFirst().getDevices().stream().filter(d -> name.equals(d.getName())).findFirst().get();
        Intent intent = new Intent().putExtra("hotel_id", hotelId).putExtra("room_id", roomId).putExtra("device", device);
        return next(launch(DeviceDetailActivity.class, intent));
    }

    private static void settings(Activity control, int entry) {
        // Opens the control screen's settings popup and taps one entry in it. The cast requires
        // the control screen to be a DeviceBaseActivity, since that type holds detailMenu.
        click(control, R.id.iv_setting);
        clickIn(((DeviceBaseActivity) control).detailMenu.getContentView(), entry);
    }

    @Test
    public void codeLibraryRemoteIsTriedAndSaved() {
        irRoom();
        InfraredRemoteControlConfigAirConditionerActivity ac = libraryAirConditioner();
        // Tapping power on the unsaved remote sends a code through the blaster. The wait passes
        // once an irsendcode frame with keyname=PowerOn comes back for this blaster.
        click(ac, R.id.dab_device_air_conditioner_temperature_power);
        waitUntil(() -> answered("irsendcode", "keyname=PowerOn"));
        // Saving with an empty name only raises a toast and leaves the screen open.
        click(ac, R.id.tv_infrared_remote_control_config_air_conditioner_save);
        assertEquals("请输入遥控名称", lastToast());
        assertFalse(ac.isFinishing());
        type(ac, R.id.et_infrared_remote_control_config_air_conditioner_name, "Bedroom AC");
        click(ac, R.id.tv_infrared_remote_control_config_air_conditioner_save);
        // The save is asynchronous, so the screen finishing is the sign that it completed.
        waitUntil(ac::isFinishing);
        JsonObject remote = remote("Bedroom AC");
        // The saved remote is tied to this room's blaster by devId.
        assertEquals(blaster, remote.get("devId").getAsString());
        assertEquals(1, remote.get("brand_id").getAsInt());
        assertEquals(22, remote.get("facilities_id").getAsInt());
    }

    @Test
    public void keysAreLearnedOneAtATimeThenTheRemoteIsSavedAndEdited() {
        irRoom();
        IotDeviceInfraredRemoteControlActivity setup = remoteSetup();
        // Tab 2 is manual code entry; its first device row opens the key-learning config screen.
        row(page(setup, 2, InfraredRemoteControlManualFragment.class).rvDevices, 0).performClick();
        InfraredRemoteControlConfigActivity config = (InfraredRemoteControlConfigActivity) next(setup);
        type(config, R.id.et_infrared_remote_control_config_name, "Learned AC");
        // Saving before any key is learned is refused with a toast, and the dialog shown last is
        // not left open.
        click(config, R.id.tv_infrared_remote_control_config_save);
        assertEquals("请先点击按键进行红外学习", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TextView keyName = row(config.rvKeys, 0).findViewById(R.id.tv_infrared_key_item_name);
        assertEquals("开", keyName.getText().toString());
        // A positive width shows the key row was actually laid out, which row() forces by
        // measuring and laying out the list.
        assertTrue(keyName.getWidth() > 0);
        // The second tap comes while key 0 is still learning, so it is refused with the busy toast
        // instead of starting a second learn.
        row(config.rvKeys, 0).performClick();
        row(config.rvKeys, 1).performClick();
        assertEquals("正在学习中，请稍后", lastToast());
        // selectedKeyIndex going back to -1 marks the end of learning.
        waitUntil(() -> config.selectedKeyIndex == -1);
        // The learned frame's extinfo is URL-encoded protocol_name=NEC&bit=32, the same values the
        // saved key's protocol_name and bit hold below.
        assertTrue(answered("irrecvcode", "protocol_name%3DNEC%26bit%3D32"));
        // Key 0's learned marker is fully opaque, while untouched key 1 keeps an alpha of 0.2.
        assertEquals(1.0f, row(config.rvKeys, 0).findViewById(R.id.v_infrared_key_item_study).getAlpha(), 0);
        assertEquals(0.2f, row(config.rvKeys, 1).findViewById(R.id.v_infrared_key_item_study).getAlpha(), 0);
        click(config, R.id.tv_infrared_remote_control_config_save);
        waitUntil(config::isFinishing);
        JsonObject remote = remote("Learned AC");
        JsonObject key = remote.getAsJsonArray("keys").get(0).getAsJsonObject();
        // Only the one learned key is saved, under key_name PowerOn.
        assertEquals(1, remote.getAsJsonArray("keys").size());
        assertEquals("PowerOn", key.get("key_name").getAsString());
        assertEquals("NEC", key.get("protocol_name").getAsString());
        assertEquals(32, key.get("bit").getAsInt());

        Activity control = control("Learned AC");
        // the control screen hands its learned keys on to the editor once they have loaded
        waitUntil(() -> ((net.valvitec.mesh.ui.activity.DeviceAirConditionerActivity) control).infraredKeys != null);
        settings(control, R.id.tv_pop_device_detail_edit);
        InfraredRemoteControlConfigActivity edit = (InfraredRemoteControlConfigActivity) next(control);
        // The editor lists 8 key rows once the handed-over keys have loaded; the test waits for
        // them before it renames and saves.
        waitUntil(() -> edit.keyAdapter.getItemCount() == 8);
        type(edit, R.id.et_infrared_remote_control_config_name, "Learned AC 2");
        click(edit, R.id.tv_infrared_remote_control_config_save);
        waitUntil(edit::isFinishing);
        // The rename updates the same remote row and leaves key 0's learned value unchanged.
        assertEquals("Learned AC 2", remote.get("name").getAsString());
        assertEquals(key.get("value"), remote.getAsJsonArray("keys").get(0).getAsJsonObject().get("value"));
    }

    @Test
    public void remoteIsMadeDefaultCopiedToTheHotelAndCopiedBack() {
        irRoom();
        InfraredRemoteControlConfigAirConditionerActivity ac = libraryAirConditioner();
        type(ac, R.id.et_infrared_remote_control_config_air_conditioner_name, "Lobby AC");
        click(ac, R.id.tv_infrared_remote_control_config_air_conditioner_save);
        waitUntil(ac::isFinishing);
        JsonObject remote = remote("Lobby AC");

        Activity control = control("Lobby AC");
        // A library air-conditioner remote opens in DeviceAirConditionerActivity, and the settings
        // steps below run on it.
        assertTrue(control instanceof DeviceAirConditionerActivity);
        settings(control, R.id.tv_pop_device_detail_default);
        // Making the remote the default is asynchronous; the wait ends when the remote's
        // isDefaultRemote turns true.
        waitUntil(() -> remote.get("isDefaultRemote").getAsBoolean());
        // Copying to the hotel twice leaves two irremotes rows for the hotel, so repeated copies
        // are not merged.
        settings(control, R.id.tv_pop_device_detail_copy_to_hotel);
        settings(control, R.id.tv_pop_device_detail_copy_to_hotel);
        waitUntil(() -> CloudStandIn.table("irremotes").stream().filter(c -> c.get("hotel_id").getAsInt() == UserTokenPrefs.getHotelId()).count() == 2);

        IotDeviceInfraredRemoteControlActivity setup = remoteSetup();
        // Tab 1 lists the hotel's remotes. Tapping one asks for a name in a text dialog and copies
        // it to this room's blaster under that name.
        InfraredRemoteControlHotelFragment hotelRemotes = page(setup, 1, InfraredRemoteControlHotelFragment.class);
        row(hotelRemotes.rvDevices, 0).performClick();
        RoomTypeMemberJobsTest.answerTextDialog("Lobby AC copy");
        waitUntil(() -> remote("Lobby AC copy") != null);
        assertEquals(blaster, remote("Lobby AC copy").get("devId").getAsString());

        // the second remote is long-pressed; another phone deletes the first before this one comes back and reloads
        row(hotelRemotes.rvDevices, 1).performLongClick();
        RetrofitClient.getRetrofit().create(InfraredApi.class)
                .delete(String.valueOf(UserTokenPrefs.getHotelId()), hotelRemotes.adapter.getItem(0).getId()).blockingFirst();
        // launched holds the controllers the test has started. Pausing and resuming the setup
        // screen's controller is what makes the hotel list reload, down to one entry.
        launched.stream().filter(c -> c.get() == setup).findFirst().get().pause().resume();
        waitUntil(() -> hotelRemotes.adapter.getItemCount() == 1);
        // Confirming the still-open dialog deletes the remaining remote, so the hotel ends with no
        // irremotes rows.
        RoomTypeMemberJobsTest.confirmDelete();
        waitUntil(() -> CloudStandIn.table("irremotes").stream().noneMatch(c -> c.get("hotel_id").getAsInt() == UserTokenPrefs.getHotelId()));
    }
}
