/*
 * Copies confirmed dialog text into the activity's room type name view and leaves it unchanged
 * when the text is empty; cancelling does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.ui.activity.RoomTypeEditBaseActivity;

public class RoomTypeNameListener implements TextInputDialog.TextInputCallback {
    public final RoomTypeEditBaseActivity activity;

    public RoomTypeNameListener(RoomTypeEditBaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm(String content) {
        // Null or empty input keeps the previously shown name.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.activity.tvRoomTypeName.setText(content);

    }

    @Override
    public void onCancel() {

    }
}
