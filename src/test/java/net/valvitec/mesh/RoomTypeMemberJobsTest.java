/*
 * Drives the room-type and hotel-member screens end to end under Robolectric and checks what they
 * save in CloudStandIn's tables. hotel makes and selects a hotel through the web API and waits for
 * its grants, a step every test here takes before it opens a menu. fromMyTab, row, clickIn,
 * answerTextDialog, confirmDelete and pick are the shared steps for lists, popups and dialogs, and
 * InfraredJobsTest also calls several of them. addPageOne and addPreset walk the two-page add
 * screen, familyRoomType builds a four-preset room type on it, and openFirstRoomType opens that
 * type's detail screen for the edit and linking tests.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.device.control.GrantLoader;
import app.http.RetrofitClient;
import app.mesh.core.grant.GrantStorage;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.ui.activity.HotelMemberActivity;
import net.valvitec.mesh.ui.activity.MemberEditActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.RoomAddActivity;
import net.valvitec.mesh.ui.activity.RoomTypeAddActivity;
import net.valvitec.mesh.ui.activity.RoomTypeDetailActivity;
import net.valvitec.mesh.ui.activity.RoomTypeDeviceLinkActivity;
import net.valvitec.mesh.ui.activity.RoomTypeEditBaseActivity;
import net.valvitec.mesh.ui.activity.LoginActivity;
import net.valvitec.mesh.ui.activity.RoomTypeEditPresetActivity;
import net.valvitec.mesh.ui.activity.SceneEditActivity;
import net.valvitec.mesh.ui.activity.RoomTypeManageActivity;
import net.valvitec.mesh.ui.fragment.RoomTypeAddPresetFragment;
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/** J45 room types and J46 hotel members, through the screens as the app joins them. */
public class RoomTypeMemberJobsTest extends AppTest {

    /**
     * A new hotel of the signed-in user, chosen as the current one with its grants loaded: J10's add screen
     * makes it, the main screen's hotel choice stores it and loads its grants (GrantLoader).
     */
    static Hotel hotel(String name) {
        HotelEditRequest request = new HotelEditRequest();
        request.setName(name);
        request.setAddress("stand-in street 1");
        HotelApi api = RetrofitClient.getRetrofit().create(HotelApi.class);
        // The reply to add is not read. The hotel is found again in the list by its name, so
        // callers pass a unique name, with nanoTime appended.
        api.add(request).blockingFirst();
        // The get() throws if no listed hotel has this exact name.
        Hotel hotel = api.list().blockingFirst().getHotels().stream().filter(h -> name.equals(h.getName())).findFirst().get();
        UserTokenPrefs.setHotelId(hotel.getId());
        UserTokenPrefs.setHotelName(hotel.getName());
        // Setting the room id to -1 replaces whatever room an earlier step stored; irRoom stores a
        // real one afterwards.
        UserTokenPrefs.setRoomId(-1);
        // GrantLoader is built with null and asked for this hotel's grants. The wait on f3_1 shows
        // they have reached GrantStorage before the menus are used.
        new GrantLoader(null).requestGrants(hotel.getId());
        waitUntil(() -> GrantStorage.hasGrant(hotel.getId(), "f3_1"));
        return hotel;
    }

    /** Opens a row of the main screen's "My" tab. */
    static Activity fromMyTab(int row) {
        // Each call launches a fresh MenuActivity, switches to the My tab and taps the given row;
        // next returns the screen that tap started.
        MenuActivity menu = launch(MenuActivity.class);
        click(menu, R.id.mi_menu_my);
        click(menu, row);
        return next(menu);
    }

    static View row(Activity activity, int list, int position) {
        // Looks the list up by view id on the screen and hands it to the RecyclerView overload.
        return row((RecyclerView) activity.findViewById(list), position);
    }

    static View row(RecyclerView rv, int position) {
        // The adapter fills asynchronously, so the method first waits until it holds more than
        // position items.
        waitUntil(() -> rv.getAdapter().getItemCount() > position);
        // Measuring and laying the list out at 1080 by 4000 pixels creates the view holders.
        // findViewHolderForAdapterPosition only finds rows that were laid out, so a row beyond
        // that height comes back null and itemView fails.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickIn(View parent, int id) {
        // performClick returns true only if a click listener ran, so a view with no listener fails
        // the assertion. Idling the looper afterwards lets posted work, such as showing a popup or
        // starting a screen, finish before the next step.
        assertTrue(parent.findViewById(id).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text dialog on screen and confirms it. */
    static void answerTextDialog(String text) {
        // Acts on the most recently shown dialog, so it is called straight after the step that
        // opened the text-input dialog. If another dialog were newer, its view lookups would find
        // nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.met_dialog_text_input_content)).setText(text);
        assertTrue(dialog.findViewById(R.id.tv_dialog_text_input_sure).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmDelete() {
        // Like answerTextDialog, this relies on the delete dialog being the latest one shown.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_delete).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject row(String table, String key, Object value) {
        // Compares each row's field as a string with the value's string form, so a number and its
        // text match alike (5 and "5"). Rows without the key are skipped. It returns null when
        // nothing matches, which tests use to show that a row is gone or was never made.
        return CloudStandIn.table(table).stream().filter(r -> r.has(key) && String.valueOf(value).equals(r.get(key).getAsString()))
                .findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- J45 room types

    /** Page 1 of the add screen: the name through its dialog, the default layouts, "next". */
    static RoomTypeAddActivity addPageOne(String name) {
        RoomTypeManageActivity types = (RoomTypeManageActivity) fromMyTab(R.id.ll_fragment_menu_my_room_type_manage);
        click(types, R.id.ll_room_type_manage_add);
        RoomTypeAddActivity add = (RoomTypeAddActivity) next(types);
        // Next is refused without a name, so the name is set through its dialog first. On return
        // the pager has moved to the preset page.
        click(add, R.id.tv_fragment_room_type_add_base_room_type_name);
        answerTextDialog(name);
        click(add, R.id.btn_fragment_room_type_add_base_next);
        return add;
    }

    /** Page 2: a preset from the catalogue popup ("+" on its row), named and placed in the first layout. */
    static void addPreset(RoomTypeAddActivity add, int catalogueRow, String name) {
        RoomTypeAddPresetFragment page = add.presetFragment;
        // The + on a catalogue row adds that model as a new preset row. Cancel only closes the
        // popup, so the added row stays.
        click(add, R.id.ll_fragment_room_type_add_preset_add);
        clickIn(row(page.devicePresetPopup.rvAddedPresetDevices, catalogueRow), R.id.iv_room_type_preset_device_added_item_add);
        clickIn(page.devicePresetPopup.getContentView(), R.id.tv_pop_room_type_device_preset_cancel);
        // The new preset is always the last row, so it is the one opened for naming. With one
        // earlier preset, last is 1.
        int last = page.presetDeviceAdapter.getItemCount() - 1;
        // Tapping a preset row opens the layout popup; its name field and sure button name the
        // preset and place it.
        row(page.rvPresetDevices, last).performClick();
        page.roomLayoutPopup.etDeviceName.setText(name);
        clickIn(page.roomLayoutPopup.getContentView(), R.id.tv_pop_room_type_room_layout_sure);
    }

    /** J45 on a screen made again (the phone turned): save reads the pages the pager brought back. */
    @Test
    public void roomTypeIsAddedAfterTheAddScreenIsMadeAgain() {
        signedIn();
        Hotel hotel = hotel("Turned " + System.nanoTime());
        RoomTypeManageActivity types = (RoomTypeManageActivity) fromMyTab(R.id.ll_fragment_menu_my_room_type_manage);
        click(types, R.id.ll_room_type_manage_add);
        // The add screen is built from the started intent by hand instead of through next, so
        // setup can be followed by recreate, which rebuilds the screen as a configuration change
        // does. Adding it to launched keeps it with the test's other controllers.
        ActivityController<RoomTypeAddActivity> controller =
                Robolectric.buildActivity(RoomTypeAddActivity.class, Shadows.shadowOf(types).getNextStartedActivity());
        launched.add(controller);
        // Every later step acts on the instance that get() returns after recreate, not on the one
        // first set up.
        RoomTypeAddActivity add = controller.setup().recreate().get();
        click(add, R.id.tv_fragment_room_type_add_base_room_type_name);
        answerTextDialog("Turned suite");
        click(add, R.id.btn_fragment_room_type_add_base_next);
        addPreset(add, 0, "Gateway");
        click(add, R.id.tv_fragment_room_type_add_preset_save);
        waitUntil(add::isFinishing);
        // The room type is found by hotel id; it is the only one this new hotel has.
        assertEquals("Turned suite", CloudStandIn.table("roomtypes").stream()
                .filter(t -> t.get("hotel_id").getAsInt() == hotel.getId()).findFirst().get().get("name").getAsString());
    }

    @Test
    public void roomTypeIsAddedInTwoPagesAndListed() {
        signedIn();
        Hotel hotel = hotel("Room types " + System.nanoTime());
        RoomTypeAddActivity add = addPageOne("Suite");
        // Page index 1 shows that the name was accepted and the pager moved on.
        assertEquals(1, add.vpPresets.getCurrentItem());
        addPreset(add, 0, "Gateway");
        addPreset(add, 1, "Door switch");
        click(add, R.id.tv_fragment_room_type_add_preset_save);
        waitUntil(add::isFinishing);
        JsonObject type = CloudStandIn.table("roomtypes").stream().filter(t -> t.get("hotel_id").getAsInt() == hotel.getId()).findFirst().get();
        assertEquals("Suite", type.get("name").getAsString());
        // Three layouts are saved although none was touched, so they are the add screen's
        // defaults.
        assertEquals(3, type.getAsJsonArray("layouts").size());
        // Presets keep the order in which they were added; index 1 is the second one, Door switch.
        assertEquals("Door switch", type.getAsJsonArray("equipments").get(1).getAsJsonObject().get("name").getAsString());

        RoomTypeManageActivity types = (RoomTypeManageActivity) fromMyTab(R.id.ll_fragment_menu_my_room_type_manage);
        View item = row(types, R.id.rv_room_type_manage_types, 0);
        assertEquals("Suite", ((TextView) item.findViewById(R.id.tv_room_type_item_name)).getText().toString());

        // a room being added picks it from the same list
        Intent intent = new Intent().putExtra("hotel_id", hotel.getId());
        RoomAddActivity room = launch(RoomAddActivity.class, intent);
        click(room, R.id.tv_room_add_room_type_manage);
        // peekNextStartedActivity keeps the intent that receiveResult needs, while next still
        // consumes the started picker screen.
        Intent pickIntent = Shadows.shadowOf(room).peekNextStartedActivity();
        RoomTypeManageActivity pick = (RoomTypeManageActivity) next(room);
        // Tapping a row in picker mode finishes the list with a result instead of opening the
        // detail.
        clickIn(row(pick, R.id.rv_room_type_manage_types, 0), R.id.fl_room_type_item_content);
        assertTrue(pick.isFinishing());
        // The picker's result code and intent are handed to the room screen, which then shows the
        // type's name and keeps its id.
        Shadows.shadowOf(room).receiveResult(pickIntent, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        assertEquals("Suite", room.tvRoomTypeChoose.getText().toString());
        assertEquals(type.get("id").getAsInt(), room.roomTypeId);
    }

    /** A room type made on the add screens: a gateway, a three-key switch, a ceiling light and a sensor. */
    static JsonObject familyRoomType(Hotel hotel) {
        // Catalogue rows 0, 1, 2 and 5 give the four presets, and openFirstRoomType waits for a
        // count of 4 to match them.
        RoomTypeAddActivity add = addPageOne("Family");
        addPreset(add, 0, "Gateway");
        addPreset(add, 1, "Wall switch");
        addPreset(add, 2, "Ceiling light");
        addPreset(add, 5, "Sensor");
        click(add, R.id.tv_fragment_room_type_add_preset_save);
        waitUntil(add::isFinishing);
        // The room type is found by hotel id, so each hotel is given this room type only once.
        return CloudStandIn.table("roomtypes").stream().filter(t -> t.get("hotel_id").getAsInt() == hotel.getId()).findFirst().get();
    }

    static RoomTypeDetailActivity openFirstRoomType() {
        RoomTypeManageActivity types = (RoomTypeManageActivity) fromMyTab(R.id.ll_fragment_menu_my_room_type_manage);
        clickIn(row(types, R.id.rv_room_type_manage_types, 0), R.id.fl_room_type_item_content);
        RoomTypeDetailActivity detail = (RoomTypeDetailActivity) next(types);
        // The preset count ending in :4 means the detail has loaded the four presets from
        // familyRoomType, so callers must have made that room type first.
        waitUntil(() -> detail.tvPresetDeviceNum.getText().toString().endsWith(":4"));
        return detail;
    }

    static JsonObject equipment(JsonObject roomType, String name) {
        // Scans the room type's equipments array in order and returns the first entry with exactly
        // this name, or null when none has it; callers use the null to test whether an entry
        // exists.
        for (com.google.gson.JsonElement e : roomType.getAsJsonArray("equipments")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void roomTypeDetailEditsBaseAndPresetsOpensSceneAddAndIsDeleted() {
        signedIn();
        Hotel hotel = hotel("Room types " + System.nanoTime());
        JsonObject type = familyRoomType(hotel);
        RoomTypeDetailActivity detail = openFirstRoomType();
        assertEquals("Family", detail.tvRoomTypeName.getText().toString());

        click(detail, R.id.ll_fragment_room_type_detail_base_name);
        RoomTypeEditBaseActivity base = (RoomTypeEditBaseActivity) next(detail);
        // Tapping all three default layouts clears them, and saving with none chosen is refused
        // with the room_layout_choose toast.
        for (int k = 0; k < 3; k++) {
            row(base, R.id.rv_room_type_edit_base_room_layouts, k).performClick();
        }
        click(base, R.id.btn_room_type_edit_base_save);
        assertEquals(app.getString(R.string.room_layout_choose), lastToast());
        // Choosing row 0 again leaves exactly one layout, which the check on the layouts size
        // below confirms.
        row(base, R.id.rv_room_type_edit_base_room_layouts, 0).performClick();
        click(base, R.id.tv_room_type_edit_base_room_type_name);
        answerTextDialog("Family plus");
        click(base, R.id.btn_room_type_edit_base_save);
        waitUntil(base::isFinishing);
        // type is the room type row fetched before the edit, and reading it again shows the saved
        // name.
        assertEquals("Family plus", type.get("name").getAsString());
        assertEquals(1, type.getAsJsonArray("layouts").size());

        click(detail, R.id.ll_fragment_room_type_detail_base_device_presets);
        RoomTypeEditPresetActivity presets = (RoomTypeEditPresetActivity) next(detail);
        // Row 2 of the preset list is renamed through the layout popup, and the new name then
        // appears among the room type's equipments.
        row(presets, R.id.rv_room_type_edit_preset_devices, 2).performClick();
        presets.layoutPopup.etDeviceName.setText("Reading light");
        clickIn(presets.layoutPopup.getContentView(), R.id.tv_pop_room_type_room_layout_sure);
        click(presets, R.id.tv_room_type_edit_preset_save);
        waitUntil(presets::isFinishing);
        assertTrue(equipment(type, "Reading light") != null);

        click(detail, R.id.iv_menu);
        // The scene-add entry starts SceneEditActivity with this room type's id. The intent is
        // taken with getNextStartedActivity and only checked; the screen is not opened.
        clickIn(detail.menuPopup.getContentView(), R.id.ll_pop_room_type_detail_menu_scene_add);
        Intent sceneAdd = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(SceneEditActivity.class.getName(), sceneAdd.getComponent().getClassName());
        assertEquals(type.get("id").getAsInt(), sceneAdd.getIntExtra("room_type_id", -1));

        RoomTypeManageActivity types = (RoomTypeManageActivity) fromMyTab(R.id.ll_fragment_menu_my_room_type_manage);
        // Deleting the only room type removes its row, leaves the list empty and shows vStep.
        clickIn(row(types, R.id.rv_room_type_manage_types, 0), R.id.tv_room_type_item_delete);
        confirmDelete();
        waitUntil(() -> !CloudStandIn.table("roomtypes").contains(type) && types.vStep.getVisibility() == View.VISIBLE);
        assertEquals(0, types.adapter.getItemCount());

        // a refused catalogue shows its message, and an expired login goes back to login
        UserTokenPrefs.setToken("expired");
        click(detail, R.id.ll_fragment_room_type_detail_base_device_presets);
        Activity refused = next(detail);
        waitUntil(() -> Shadows.shadowOf(refused).peekNextStartedActivity() != null);
        assertEquals("登录已过期，请重新登录", lastToast());
        assertTrue(next(refused) instanceof LoginActivity);
    }

    /** Turns the first column of the picker on screen to the row and confirms it. */
    static void pick(int index) {
        // The latest dialog must be an AlertDialog that holds a NumberPicker.
        // NumberPicker.setValue does not notify the picker's change listener, so the positive
        // button is what applies the chosen row.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        firstPicker(dialog.getWindow().getDecorView()).setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static NumberPicker firstPicker(View view) {
        // A depth-first search in child order. It returns the view itself if it is a NumberPicker,
        // otherwise the first picker among its descendants, or null when the tree has none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // For a view that is not a ViewGroup, the loop condition is false at once, so leaves are
        // never cast.
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(k));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mainDevicesAreLinkedToPresetsAndToTheBridge() {
        signedIn();
        Hotel hotel = hotel("Room types " + System.nanoTime());
        JsonObject type = familyRoomType(hotel);
        RoomTypeDetailActivity detail = openFirstRoomType();
        // Page 1 of the detail pager holds the main device list; passing false switches pages
        // without animation, so the list is there at once.
        detail.vpDetail.setCurrentItem(1, false);
        RecyclerView mainDevices = detail.deviceFragment.rvMainDevice;

        // the switch's first key: no bound light, the ceiling light linked
        row(mainDevices, 1).performClick();
        RoomTypeDeviceLinkActivity link = (RoomTypeDeviceLinkActivity) next(detail);
        // The first pin row's index cell opens a number picker, and row 0 is confirmed in it. Its
        // link cell then opens a popup, and the popup's first entry is chosen. The saved pin's
        // link_equipment_id shows that entry is the ceiling light.
        clickIn(row(link, R.id.rv_room_type_device_link_pin, 0), R.id.cl_room_type_device_link_pin_item_index);
        waitUntil(link.pinPicker::isShowing);
        pick(0);
        clickIn(row(link, R.id.rv_room_type_device_link_pin, 0), R.id.cl_room_type_device_link_pin_item_link);
        waitUntil(link.choosePopup::isShowing);
        row(link.choosePopup.rvLink, 0).performClick();
        clickIn(link.choosePopup.getContentView(), R.id.tv_pop_room_type_device_link_choose_sure);
        click(link, R.id.tv_room_type_device_link_save);
        waitUntil(link::isFinishing);
        JsonObject pin = equipment(type, "Wall switch").getAsJsonArray("templetes").get(0).getAsJsonObject();
        assertEquals(equipment(type, "Ceiling light").get("id").getAsString(), pin.get("link_equipment_id").getAsString());

        // the sensor points to the gateway
        row(mainDevices, 2).performClick();
        link = (RoomTypeDeviceLinkActivity) next(detail);
        RoomTypeDeviceLinkActivity sensor = link;
        // The test waits until bridgeDevices holds two entries so the picker has both rows before
        // row 1 is chosen. The tvBridge text confirms that row 1 is the Gateway.
        waitUntil(() -> sensor.bridgeDevices.size() == 2);
        click(sensor, R.id.fl_room_type_device_link_bridge);
        pick(1);
        assertEquals("Gateway", sensor.tvBridge.getText().toString());
        click(sensor, R.id.tv_room_type_device_link_save);
        waitUntil(sensor::isFinishing);
        // The sensor's parent_equipments_id now equals the gateway preset's id.
        assertEquals(equipment(type, "Gateway").get("id").getAsInt(), equipment(type, "Sensor").get("parent_equipments_id").getAsInt());
    }

    @Test
    public void roomTypeAddRefusesMissingNameUnnamedRowAndDuplicateName() {
        signedIn();
        Hotel hotel = hotel("Room types " + System.nanoTime());
        RoomTypeManageActivity types = (RoomTypeManageActivity) fromMyTab(R.id.ll_fragment_menu_my_room_type_manage);
        click(types, R.id.ll_room_type_manage_add);
        RoomTypeAddActivity add = (RoomTypeAddActivity) next(types);
        // Next without a name is refused, and the pager stays on page 0.
        click(add, R.id.btn_fragment_room_type_add_base_next);
        assertEquals(app.getString(R.string.room_type_please_input), lastToast());
        assertEquals(0, add.vpPresets.getCurrentItem());

        add = addPageOne("Twin");
        addPreset(add, 1, "Desk switch");
        RoomTypeAddPresetFragment page = add.presetFragment;
        // A second catalogue row is added but not named. Save checks each row and refuses, and its
        // toast names the second row.
        click(add, R.id.ll_fragment_room_type_add_preset_add);
        clickIn(row(page.devicePresetPopup.rvAddedPresetDevices, 0), R.id.iv_room_type_preset_device_added_item_add);
        clickIn(page.devicePresetPopup.getContentView(), R.id.tv_pop_room_type_device_preset_cancel);
        click(add, R.id.tv_fragment_room_type_add_preset_save);
        assertEquals("第 2 行输入预置设备名称", lastToast());
        // the new row's model name is the first row's: naming the first row after it clashes
        row(page.rvPresetDevices, 0).performClick();
        // Row 1's name hint is used as row 0's new name. The check against the other rows refuses
        // it, so row 0 keeps Desk switch.
        page.roomLayoutPopup.etDeviceName.setText(page.presetDeviceAdapter.getItem(1).getNameHint());
        clickIn(page.roomLayoutPopup.getContentView(), R.id.tv_pop_room_type_room_layout_sure);
        assertEquals("与第 2 行名字重复", lastToast());
        assertEquals("Desk switch", page.presetDeviceAdapter.getItem(0).getName());
        // Neither refused save created a room type for this hotel.
        assertTrue(CloudStandIn.table("roomtypes").stream().noneMatch(t -> t.get("hotel_id").getAsInt() == hotel.getId()));
    }

    // ---------------------------------------------------------------- J46 members

    @Test
    public void memberIsAddedEditedAndDeleted() {
        signedIn();
        Hotel hotel = hotel("Members " + System.nanoTime());
        HotelMemberActivity members = (HotelMemberActivity) fromMyTab(R.id.ll_fragment_menu_my_member_manage);

        click(members, R.id.ll_hotel_member_add);
        MemberEditActivity add = (MemberEditActivity) next(members);
        // The role list loads asynchronously, and the role picker is opened only after it has
        // entries.
        waitUntil(() -> !add.roles.isEmpty());
        type(add, R.id.et_member_edit_account, "13900001111");
        type(add, R.id.et_member_edit_pwd, "member123");
        type(add, R.id.et_member_edit_nick_name, "Night desk");
        click(add, R.id.tv_member_edit_role);
        // The first role shown in the picker is checked, then confirmed without turning the
        // picker, so the member is saved with that first role, roles_id 1.
        assertEquals("管理员", firstPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getDisplayedValues()[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(add, R.id.btn_member_edit_sure);
        waitUntil(add::isFinishing);
        // The new member is found by nickname; the hotel_id check shows it was made under the
        // current hotel.
        JsonObject member = row("members", "nickname", "Night desk");
        assertEquals(hotel.getId(), member.get("hotel_id").getAsInt());
        assertEquals(1, member.get("roles_id").getAsInt());

        // The member list is opened again from the My tab, and its row 0 is the new member.
        members = (HotelMemberActivity) fromMyTab(R.id.ll_fragment_menu_my_member_manage);
        View item = row(members, R.id.rv_hotel_member_members, 0);
        assertEquals("Night desk", ((TextView) item.findViewById(R.id.tv_hotel_member_item_name)).getText().toString());
        clickIn(item, R.id.tv_hotel_member_item_edit);
        MemberEditActivity edit = (MemberEditActivity) next(members);
        type(edit, R.id.et_member_edit_nick_name, "Day desk");
        click(edit, R.id.btn_member_edit_sure);
        waitUntil(edit::isFinishing);
        // The member row fetched before the edit now holds the new nickname.
        assertEquals("Day desk", member.get("nickname").getAsString());

        clickIn(row(members, R.id.rv_hotel_member_members, 0), R.id.tv_hotel_member_item_delete);
        confirmDelete();
        // members was reassigned above, so the lambda below needs this effectively final copy.
        HotelMemberActivity list = members;
        waitUntil(() -> row("members", "nickname", "Day desk") == null && list.memberAdapter.getItemCount() == 0);
    }

    @Test
    public void memberWithoutRoleIsRefusedAndNothingSent() {
        signedIn();
        hotel("Members " + System.nanoTime());
        HotelMemberActivity members = (HotelMemberActivity) fromMyTab(R.id.ll_fragment_menu_my_member_manage);
        click(members, R.id.ll_hotel_member_add);
        MemberEditActivity add = (MemberEditActivity) next(members);
        type(add, R.id.et_member_edit_account, "13900002222");
        type(add, R.id.et_member_edit_pwd, "member123");
        // Saving with no role chosen is refused with a toast, and no users row exists for the
        // typed account.
        click(add, R.id.btn_member_edit_sure);
        assertEquals("请选择角色", lastToast());
        assertNull(row("users", "username", "13900002222"));
    }
}
