package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;

import org.junit.Test;
import org.robolectric.Shadows;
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
        api.add(request).blockingFirst();
        Hotel hotel = api.list().blockingFirst().getHotels().stream().filter(h -> name.equals(h.getName())).findFirst().get();
        UserTokenPrefs.setHotelId(hotel.getId());
        UserTokenPrefs.setHotelName(hotel.getName());
        UserTokenPrefs.setRoomId(-1);
        new GrantLoader(null).requestGrants(hotel.getId());
        waitUntil(() -> GrantStorage.hasGrant(hotel.getId(), "f3_1"));
        return hotel;
    }

    /** Opens a row of the main screen's "My" tab. */
    static Activity fromMyTab(int row) {
        MenuActivity menu = launch(MenuActivity.class);
        click(menu, R.id.mi_menu_my);
        click(menu, row);
        return next(menu);
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        waitUntil(() -> rv.getAdapter().getItemCount() > position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickIn(View parent, int id) {
        assertTrue(parent.findViewById(id).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text dialog on screen and confirms it. */
    static void answerTextDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.met_dialog_text_input_content)).setText(text);
        assertTrue(dialog.findViewById(R.id.tv_dialog_text_input_sure).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmDelete() {
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_delete).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject row(String table, String key, Object value) {
        return CloudStandIn.table(table).stream().filter(r -> r.has(key) && String.valueOf(value).equals(r.get(key).getAsString()))
                .findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- J46 members

    @Test
    public void memberIsAddedEditedAndDeleted() {
        signedIn();
        Hotel hotel = hotel("Members " + System.nanoTime());
        HotelMemberActivity members = (HotelMemberActivity) fromMyTab(R.id.ll_fragment_menu_my_member_manage);

        click(members, R.id.ll_hotel_member_add);
        MemberEditActivity add = (MemberEditActivity) next(members);
        waitUntil(() -> !add.roles.isEmpty());
        type(add, R.id.et_member_edit_account, "13900001111");
        type(add, R.id.et_member_edit_pwd, "member123");
        type(add, R.id.et_member_edit_nick_name, "Night desk");
        click(add, R.id.tv_member_edit_role);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(add, R.id.btn_member_edit_sure);
        waitUntil(add::isFinishing);
        JsonObject member = row("members", "nickname", "Night desk");
        assertEquals(hotel.getId(), member.get("hotel_id").getAsInt());
        assertEquals(1, member.get("roles_id").getAsInt());

        members = (HotelMemberActivity) fromMyTab(R.id.ll_fragment_menu_my_member_manage);
        View item = row(members, R.id.rv_hotel_member_members, 0);
        assertEquals("Night desk", ((TextView) item.findViewById(R.id.tv_hotel_member_item_name)).getText().toString());
        clickIn(item, R.id.tv_hotel_member_item_edit);
        MemberEditActivity edit = (MemberEditActivity) next(members);
        type(edit, R.id.et_member_edit_nick_name, "Day desk");
        click(edit, R.id.btn_member_edit_sure);
        waitUntil(edit::isFinishing);
        assertEquals("Day desk", member.get("nickname").getAsString());

        clickIn(row(members, R.id.rv_hotel_member_members, 0), R.id.tv_hotel_member_item_delete);
        confirmDelete();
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
        click(add, R.id.btn_member_edit_sure);
        assertEquals("请选择角色", lastToast());
        assertNull(row("users", "username", "13900002222"));
    }
}
