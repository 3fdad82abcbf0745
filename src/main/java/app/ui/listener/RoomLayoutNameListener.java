/*
 * Handles confirmation of a text-input dialog by adding a room layout with the entered name to the
 * activity's room layout adapter. Empty names and names already in the list are rejected.
 */
package app.ui.listener;

import android.text.TextUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.ui.activity.RoomTypeEditBaseActivity;

public class RoomLayoutNameListener implements TextInputDialog.TextInputCallback {
    public final RoomTypeEditBaseActivity activity;

    public RoomLayoutNameListener(RoomTypeEditBaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm(String content) {
        // Null or empty input is ignored without any feedback.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Names are compared exactly and case-sensitively; a match shows a toast and nothing is
        // added.
        for (RoomLayout data : this.activity.roomLayoutAdapter.items) {
            if (content.equals(data.getName())) {
                activity.showToast(R.string.room_layout_name_can_not_same);
                return;
            }
        }
        this.activity.roomLayoutAdapter.addItem(new RoomLayout(true, content));

    }

    @Override
    public void onCancel() {
    }
}
