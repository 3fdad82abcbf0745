/*
 * Drives the room's scene tab, the scene edit, detail and message screens, and the main screen's
 * resume-time syncs under Robolectric, then checks what each screen posted to or read from the
 * tables of CloudStandIn. Each test first builds a place, floor, room type, room and one switch
 * key through the app's own Retrofit APIs. It keeps their ids in fields and stores the room in
 * UserTokenPrefs, so the screens opened afterwards load that room. Main screens are opened only
 * through menu(), which keeps every controller so the @After method can take each one down. The
 * static helpers reach into fragments, popups, dialogs and pickers, and let the paused main looper
 * run so layouts and callbacks finish before anything is asserted.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.http.RetrofitClient;
import app.mesh.core.grant.GrantStorage;
import app.prefs.UserTokenPrefs;
import app.util.AppUtils;

import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.SceneDetailActivity;
import net.valvitec.mesh.ui.adapter.RoomSceneKeyAdapter;
import net.valvitec.mesh.ui.fragment.RoomSceneDetailLogFragment;
import net.valvitec.mesh.ui.menufragment.MenuMessageFragment;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;
import net.valvitec.mesh.web.request.roomscene.RoomSceneRunRequest;
import net.valvitec.mesh.ui.activity.SceneActionDeviceActivity;
import net.valvitec.mesh.ui.activity.SceneConditionDeviceActivity;
import net.valvitec.mesh.ui.fragment.SceneEditAutoFragment;
import net.valvitec.mesh.ui.fragment.RoomSceneAutoFragment;
import net.valvitec.mesh.ui.fragment.RoomSceneKeyFragment;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.api.FloorApi;
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.request.device.DeviceReportRequest;
import net.valvitec.mesh.web.request.floor.FloorAddRequest;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;
import net.valvitec.mesh.web.request.room.RoomAddRequest;
import net.valvitec.mesh.web.request.roomscene.SceneRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeAddRequest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/** J47–J52 scenes and messages, and the syncs B1–B4 a resumed main screen runs, through the screens as the app joins them. */
public class SceneMessageJobsTest extends AppTest {

    /**
     * Filled by signedInInRoom from the cloud tables after each post; roomScene, the helpers and
     * the assertions read them, so every test must call signedInInRoom before anything else.
     */
    private int hotelId, roomTypeId, roomId, deviceId;

    /**
     * Every main-screen controller menu() has built, in creation order, kept only so
     * leaveMainScreens can tear each one down after the test.
     */
    private final List<ActivityController<MenuActivity>> mainScreens = new ArrayList<>();

    /** The main screen, as the app opens it after the permissions (J01). */
    private MenuActivity menu() {
        // setup() runs create, start, resume and visible in one call, so the screen's resume-time
        // syncs are already started when menu() returns.
        mainScreens.add(Robolectric.buildActivity(MenuActivity.class).setup());
        // The controller just added is the list's last element, so this returns the activity of
        // this call rather than an earlier screen of the same test.
        return mainScreens.get(mainScreens.size() - 1).get();
    }

    /** Main screens of a test are left, so their syncs (B1–B4) stop before the next test's screen resumes. */
    @After
    public void leaveMainScreens() {
        // Each screen goes through pause, stop and destroy in the order the lifecycle requires;
        // without this, a screen from one test would still be syncing while the next test's screen
        // resumes.
        mainScreens.forEach(screen -> screen.pause().stop().destroy());
    }

    /**
     * Returns the highest id among the rows whose name matches, or -1 when none does. Names such
     * as the floor "1F" are posted by every test, so a table may hold several matches; with ids 3
     * and 7 both named "1F", the result is 7.
     */
    private static int idOf(String table, String name) {
        return CloudStandIn.table(table).stream().filter(r -> name.equals(r.get("name").getAsString()))
                .mapToInt(r -> r.get("id").getAsInt()).max().orElse(-1);
    }

    /**
     * A place with a floor, a room type and a room holding a three-key switch, made through the app's own API
     * classes as the place, floor, room type and room screens (J14, J16, J45, J18) and the device binding (J34/J37)
     * would make them; the room is then stored as picking it on the hotel page (J12) stores it.
     */
    private void signedInInRoom(String name) {
        signedIn();
        HotelEditRequest hotel = new HotelEditRequest();
        hotel.setName(name);
        // blockingFirst waits for the response, so the hotel row exists before idOf looks it up by
        // the name just sent.
        RetrofitClient.getRetrofit().create(HotelApi.class).add(hotel).blockingFirst();
        hotelId = idOf("hotels", name);
        FloorAddRequest floor = new FloorAddRequest();
        floor.setHotelId(hotelId);
        floor.setName("1F");
        // The hotel id travels both as the path string and inside the request body.
        RetrofitClient.getRetrofit().create(FloorApi.class).add("" + hotelId, floor).blockingFirst();
        RoomTypeAddRequest roomType = new RoomTypeAddRequest();
        roomType.setHotelId(hotelId);
        roomType.setName(name + " 房型");
        // One layout and an empty, not null, preset-device list are sent with the room type.
        roomType.setLayouts(Collections.singletonList("卧室"));
        roomType.setPresetDevices(new ArrayList<>());
        RetrofitClient.getRetrofit().create(RoomTypeApi.class).add("" + hotelId, roomType).blockingFirst();
        roomTypeId = idOf("roomtypes", name + " 房型");
        RoomAddRequest room = new RoomAddRequest();
        room.setHotel_id(hotelId);
        // The floor is found by its shared name "1F"; idOf's highest-id rule picks this test's
        // floor over earlier tests' ones.
        room.setFloor_id(idOf("floors", "1F"));
        room.setRtid(roomTypeId);
        room.setName(name + " 101");
        RetrofitClient.getRetrofit().create(RoomApi.class).add("" + hotelId, room).blockingFirst();
        roomId = idOf("rooms", name + " 101");
        DeviceReportRequest report = new DeviceReportRequest();
        report.setHotelId(hotelId);
        report.setRoomId(roomId);
        DeviceReportRequest.DevicesBean panel = new DeviceReportRequest.DevicesBean();
        // The device id is the fixed prefix followed by the room id as six upper-case hex digits,
        // so room 26 gives the suffix 00001A and each room's panel gets a distinct id.
        panel.setDevId("A0B1C2" + String.format("%06X", roomId));
        panel.setName(name + " 开关");
        panel.setIotproductsId(2);
        panel.setFacilitiesId(2);
        DeviceReportRequest.DevicesBean.PinsBean key = new DeviceReportRequest.DevicesBean.PinsBean();
        key.setIotpinsId(21);
        key.setFacilitiesId(2);
        key.setName(name + " 键1");
        // A single pin, so the panel reports one key; the pin's name is what deviceId is later
        // looked up by.
        panel.setPins(Collections.singletonList(key));
        report.setDevices(Collections.singletonList(panel));
        RetrofitClient.getRetrofit().create(DeviceApi.class).report("" + hotelId, report).blockingFirst();
        // deviceId comes from the devices row named after the key, not the panel, so the key's
        // name must stay unique across tests.
        deviceId = idOf("devices", name + " 键1");
        // Storing the hotel and room as the current ones is what makes the scene and message
        // screens opened later load this place and room.
        UserTokenPrefs.setHotelId(hotelId);
        UserTokenPrefs.setHotelName(name);
        UserTokenPrefs.setRoomId(roomId);
        UserTokenPrefs.setRoomName(name + " 101");
    }

    /** A room scene of the given type (1 key, 2 automatic) switching the room's key on, as J48's screens post it. */
    private void roomScene(String name, int type) {
        // Builds the request for the room, with match type 1, fixed colours and icon, and enabled;
        // the caller picks key (1) or automatic (2).
        SceneRequest scene = new SceneRequest();
        scene.setRoomId(roomId);
        scene.setSceneType(type);
        scene.setMatchType(1);
        scene.setName(name);
        scene.setBackground("bg");
        scene.setColor("#FF8A65,#FF5252");
        scene.setIconUrl("mq-icon-scene-child");
        scene.setEnabled(true);
        // Only automatic scenes get a condition, a single timer; key scenes are posted with no
        // conditions set.
        if (type == 2) {
            SceneRequest.Condition timer = new SceneRequest.Condition();
            timer.setType(2);
            timer.setOperator("==");
            timer.setCode("timer");
            timer.setValue("08:00:00;2;1,2,3");
            scene.setConditions(Collections.singletonList(timer));
        }
        // Every scene gets one action switching the key's ON code to "1", which j50 later reads
        // back from the device's status.
        SceneRequest.Action on = new SceneRequest.Action();
        on.setDeviceId(deviceId);
        on.setCode("ON");
        on.setValue("1");
        scene.setActions(Collections.singletonList(on));
        RetrofitClient.getRetrofit().create(RoomSceneApi.class).add("" + hotelId, scene).blockingFirst();
    }

    /**
     * Keeps list order, so comparing the result with List.of checks both which scenes a page shows
     * and their order.
     */
    private static List<String> names(List<Scene> scenes) {
        List<String> names = new ArrayList<>();
        scenes.forEach(s -> names.add(s.getName()));
        return names;
    }

    /** The number the Message tab's badge shows. */
    private static int badge(MenuActivity menu) {
        try {
            // The count sits in a private field of the badge's own class, read by reflection; a
            // missing field turns into an AssertionError, failing the test instead of erroring it.
            Field number = menu.badge.getClass().getDeclaredField("badgeNumber");
            number.setAccessible(true);
            return number.getInt(menu.badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks through the activity's fragments and one level of their child fragments, returning the
     * first instance of the type or null. The null is what the waitUntil conditions test for while
     * a page is still being built; fragments nested two levels down are never found.
     */
    private static <T> T fragment(Activity activity, Class<T> type) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream()))
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Lets the frames of the paused main looper pass (layout, pager and list animations). */
    private static void frames() {
        // Advances the paused main looper's clock by 500 ms and runs every task posted for that
        // span.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** The row's view holder once the list has been laid out. */
    private static RecyclerView.ViewHolder rowOf(RecyclerView list, int position) {
        frames();
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so the frames
        // run first.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Pulls the list down past its refresh distance and lets go, as a finger does. */
    private static void pullDown(SwipeRefreshLayout view) throws ReflectiveOperationException {
        // The gesture is a DOWN at y 10, thirty MOVE events every 20 px from y 30 to 610, and an
        // UP at 610, each event time offset from t by its y and the UP by 700 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        frames();
        // the spinner's animation has run; Robolectric ends it without telling the view, as a device's draw pass does
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = circle.getType().getMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(view));
        // Runs what ending the animation posted, so the refresh listener has fired before the
        // caller waits on the list.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view outside the activity's own layout (a popup's or a dialog's). */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so the assertion fails
        // both for a missing view and for one that ignores taps; idling afterwards runs what the
        // click posted.
        assertTrue("no view to tap", view != null && view.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the columns of the picker on top (a PickerView dialog) to the given rows, confirms, and returns the rows' texts. */
    private static List<String> pick(int... rows) {
        // Works on the most recently shown AlertDialog, so it must be called right after the click
        // that opens the picker.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // Columns are gathered in view-tree order, so rows[0] goes to the leftmost picker; passing
        // more rows than there are columns throws.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, columns);
        List<String> texts = new ArrayList<>();
        for (int k = 0; k < rows.length; k++) {
            // NumberPicker.setValue does not call the value-change listener. The text is read at
            // the same index as the value set, so pick(0, 0, 1) returns the first row of two
            // columns and the second of the third.
            columns.get(k).setValue(rows[k]);
            texts.add(columns.get(k).getDisplayedValues()[rows[k]]);
        }
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        return texts;
    }

    /**
     * Depth-first, children in index order; a matching view is added and its own children are not
     * searched further.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                collect(((ViewGroup) view).getChildAt(k), type, found);
            }
        }
    }

    /** Types the text into the text input dialog on top and confirms it. */
    private static void inputDialog(String text) {
        // Uses the most recently shown dialog, so the click that opens the text input must come
        // just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.met_dialog_text_input_content)).setText(text);
        tap(dialog.findViewById(R.id.tv_dialog_text_input_sure));
    }

    /**
     * First match in table order, or null; the tests use null to check that a scene is not, or no
     * longer, in the cloud.
     */
    private static JsonObject row(String table, String name) {
        return CloudStandIn.table(table).stream().filter(r -> name.equals(r.get("name").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void j47TheSceneTabListsTheRoomsAutomaticAndKeyScenes() {
        // One automatic and one key scene are posted before the screen opens, so its first load
        // already holds both.
        signedInInRoom("J47 场所");
        roomScene("J47 起床", 2);
        roomScene("J47 回家", 1);
        MenuActivity menu = menu();
        click(menu, R.id.mi_menu_scene);
        // Both pages must exist and both lists must be filled before the assertions, since each
        // page loads on its own.
        waitUntil(() -> fragment(menu, RoomSceneAutoFragment.class) != null && fragment(menu, RoomSceneKeyFragment.class) != null
                && fragment(menu, RoomSceneAutoFragment.class).adapter.getItemCount() > 0
                && fragment(menu, RoomSceneKeyFragment.class).adapter.getItemCount() > 0);
        // Type 2 lands only on the automatic page and type 1 only on the key page, each list
        // holding exactly one name.
        assertEquals(List.of("J47 起床"), names(fragment(menu, RoomSceneAutoFragment.class).adapter.items));
        assertEquals(List.of("J47 回家"), names(fragment(menu, RoomSceneKeyFragment.class).adapter.items));
    }

    @Test
    public void j48AnAutomaticSceneMadeOnItsScreensIsPostedForTheRoom() {
        signedInInRoom("J48 场所");
        MenuActivity menu = menu();
        click(menu, R.id.mi_menu_scene);
        // The add button is read only once it is shown, which the wait ensures before its text
        // view is tapped.
        waitUntil(() -> fragment(menu, RoomSceneAutoFragment.class) != null
                && fragment(menu, RoomSceneAutoFragment.class).davAdd.getVisibility() == View.VISIBLE);
        tap(fragment(menu, RoomSceneAutoFragment.class).davAdd.btnText);
        // The screen the add tap started becomes the edit activity; its form fragment is taken
        // once and reused for the popups.
        Activity edit = next(menu);
        SceneEditAutoFragment form = fragment(edit, SceneEditAutoFragment.class);
        click(edit, R.id.tv_scene_edit_scene_name);
        inputDialog("J48 晚安");
        click(edit, R.id.ll_fragment_scene_edit_auto_condition);
        // Row 1 of the match picker; the saved match_type of 2 at the end is what this choice is
        // checked by.
        pick(1);
        // a timing condition as the screen offers it (once, at the next full hour of today)
        click(edit, R.id.ll_fragment_scene_edit_auto_condition_add);
        tap(form.conditionPopup.findViewById(R.id.tv_pop_scene_condition_timing));
        Activity timing = next(edit);
        // The timing screen is saved with its defaults, which the final check on the timer value's
        // date suffix relies on.
        click(timing, R.id.btn_scene_condition_timing_save);
        // The result must be handed back to the edit screen before the next condition is added, or
        // the timer would not be part of the form.
        returnResult(edit, timing);
        // a device condition: the key is on
        click(edit, R.id.ll_fragment_scene_edit_auto_condition_add);
        tap(form.conditionPopup.findViewById(R.id.tv_pop_scene_condition_device));
        SceneConditionDeviceActivity condition = (SceneConditionDeviceActivity) next(edit);
        // The device picker can only be opened once the screen has loaded the room's devices.
        waitUntil(() -> !condition.sceneDevices.isEmpty());
        click(condition, R.id.ll_scene_condition_device_name);
        pick(0);
        waitUntil(() -> !condition.deviceAttrsList.isEmpty());
        click(condition, R.id.ll_scene_condition_device_operation);
        // Row 0 of each of the three columns gives the key's switch, "equals" and on, asserted
        // through the texts pick returns.
        assertEquals(List.of("开关", "等于", "开启"), pick(0, 0, 0));
        click(condition, R.id.btn_scene_condition_device_save);
        returnResult(edit, condition);
        // an action: the key goes off
        click(edit, R.id.ll_fragment_scene_edit_auto_operation_add);
        SceneActionDeviceActivity action = (SceneActionDeviceActivity) next(edit);
        waitUntil(() -> !action.sceneDevices.isEmpty());
        click(action, R.id.ll_scene_action_device_name);
        pick(0);
        waitUntil(() -> !action.deviceAttrsList.isEmpty());
        click(action, R.id.ll_scene_action_device_operation);
        // Row 1 of the third column picks off, which the saved action value "0" confirms.
        assertEquals(List.of("开关", "等于", "关闭"), pick(0, 0, 1));
        click(action, R.id.btn_scene_action_device_save);
        returnResult(edit, action);
        // the icon: the eleventh of the grid
        click(edit, R.id.ll_fragment_scene_edit_auto_icon);
        // Index 10 is the eleventh icon of the grid; its name is checked against the saved
        // iconUrl.
        tap(rowOf(form.iconPopup.rvIcons, 10).itemView);
        tap(form.iconPopup.findViewById(R.id.tv_pop_scene_sure));
        // the background: the first is chosen once the list is in; the user takes the second
        waitUntil(() -> form.background != null);
        click(edit, R.id.ll_fragment_scene_edit_auto_image);
        // Index 1 is the second background, which the saved URL ending in scene-bg-2.png checks.
        tap(rowOf(form.imagePopup.rvImages, 1).itemView);
        tap(form.imagePopup.findViewById(R.id.tv_pop_scene_sure));
        click(edit, R.id.btn_fragment_scene_edit_auto_save);
        // The edit screen finishes only after a successful save, so once it is finishing the scene
        // row can be looked up.
        waitUntil(edit::isFinishing);
        JsonObject scene = row("scenes", "J48 晚安");
        assertEquals(roomId, scene.get("room_id").getAsInt());
        assertEquals(2, scene.get("scene_type").getAsInt());
        assertEquals(2, scene.get("match_type").getAsInt());
        assertEquals("mq-icon-scene-morning", scene.get("iconUrl").getAsString());
        assertTrue(scene.get("background").getAsString().endsWith("scene-bg-2.png"));
        JsonObject timer = scene.getAsJsonArray("conditions").get(0).getAsJsonObject();
        assertEquals("timer", timer.get("code").getAsString());
        // A timer made with the screen's defaults ends with ";1;" and today's date in yyyy-MM-dd
        // form.
        assertTrue(timer.get("value").getAsString().endsWith(";1;" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        JsonObject keyOn = scene.getAsJsonArray("conditions").get(1).getAsJsonObject();
        // Conditions keep their order: the timer first, then the key condition with its device,
        // code, operator and value.
        assertEquals(List.of(deviceId, "ON", "==", "1"), List.of(keyOn.get("device_id").getAsInt(), keyOn.get("code").getAsString(),
                keyOn.get("operator").getAsString(), keyOn.get("value").getAsString()));
        JsonObject keyOff = scene.getAsJsonArray("actions").get(0).getAsJsonObject();
        assertEquals(List.of(deviceId, "ON", "0"), List.of(keyOff.get("device_id").getAsInt(), keyOff.get("code").getAsString(),
                keyOff.get("value").getAsString()));
    }

    @Test
    public void j48SavingRefusesASceneWithoutNameConditionOrActionAndSendsNothing() {
        signedInInRoom("J48b 场所");
        MenuActivity menu = menu();
        // The main menu's popup is opened only once GrantStorage holds grant f9_1 for this hotel.
        waitUntil(() -> GrantStorage.hasGrant(hotelId, "f9_1"));
        click(menu, R.id.iv_menu_menu);
        // Row 3 of the menu popup opens the automatic scene form directly.
        tap(rowOf(menu.menuPopup.rvButtons, 3).itemView);
        Activity edit = next(menu);
        // the form has its background once the list of backgrounds is in
        waitUntil(() -> fragment(edit, SceneEditAutoFragment.class).background != null);
        // The first save is tried on an empty form; checks run name first, then conditions, then
        // actions, each stopping the save with its own toast.
        click(edit, R.id.btn_fragment_scene_edit_auto_save);
        assertEquals(edit.getString(R.string.scene_name_please_input), lastToast());
        click(edit, R.id.tv_scene_edit_scene_name);
        inputDialog("J48b 未完成");
        click(edit, R.id.btn_fragment_scene_edit_auto_save);
        assertEquals("最少有一个条件", lastToast());
        click(edit, R.id.ll_fragment_scene_edit_auto_condition_add);
        tap(fragment(edit, SceneEditAutoFragment.class).conditionPopup.findViewById(R.id.tv_pop_scene_condition_timing));
        Activity timing = next(edit);
        click(timing, R.id.btn_scene_condition_timing_save);
        returnResult(edit, timing);
        click(edit, R.id.btn_fragment_scene_edit_auto_save);
        assertEquals("最少有一个操作", lastToast());
        // None of the refused saves finished the screen or posted the scene.
        assertTrue(!edit.isFinishing() && row("scenes", "J48b 未完成") == null);
    }

    /** The scene list of the room's scene tab, once both pages have loaded it. */
    private MenuActivity sceneTab() {
        // Every caller posts one scene of each type first; with either list left empty the wait
        // below would not end.
        MenuActivity menu = menu();
        click(menu, R.id.mi_menu_scene);
        waitUntil(() -> fragment(menu, RoomSceneKeyFragment.class) != null && fragment(menu, RoomSceneAutoFragment.class) != null
                && fragment(menu, RoomSceneKeyFragment.class).adapter.getItemCount() > 0
                && fragment(menu, RoomSceneAutoFragment.class).adapter.getItemCount() > 0);
        return menu;
    }

    /** Opens the row's menu in the key list (SceneMenuPopupWindow) and taps the entry. */
    private static void rowMenu(RoomSceneKeyFragment keys, int position, int entry) {
        // Row position counts within the key list only, since automatic scenes sit on the other
        // page.
        tap(((RoomSceneKeyAdapter.ViewHolder) rowOf(keys.rvScenes, position)).ivMenu);
        // The entry is looked up in the popup window the row's menu icon has just opened.
        tap(keys.popupWindow.findViewById(entry));
    }

    @Test
    public void j50AKeySceneRunsIsDisabledAndIsDeletedFromItsMenu() {
        signedInInRoom("J50 场所");
        roomScene("J50 起床", 2);
        roomScene("J50 回家", 1);
        MenuActivity menu = sceneTab();
        // The row menu's run, enable and delete entries are used only once grant f9_3 is held for
        // the hotel.
        waitUntil(() -> GrantStorage.hasGrant(hotelId, "f9_3"));
        RoomSceneKeyFragment keys = fragment(menu, RoomSceneKeyFragment.class);
        rowMenu(keys, 0, R.id.tv_pop_scene_menu_run);
        waitUntil(() -> "执行成功".equals(lastToast()));
        // Running the scene applied its single action, so the device's ON status is 1 as roomScene
        // set it.
        assertEquals(1, CloudStandIn.table("devices").stream().filter(d -> d.get("id").getAsInt() == deviceId).findFirst().get()
                .getAsJsonObject("status").get("ON").getAsInt());
        // The enable entry toggles the scene, and an enabled scene becomes disabled both in the
        // list and in the cloud row.
        rowMenu(keys, 0, R.id.tv_pop_scene_menu_enable);
        waitUntil(() -> !keys.adapter.items.get(0).isEnabled());
        assertTrue(!row("scenes", "J50 回家").get("enabled").getAsBoolean());
        rowMenu(keys, 0, R.id.tv_pop_scene_menu_delete);
        // Deleting needs the confirmation dialog's delete button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_delete));
        waitUntil(() -> row("scenes", "J50 回家") == null);
        // With the only key scene gone, the page shows its add button again.
        waitUntil(() -> keys.davAdd.getVisibility() == View.VISIBLE);
    }

    @Test
    public void j50ARoomTypeSceneIsNotDeletedFromTheRoom() {
        signedInInRoom("J50b 场所");
        roomScene("J50b 起床", 2);
        // a key scene of the room's type, as the room type's scene screens (J45a, J48) post it
        SceneRequest scene = new SceneRequest();
        scene.setRtid(roomTypeId);
        scene.setSceneType(1);
        scene.setName("J50b 房型场景");
        scene.setBackground("bg");
        scene.setColor("#FF8A65,#FF5252");
        scene.setIconUrl("mq-icon-scene-child");
        scene.setActions(new ArrayList<>());
        RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).add("" + hotelId, scene).blockingFirst();
        MenuActivity menu = sceneTab();
        waitUntil(() -> GrantStorage.hasGrant(hotelId, "f9_3"));
        RoomSceneKeyFragment keys = fragment(menu, RoomSceneKeyFragment.class);
        rowMenu(keys, 0, R.id.tv_pop_scene_menu_delete);
        // Deleting is refused with a toast before any request, so the scene stays in the rtscenes
        // table and in the list.
        assertEquals("只能删除房间场景", lastToast());
        assertTrue(row("rtscenes", "J50b 房型场景") != null && keys.adapter.getItemCount() == 1);
    }

    @Test
    public void j51ASceneShowsItsContentAndItsRunLog() {
        signedInInRoom("J51 场所");
        roomScene("J51 起床", 2);
        roomScene("J51 回家", 1);
        // Run once before the screens open, so the detail's log has exactly one entry.
        RoomSceneRunRequest run = new RoomSceneRunRequest();
        run.setHotelId(hotelId);
        run.setRoomId(roomId);
        run.setSceneId(row("scenes", "J51 回家").get("id").getAsInt());
        // run once, as the scene's menu does (J50)
        RetrofitClient.getRetrofit().create(RoomSceneApi.class).run("" + hotelId, run).blockingFirst();
        MenuActivity menu = sceneTab();
        tap(rowOf(fragment(menu, RoomSceneKeyFragment.class).rvScenes, 0).itemView);
        SceneDetailActivity detail = (SceneDetailActivity) next(menu);
        // Selects the second tab, the run log, before waiting on the log page's list.
        tap(detail.tlTitle.getTabAt(1).view);
        frames();
        // The content page and the log page load separately; both must hold their single row.
        waitUntil(() -> detail.contentFragment != null && detail.contentFragment.actionAdapter.getItemCount() == 1
                && fragment(detail, RoomSceneDetailLogFragment.class) != null
                && fragment(detail, RoomSceneDetailLogFragment.class).logAdapter.getItemCount() == 1);
        assertEquals("J51 回家", detail.tvName.getText().toString());
        // The action row shows the name of the key the action switches, as posted by
        // signedInInRoom.
        assertEquals("J51 场所 键1", detail.contentFragment.actionAdapter.items.get(0).getName());
        assertTrue(fragment(detail, RoomSceneDetailLogFragment.class).logAdapter.items.get(0).getCreatedAt()
                .startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void j49ASceneEditedFromItsDetailIsSetInTheCloud() {
        signedInInRoom("J49 场所");
        roomScene("J49 起床", 2);
        roomScene("J49 回家", 1);
        MenuActivity menu = sceneTab();
        // Editing from the detail is tried only once grant f9_2 is held for the hotel.
        waitUntil(() -> GrantStorage.hasGrant(hotelId, "f9_2"));
        tap(rowOf(fragment(menu, RoomSceneAutoFragment.class).rvScenes, 0).itemView);
        SceneDetailActivity detail = (SceneDetailActivity) next(menu);
        // The edit button is used only after the content page has its scene, which the edit screen
        // is then opened with.
        waitUntil(() -> detail.contentFragment != null && detail.contentFragment.scene != null);
        click(detail, R.id.iv_edit);
        Activity edit = next(detail);
        click(edit, R.id.tv_scene_edit_scene_name);
        inputDialog("J49 早起");
        click(edit, R.id.btn_fragment_scene_edit_auto_save);
        waitUntil(edit::isFinishing);
        JsonObject scene = row("scenes", "J49 早起");
        // only the name was changed: the scene keeps its own icon colours, which no icon of the grid has
        assertEquals("#FF8A65,#FF5252", scene.get("color").getAsString());
        // The edit kept the scene's type and its single condition and action.
        assertEquals(List.of(2, 1, 1), List.of(scene.get("scene_type").getAsInt(), scene.getAsJsonArray("conditions").size(),
                scene.getAsJsonArray("actions").size()));
        // The old name is gone, so the edit changed the existing row rather than adding a second
        // one.
        assertEquals(null, row("scenes", "J49 起床"));
    }

    @Test
    public void j52MessagesPageInAndReadingAnUnreadOneLowersTheBadge() throws Exception {
        signedInInRoom("J52 场所");
        // Rooms 102 to 109 are added, each followed by a message to the user, so the list has more
        // than one page.
        for (int k = 2; k <= 9; k++) {
            // more rooms, as the room screen (J18) adds them: the cloud tells the user of each
            RoomAddRequest room = new RoomAddRequest();
            room.setHotel_id(hotelId);
            room.setFloor_id(idOf("floors", "1F"));
            room.setRtid(roomTypeId);
            room.setName("J52 场所 10" + k);
            RetrofitClient.getRetrofit().create(RoomApi.class).add("" + hotelId, room).blockingFirst();
        }
        // Unread messages of this user are counted in the cloud before the screen opens; the badge
        // must show exactly this number.
        long unread = CloudStandIn.table("messages").stream()
                .filter(m -> m.get("acuid").getAsInt() == UserTokenPrefs.getUserId() && !m.get("isRead").getAsBoolean()).count();
        MenuActivity menu = menu();
        click(menu, R.id.mi_menu_message);
        MenuMessageFragment messages = fragment(menu, MenuMessageFragment.class);
        // The first page holds ten messages, and the badge must match the cloud's unread count
        // before any is read.
        waitUntil(() -> messages.messageAdapter.getItemCount() == 10 && badge(menu) == unread);
        // The newest message, for room 109, is shown first.
        assertEquals("房间 J52 场所 109 已添加", messages.messageAdapter.items.get(0).getContent());
        tap(rowOf(messages.rvMsgs, 0).itemView);
        // Reading the first message marks it read in the list, lowers the badge by one and marks
        // the cloud row read.
        waitUntil(() -> messages.messageAdapter.items.get(0).isRead() && badge(menu) == unread - 1);
        int read = messages.messageAdapter.items.get(0).getId();
        assertTrue(CloudStandIn.table("messages").stream().filter(m -> m.get("id").getAsInt() == read).findFirst().get().get("isRead").getAsBoolean());
        // a read message is not sent again
        tap(rowOf(messages.rvMsgs, 0).itemView);
        // Real time passes so any request the second tap made could answer; the badge must still
        // show one less than at first.
        Thread.sleep(300);
        frames();
        assertEquals(unread - 1, badge(menu));
        Thread.sleep(500);
        // Scrolling to the tenth row loads the next page, so the list grows past ten.
        messages.rvMsgs.scrollToPosition(9);
        waitUntil(() -> messages.messageAdapter.getItemCount() > 10);
        messages.rvMsgs.scrollToPosition(0);
        frames();
        // Scrolled back to the top so the pull can start a refresh, which must bring the list back
        // to its first ten rows and end the spinner.
        pullDown(messages.srlMsgs);
        waitUntil(() -> messages.messageAdapter.getItemCount() == 10 && !messages.srlMsgs.isRefreshing());
    }

    @Test
    public void b1ToB4AResumedMainScreenFillsTheLocalTablesFromTheCloud() {
        signedInInRoom("B1 场所");
        MenuActivity menu = menu();
        // Both the firmware text and a non-zero badge are waited for, so the syncs have answered
        // before the local tables are counted.
        waitUntil(() -> menu.tvFirmware.getText().toString().equals("下载固件 1/1") && badge(menu) > 0);
        // Fixed counts of rows the syncs wrote into each local table on this single resume.
        assertEquals(1, MeshDBInstance.getRoleOemDao().getCount());
        assertEquals(6, MeshDBInstance.getProductCategoryDao().getCount());
        assertEquals(6, MeshDBInstance.getProductTableDao().getCount());
        assertEquals(8, MeshDBInstance.getProductPinTableDao().getCount());
        // Product 2's icon must be downloaded to the file path AppUtils derives from its URL.
        waitUntil(() -> new File(AppUtils.getCachedFilePath(MeshDBInstance.getProductTableDao().get(2).getIconUrl())).exists());
        assertEquals(230, MeshDBInstance.getRoleOemDao().query(230).getOemId());
        // The syncs also leave the category version and a non-empty role OEM hash in the user's
        // preferences.
        assertEquals(1, UserTokenPrefs.getPrefs().getLong("category_version", -1));
        assertTrue(!UserTokenPrefs.getPrefs().getString("role_oem_hash", "").isEmpty());
        // The firmware downloaded for this hotel is saved under the path AppUtils builds from
        // these arguments and must be 3000 bytes long.
        assertEquals(3000, new File(AppUtils.getFirmwarePath(hotelId, 8266, 3, 0)).length());
    }
}
