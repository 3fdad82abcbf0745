/*
 * Robolectric tests that drive the app's real activities, fragments and dialogs to add, pick and
 * edit hotels, floors, room types and rooms, then check the rows that land in CloudStandIn's
 * tables. Each screen step clicks a view, takes the activity that click started with next() or
 * nextController(), and hands its result back with returnTo(), with drawn() idling the main looper
 * between steps so posted work and layout run. The tests share state through UserTokenPrefs'
 * stored hotel and room ids, the CloudStandIn tables, GrantStorage and the "mesh.scan.text" system
 * property read by the scanner. Every test calls signedIn() before opening any screen.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.time.Duration;

import app.mesh.core.grant.GrantStorage;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.ui.activity.FloorManageActivity;
import net.valvitec.mesh.ui.activity.HotelEditActivity;
import net.valvitec.mesh.ui.activity.HotelManageActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.RoomAddActivity;
import net.valvitec.mesh.ui.activity.RoomTypeAddActivity;
import net.valvitec.mesh.ui.activity.RoomTypeManageActivity;
import net.valvitec.mesh.ui.activity.ScanActivity;
import net.valvitec.mesh.ui.activity.TencentMapActivity;
import net.valvitec.mesh.ui.fragment.FloorRoomFragment;
import net.valvitec.mesh.ui.menufragment.MenuMyFragment;
import net.valvitec.mesh.ui.menufragment.MenuRoomFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/** J12–J20: hotels, grants, floors, statistics, rooms and the scanner, through the screens as the app joins them. */
public class PlacesJobsTest extends AppTest {

    /** J14 from the first run's hotel picker: name, map position, distance; the picker then lists it. */
    @Test
    public void addHotelFromTheFirstRunPicker() {
        signedIn();
        // a fresh user has no hotel or room stored
        UserTokenPrefs.setHotelId(-1);
        UserTokenPrefs.setRoomId(-1);
        // The controller is kept, not just the activity, because the test later pauses and resumes
        // this same instance.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        click(menu, R.id.iv_fragment_menu_hotel_hotel_add);
        // next(menu) returns the activity started by the click; the cast fails the test if the add
        // button opened any other screen.
        String name = addHotel((HotelEditActivity) next(menu));
        JsonObject hotel = row("hotels", "name", name);
        // The latitude is the map's camera centre, which addHotel accepts without moving the map;
        // the distance is the 300 it typed, stored as a number.
        assertEquals(39.9087, hotel.get("lat").getAsDouble(), 1e-6);
        assertEquals(300, hotel.get("distance").getAsDouble(), 1e-6);
        // The hotel was saved after the picker had loaded its tabs, so the activity is cycled to
        // run onResume again before its tab is looked for.
        controller.pause().resume();
        // tabIndex stays -1 until a tab's custom view shows the name, so waitUntil polls across
        // the reload.
        waitUntil(() -> tabIndex(menu.findViewById(R.id.tl_fragment_menu_hotel_hotels), name) >= 0);
    }

    /** J18 (with J16's pick and J20's scans) from the first run's hotel page: the room is made with what was entered. */
    @Test
    public void addRoomWithScannedCodesFloorAndRoomType() {
        signedIn();
        Place place = addRoom();
        JsonObject room = row("rooms", "name", place.room);
        assertEquals(place.hotelId, room.get("hotel_id").getAsInt());
        assertEquals(place.floorId, room.get("floor_id").getAsInt());
        // Each expected value is built from what addRoom scanned, so these checks show that the
        // form copied the box code out of the JSON, the code out of the URL's query and the
        // speaker id as it was.
        assertEquals("BOX-" + place.room, room.get("boxid").getAsString());
        assertEquals("RC-" + place.room, room.get("code").getAsString());
        assertEquals("CUID-" + place.room, room.get("cuid").getAsString());
        // "guest-wifi" is the network name addRoom typed; the password is not checked.
        assertEquals("guest-wifi", room.get("station_ssid").getAsString());
    }

    /** J12 first run: the hotel's page lists its floor and room; tapping the room stores it and opens the room tab. */
    @Test
    public void chooseHotelAndRoomOnTheFirstRun() {
        signedIn();
        Place place = addRoom();
        MenuActivity menu = launch(MenuActivity.class);
        selectHotel(menu, place);
        // The picker's fragment is found by its tag and the hotel's page among its child fragments
        // by id; a null page here fails at getView().
        FloorRoomFragment page = hotelPage(menu.getSupportFragmentManager().findFragmentByTag("MenuHotelFragment"), place.hotelId);
        clickText(page.getView(), place.room);
        assertEquals(place.hotelId, UserTokenPrefs.getHotelId());
        // The stored room id must be the cloud row's id, not a list position.
        assertEquals(row("rooms", "name", place.room).get("id").getAsInt(), UserTokenPrefs.getRoomId());
        assertTrue(menu.currentFragment instanceof MenuRoomFragment);
        // The room tab binds its labels after it is shown, so the looper is idled before they are
        // read.
        drawn();
        assertEquals(place.hotel, ((TextView) menu.findViewById(R.id.tv_fragment_menu_room_hotel_name)).getText().toString());
        assertEquals(place.room, ((TextView) menu.findViewById(R.id.tv_fragment_menu_room_room_name)).getText().toString());
    }

    /** J12 switch from the My tab's hotel row, and J17: the statistics then count what the cloud holds for that hotel. */
    @Test
    public void switchHotelFromTheMyTabShowsItsStatistics() {
        signedIn();
        Place place = addRoom();
        MenuActivity menu = launch(MenuActivity.class);
        click(menu, R.id.mi_menu_my);
        click(menu, R.id.ll_fragment_menu_my_hotel);
        MenuMyFragment my = (MenuMyFragment) menu.currentFragment;
        // The hotel dialog builds its tabs after it is shown, so one draw pass runs before its
        // TabLayout is read.
        drawn();
        TabLayout tabs = my.hotelDialog.tlHotels;
        waitUntil(() -> tabIndex(tabs, place.hotel) >= 0);
        tabs.getTabAt(tabIndex(tabs, place.hotel)).select();
        // The room list lives in the dialog's window, outside the activity's view tree, so the
        // search starts from the dialog's decor view.
        clickText(my.hotelDialog.getDialog().getWindow().getDecorView(), place.room);
        assertEquals(place.hotelId, UserTokenPrefs.getHotelId());
        // addRoom made exactly one room in a hotel with no devices or scenes, so the counts settle
        // at 1, 0 and 0 once the statistics load.
        waitUntil(() -> my.tvRoomStatistical.getText().toString().equals("1"));
        assertEquals("0", my.tvDeviceStatistical.getText().toString());
        assertEquals("0", my.tvSceneStatistical.getText().toString());
        assertEquals(place.hotel, my.tvHotelName.getText().toString());
    }

    /** J19 from the room tab's menu (type 4): the form loads the room and saves the change. */
    @Test
    public void editTheCurrentRoomFromTheRoomMenu() {
        signedIn();
        Place place = addRoom();
        // the hotel and room as J12's screens store them
        UserTokenPrefs.setHotelId(place.hotelId);
        UserTokenPrefs.setRoomId(row("rooms", "name", place.room).get("id").getAsInt());
        UserTokenPrefs.setRoomName(place.room);
        MenuActivity menu = launch(MenuActivity.class);
        // The menu is opened only after the hotel's grant "f8_2" is in GrantStorage, so the popup
        // is built with the grants already loaded.
        waitUntil(() -> GrantStorage.hasGrant(place.hotelId, "f8_2"));
        click(menu, R.id.iv_fragment_menu_room_menu);
        MenuRoomFragment roomTab = (MenuRoomFragment) menu.currentFragment;
        // The popup's entries are in its own content view, not under the activity's decor view.
        clickText(roomTab.roomMenuPopup.getContentView(), menu.getString(R.string.room_info_edit));
        RoomAddActivity edit = (RoomAddActivity) next(menu);
        // edit.room is set once the room has loaded; the form's fields are only read after that.
        waitUntil(() -> edit.room != null);
        assertEquals(place.room, ((TextView) edit.findViewById(R.id.et_room_add_room_no)).getText().toString());
        assertEquals(place.floor, edit.tvFloorChoose.getText().toString());
        // The port is read before saving so the check after it shows that changing the room number
        // keeps the port, box code and floor.
        int port = row("rooms", "name", place.room).get("port").getAsInt();
        String renamed = place.room + " B";
        type(edit, R.id.et_room_add_room_no, renamed);
        click(edit, R.id.btn_room_add_save);
        // isFinishing turns true only when the save went through and the form closed itself.
        waitUntil(edit::isFinishing);
        JsonObject room = row("rooms", "name", renamed);
        assertEquals(place.floorId, room.get("floor_id").getAsInt());
        assertEquals("BOX-" + place.room, room.get("boxid").getAsString());
        assertEquals(port, room.get("port").getAsInt());
    }

    /** J16 in floor management (opened from adding a room): an empty name is refused, then add, rename and delete. */
    @Test
    public void manageFloorsOfANewHotel() {
        signedIn();
        Place place = new Place();
        // openRoomAdd makes a new hotel, so it starts with no floors and any floor row for it
        // comes from this test.
        RoomAddActivity add = openRoomAdd(place);
        click(add, R.id.tv_room_add_floor_manage);
        FloorManageActivity floors = (FloorManageActivity) next(add);
        View list = floors.findViewById(R.id.rv_floor_manage_floors);
        click(floors, R.id.iv_floor_manage_add);
        // An empty name is refused with the input_floor toast, and the count below shows no floor
        // row was written for this hotel.
        inputDialog("");
        assertEquals(floors.getString(R.string.input_floor), lastToast());
        assertEquals(0, CloudStandIn.table("floors").stream().filter(f -> f.get("hotel_id").getAsInt() == place.hotelId).count());
        click(floors, R.id.iv_floor_manage_add);
        String name = unique("Floor");
        inputDialog(name);
        // The edit action belongs to the row showing the new name; its dialog opens holding that
        // name.
        press(rowAction(list, name, R.id.tv_floor_item_edit));
        assertEquals(name, ((TextInputDialog) ShadowDialog.getLatestDialog()).metContent.getText().toString());
        inputDialog(name + " B");
        // Delete asks again in a second dialog, whose delete button is pressed next.
        press(rowAction(list, name + " B", R.id.tv_floor_item_delete));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_delete));
        // Deletion finishes asynchronously; the old name being absent too shows the rename
        // replaced the row instead of adding one.
        waitUntil(() -> row("floors", "name", name + " B") == null);
        assertTrue(row("floors", "name", name) == null);
    }

    /** J15 from the My tab's hotel management: the tapped hotel opens prefilled, is saved and listed under its new name. */
    @Test
    public void editHotelFromHotelManagement() {
        signedIn();
        // The hotel is made from a HotelEditActivity launched on its own, not from the picker.
        String name = addHotel(launch(HotelEditActivity.class));
        MenuActivity menu = launch(MenuActivity.class);
        click(menu, R.id.mi_menu_my);
        click(menu, R.id.ll_fragment_menu_my_hotel_manage);
        // The controller is kept so the management list can be resumed after the edit closes.
        ActivityController<HotelManageActivity> manage = nextController(menu, HotelManageActivity.class);
        clickText(manage.get().getWindow().getDecorView(), name);
        HotelEditActivity edit = (HotelEditActivity) next(manage.get());
        assertEquals(name, edit.etHotelName.getText().toString());
        // addHotel typed "300", and the form shows the stored number back as "300.0".
        assertEquals("300.0", edit.etDistance.getText().toString());
        type(edit, R.id.et_hotel_edit_hotel_name, name + " B");
        type(edit, R.id.et_hotel_edit_hotel_distance, "450");
        click(edit, R.id.btn_hotel_edit_sure);
        waitUntil(edit::isFinishing);
        JsonObject hotel = row("hotels", "name", name + " B");
        assertEquals(450, hotel.get("distance").getAsDouble(), 1e-6);
        // The position is kept because the map is not reopened during the edit.
        assertEquals(39.9087, hotel.get("lat").getAsDouble(), 1e-6);
        // Resuming makes the list reload; clickText then waits for the new name to appear there.
        manage.pause().resume();
        clickText(manage.get().getWindow().getDecorView(), name + " B");
    }

    /** J14/J15's checks, in their order: name, then a map position, then a distance; nothing is sent. */
    @Test
    public void hotelFormMistakesAreRefused() {
        signedIn();
        HotelEditActivity edit = launch(HotelEditActivity.class);
        // The hotel count taken now is compared at the end to show that no failed attempt sent a
        // hotel.
        int hotels = CloudStandIn.table("hotels").size();
        // The distance is filled but the name left empty, so the name check, which comes first, is
        // the one that fires.
        type(edit, R.id.et_hotel_edit_hotel_distance, "300");
        click(edit, R.id.btn_hotel_edit_sure);
        assertEquals(edit.getString(R.string.input_hotel_name), lastToast());
        type(edit, R.id.et_hotel_edit_hotel_name, unique("Hotel"));
        click(edit, R.id.btn_hotel_edit_sure);
        assertEquals(edit.getString(R.string.choose_lon_lat), lastToast());
        click(edit, R.id.tv_hotel_edit_hotel_long_lat);
        TencentMapActivity map = (TencentMapActivity) next(edit);
        // Accepting the map without moving it returns its camera centre, which passes the position
        // check.
        click(map, R.id.tv_tencent_map_sure);
        returnTo(edit, map);
        // Clearing the distance leaves it as the only unmet check, the last of the three.
        type(edit, R.id.et_hotel_edit_hotel_distance, "");
        click(edit, R.id.btn_hotel_edit_sure);
        assertEquals(edit.getString(R.string.input_distance), lastToast());
        // Idling once more lets any request the taps started run, so an unchanged count and an
        // open form show nothing was sent.
        drawn();
        assertEquals(hotels, CloudStandIn.table("hotels").size());
        assertTrue(!edit.isFinishing());
    }

    /** J18's checks in their order (room number, floor, room type) and J20's unknown room code; nothing is sent. */
    @Test
    public void roomFormMistakesAreRefused() {
        signedIn();
        Place place = new Place();
        RoomAddActivity add = openRoomAdd(place);
        // This URL's host is not the one addRoom scans with, so the form shows its refusal toast
        // and keeps the room code empty.
        scan(add, R.id.cl_room_add_room_code, "https://example.org/qrcode?code=RC-1");
        assertEquals("不能识别此二维码，请确认此码由示例科技官方提供", lastToast());
        assertEquals("", add.getRoomCode());
        click(add, R.id.btn_room_add_save);
        // With nothing else filled in, the first save stops at the room number check.
        assertEquals(add.getString(R.string.input_room_no), lastToast());
        type(add, R.id.et_room_add_room_no, unique("Room"));
        click(add, R.id.btn_room_add_save);
        assertEquals(add.getString(R.string.choose_floor), lastToast());
        // addFloor picks a floor, leaving the room type as the only missing field.
        addFloor(add);
        click(add, R.id.btn_room_add_save);
        assertEquals(add.getString(R.string.room_type_please_choose), lastToast());
        drawn();
        // The count is filtered by this test's hotel id, since other tests leave rooms in the same
        // table.
        assertEquals(0, CloudStandIn.table("rooms").stream().filter(r -> r.get("hotel_id").getAsInt() == place.hotelId).count());
    }

    // ---------------------------------------------------------------- helpers

    /** The view with this id in the list row that shows the text (a swiped-open row's action). */
    private static View rowAction(View list, String text, int id) {
        // A one-element array lets the polling lambda hand the found view back out.
        View[] found = new View[1];
        waitUntil(() -> {
            // Each poll idles the looper first so the list has a chance to bind its rows.
            drawn();
            found[0] = shown(list, text);
            return found[0] != null;
        });
        View view = found[0];
        // Climbing from the text to the first ancestor holding the id yields the action of that
        // row, not of a neighbour's row.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** A hotel with a floor, a room type and a room, made through the screens. */
    static final class Place {
        /**
         * The fields start null and 0 and are filled as openRoomAdd and addRoom go through the
         * screens.
         */
        String hotel, floor, roomType, room;
        int hotelId, floorId;
    }

    /**
     * From the first run's hotel picker (J12) to a new hotel (J14), its page's "add room" placeholder, floor
     * management for a new floor (J16), room type management for a new type, the three scans (J20), and save (J18).
     */
    private Place addRoom() {
        Place place = new Place();
        RoomAddActivity add = openRoomAdd(place);
        place.floor = addFloor(add);
        // The floor's id is read from its cloud row so the saved room's floor_id can be checked
        // against it.
        place.floorId = row("floors", "name", place.floor).get("id").getAsInt();
        // The floor picked in floor management must show in the form before the room type is
        // chosen.
        assertEquals(place.floor, ((TextView) add.findViewById(R.id.tv_room_add_floor_choose)).getText().toString());
        // a room type of this hotel, made and picked from room type management
        click(add, R.id.tv_room_add_room_type_manage);
        // The controller is kept so the room type list can be resumed after the new type is saved.
        ActivityController<RoomTypeManageActivity> types = nextController(add, RoomTypeManageActivity.class);
        click(types.get(), R.id.ll_room_type_manage_add);
        RoomTypeAddActivity typeAdd = (RoomTypeAddActivity) next(types.get());
        drawn();
        place.roomType = unique("Type");
        // Tapping the name label opens a text dialog, which inputDialog answers with the unique
        // type name.
        press(typeAdd.baseFragment.tvRoomTypeName);
        inputDialog(place.roomType);
        // The base fragment's add button opens another text dialog, answered with "Bedroom".
        press(typeAdd.baseFragment.getView().findViewById(R.id.ll_fragment_room_type_add_base_add));
        inputDialog("Bedroom");
        // Next moves to the preset fragment, whose save makes the add screen finish on its own.
        press(typeAdd.baseFragment.getView().findViewById(R.id.btn_fragment_room_type_add_base_next));
        press(typeAdd.presetFragment.getView().findViewById(R.id.tv_fragment_room_type_add_preset_save));
        waitUntil(typeAdd::isFinishing);
        // Resuming reloads the list so the new type can be tapped and returned to the room form.
        types.pause().resume();
        clickText(types.get().getWindow().getDecorView(), place.roomType);
        returnTo(add, types.get());
        // the scans: box code (JSON with the room number), room code (the maker's URL), speaker id
        place.room = unique("Room");
        // The box code's JSON also carries the room number, and the check after the scans shows
        // the form filled the room number field from it, so it is never typed.
        scan(add, R.id.cl_room_add_box_code, "{\"boxCode\":\"BOX-" + place.room + "\",\"room\":\"" + place.room + "\"}");
        // This host is one the form accepts; roomFormMistakesAreRefused scans a different one and
        // is refused.
        scan(add, R.id.cl_room_add_room_code, "https://iot.company.example/qrcode?code=RC-" + place.room);
        scan(add, R.id.iv_room_add_speaker, "CUID-" + place.room);
        assertEquals(place.room, ((TextView) add.findViewById(R.id.et_room_add_room_no)).getText().toString());
        type(add, R.id.et_room_add_wifi_name, "guest-wifi");
        type(add, R.id.et_room_add_wifi_pwd, "guest-pass");
        click(add, R.id.btn_room_add_save);
        // The form finishes only after a successful save; the row check then confirms the room
        // reached the cloud.
        waitUntil(add::isFinishing);
        assertNotNull(row("rooms", "name", place.room));
        return place;
    }

    /** J16 from adding a room: floor management (for a result) adds a floor, which is then picked for the room. */
    private static String addFloor(RoomAddActivity add) {
        click(add, R.id.tv_room_add_floor_manage);
        FloorManageActivity floors = (FloorManageActivity) next(add);
        click(floors, R.id.iv_floor_manage_add);
        String floor = unique("Floor");
        inputDialog(floor);
        // Tapping the new floor's name in the list picks it and closes management with that floor
        // as its result.
        clickText(floors.getWindow().getDecorView(), floor);
        returnTo(add, floors);
        return floor;
    }

    /** The hotel's tab in the first run's picker selected: its grants load (J13). */
    private static void selectHotel(MenuActivity menu, Place place) {
        TabLayout tabs = menu.findViewById(R.id.tl_fragment_menu_hotel_hotels);
        // The hotel tabs load asynchronously, so the test waits for this hotel's tab before
        // selecting it.
        waitUntil(() -> tabIndex(tabs, place.hotel) >= 0);
        tabs.getTabAt(tabIndex(tabs, place.hotel)).select();
        drawn();
        // Selecting the tab loads the hotel's grants; waiting for "f7_1" keeps later steps from
        // running before they are stored.
        waitUntil(() -> GrantStorage.hasGrant(place.hotelId, "f7_1"));
    }

    /** A new hotel (J14), then its page in the first run's picker and the page's "add room" placeholder. */
    private static RoomAddActivity openRoomAdd(Place place) {
        place.hotel = addHotel(launch(HotelEditActivity.class));
        place.hotelId = row("hotels", "name", place.hotel).get("id").getAsInt();
        // a fresh user has no hotel or room stored
        UserTokenPrefs.setHotelId(-1);
        UserTokenPrefs.setRoomId(-1);
        MenuActivity menu = launch(MenuActivity.class);
        selectHotel(menu, place);
        FloorRoomFragment page = hotelPage(menu.getSupportFragmentManager().findFragmentByTag("MenuHotelFragment"), place.hotelId);
        // The placeholder may show only after the page has loaded, so the test waits for it before
        // clicking its button.
        waitUntil(() -> page.davAdd.isShown());
        // performClick returns true only if the button has a click listener, so a dead placeholder
        // fails here.
        assertTrue(page.davAdd.btnText.performClick());
        return (RoomAddActivity) next(menu);
    }

    /** J20: the scanner opened from this view returns the code in front of the camera. */
    private static void scan(Activity caller, int id, String code) {
        // The property holds the text the scanner will return; it stays set until the next scan
        // overwrites it.
        System.setProperty("mesh.scan.text", code);
        click(caller, id);
        ScanActivity scan = (ScanActivity) next(caller);
        drawn();
        returnTo(caller, scan);
    }

    private static FloorRoomFragment hotelPage(Fragment host, int hotelId) {
        // The hotel's page is picked from the host's child fragments by hotel id; null means no
        // such page exists yet.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof FloorRoomFragment && ((FloorRoomFragment) f).getHotelId() == hotelId) {
                return (FloorRoomFragment) f;
            }
        }
        return null;
    }

    /** Like next(), keeping the controller so the test can move the screen through its lifecycle. */
    private static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent the click started; building with that same
        // intent passes its extras to the new activity.
        android.content.Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** J14's screen: a unique name, the map's camera centre, distance 300; saves and returns the name. */
    private static String addHotel(HotelEditActivity edit) {
        // The nanoTime suffix keeps names apart across tests that share the same tables, since
        // rows are looked up by name.
        String name = unique("Hotel");
        type(edit, R.id.et_hotel_edit_hotel_name, name);
        click(edit, R.id.tv_hotel_edit_hotel_long_lat);
        TencentMapActivity map = (TencentMapActivity) next(edit);
        click(map, R.id.tv_tencent_map_sure);
        returnTo(edit, map);
        type(edit, R.id.et_hotel_edit_hotel_distance, "300");
        click(edit, R.id.btn_hotel_edit_sure);
        waitUntil(edit::isFinishing);
        assertNotNull(row("hotels", "name", name));
        return name;
    }

    /** Hands the finished activity's result to the one that started it for a result. */
    private static void returnTo(Activity caller, Activity finished) {
        returnResult(caller, finished);
        drawn();
    }

    /** Lets the screens draw (layout passes run on the main looper's clock). */
    private static void drawn() {
        // Advancing the main looper by 100 ms runs the tasks due in that window, which includes
        // layout and posted callbacks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types into the text dialog shown last and confirms it. */
    private static void inputDialog(String text) {
        // The cast fails if the latest dialog is not a TextInputDialog, so a step that opened
        // nothing or something else is caught here.
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.metContent.setText(text);
        press(dialog.findViewById(R.id.tv_dialog_text_input_sure));
    }

    /** Clicks a view found by its screen (one in a fragment, a dialog or a list row). */
    private static void press(View view) {
        // Asserting the click result catches a view with no listener, which would otherwise do
        // nothing silently.
        assertTrue(view.performClick());
        drawn();
    }

    /** Waits until the screen shows this text, then clicks the nearest view around it that takes clicks. */
    private static void clickText(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            drawn();
            found[0] = shown(root, text);
            return found[0] != null;
        });
        View view = found[0];
        // The text itself often has no listener; its nearest clickable ancestor, such as the list
        // row, is what gets clicked.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        drawn();
    }

    private static View shown(View view, String text) {
        // isShown requires the view and all its ancestors to be visible, so hidden copies of the
        // text are skipped; the search is depth first and returns the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = shown(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int tabIndex(TabLayout tabs, String text) {
        for (int k = 0; k < tabs.getTabCount(); k++) {
            View view = tabs.getTabAt(k).getCustomView();
            // Only tabs whose custom view is a TextView are matched; a tab with plain text and no
            // custom view is never found.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return k;
            }
        }
        return -1;
    }

    private static JsonObject row(String table, String key, String value) {
        // Rows are compared through getAsString, so a number stored under the key also matches its
        // text; returns the first match or null.
        return CloudStandIn.table(table).stream().filter(o -> o.has(key) && value.equals(o.get(key).getAsString()))
                .findFirst().orElse(null);
    }

    private static String unique(String prefix) {
        // The nanoTime value is written in base 36 to keep the suffix short.
        return prefix + " " + Long.toString(System.nanoTime(), 36);
    }
}
