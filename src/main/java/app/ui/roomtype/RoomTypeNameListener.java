/*
 * Puts the name typed in the dialog into the fragment's room type name field; an empty entry or a
 * cancel leaves the current text as it was.
 */
package app.ui.roomtype;

import android.text.TextUtils;

import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.ui.fragment.RoomTypeAddBaseFragment;

public class RoomTypeNameListener implements TextInputDialog.TextInputCallback {

    public final RoomTypeAddBaseFragment fragment;

    public RoomTypeNameListener(RoomTypeAddBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String s) {
        // TextUtils.isEmpty treats null and a zero-length string alike, so neither clears the
        // field.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        fragment.tvRoomTypeName.setText(s);
    }

    @Override
    public void onCancel() {

    }
}
