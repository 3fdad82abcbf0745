/*
 * Drives four of the app's dialogs and popup windows inside a Robolectric activity and checks what
 * each button does: which listener callback fires, whether the window closes and which toast
 * appears. Each test records callbacks into the shared calls list and compares their order at the
 * end. Clicks go through click, which drains the main looper so that dismissals and toasts are
 * finished before the asserts run.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.dialog.DownApkDialog;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.popupwindow.RoomTypeDetailMenuPopupWindow;
import net.valvitec.mesh.popupwindow.RoomTypeRoomLayoutPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own started activity
     * and an empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private void click(android.view.View view) {
        view.performClick();
        // Idling the main looper runs work the click posted, such as a dismissal, before the
        // caller asserts isShowing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteDialogClosesThenConfirmsOrCancels() {
        DeleteDialog dialog = new DeleteDialog(activity, R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                calls.add("confirm");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        dialog.show();
        click(dialog.findViewById(R.id.tv_dialog_delete_delete));
        assertFalse(dialog.isShowing());
        // The delete click closed the dialog, so it is shown again before the cancel button can be
        // found and clicked.
        dialog.show();
        click(dialog.findViewById(R.id.tv_dialog_delete_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }

    @Test
    public void roomTypeDetailMenuOpensTheSceneEditor() {
        RoomTypeDetailMenuPopupWindow popup = new RoomTypeDetailMenuPopupWindow(activity, () -> calls.add("scene"));
        popup.showPopupWindow();
        click(popup.findViewById(R.id.ll_pop_room_type_detail_menu_scene_add));
        assertEquals(Arrays.asList("scene"), calls);
        assertFalse(popup.isShowing());
    }

    @Test
    public void roomLayoutPopupNeedsANameAndReportsTheFirstLayout() {
        RoomLayout bed = new RoomLayout();
        bed.setId(3);
        bed.setName("Bed");
        RoomLayout bath = new RoomLayout();
        bath.setId(5);
        bath.setName("Bath");
        RoomTypeRoomLayoutPopupWindow popup = new RoomTypeRoomLayoutPopupWindow(activity,
                (name, id, label) -> calls.add(name + id + label), Arrays.asList(bed, bath));
        popup.showPopupWindow();
        // With no device name set, sure is expected to toast and leave the popup open without
        // reaching the listener.
        popup.sure();
        assertEquals(activity.getString(R.string.device_name_please_input), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        popup.setDeviceName("Lamp", null);
        popup.sure();
        // The listener gets name, id and label joined: "Lamp" plus the first layout's id 3 and
        // name "Bed" give "Lamp3Bed", so the second layout is never reported.
        assertEquals(Arrays.asList("Lamp3Bed"), calls);
        assertFalse(popup.isShowing());
    }

    @Test
    public void apkDialogClosesWithAToastWhenTheDownloadFails() {
        // Routing the IO scheduler to trampoline makes the download run on the calling thread, so
        // idling the main looper once is enough to deliver its failure.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            DownApkDialog dialog = new DownApkDialog(activity);
            dialog.downloadUrl = "";
            dialog.filePath = activity.getFilesDir() + "/mesh.apk";
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        } finally {
            // Reset in finally so that a failed assertion cannot leave the trampoline handler in
            // place for later tests.
            RxJavaPlugins.reset();
        }
    }
}
