/*
 * Handles the name typed for a new room layout in a RoomTypeAddBaseFragment. An empty name is
 * ignored, and a name already in the layout adapter shows a message instead. Otherwise a new
 * RoomLayout is added and the fragment is told its selection changed.
 */
package app.ui.roomtype;

import android.text.TextUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.ui.fragment.RoomTypeAddBaseFragment;

public class RoomLayoutNameListener implements TextInputDialog.TextInputCallback {

    public final RoomTypeAddBaseFragment fragment;

    public RoomLayoutNameListener(RoomTypeAddBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // The check is an exact, case-sensitive equals, so "Bedroom" and "bedroom" can both be
        // added.
        for (RoomLayout layout : fragment.layoutAdapter.items) {
            if (s.equals(layout.getName())) {
                fragment.showMessage(R.string.room_layout_name_can_not_same);
                return;
            }
        }
        fragment.layoutAdapter.addItem(new RoomLayout(true, s));
        // The fragment is notified only after the item is in the adapter, so it sees the new
        // layout.
        fragment.notifySelectionChanged();
    }

    @Override
    public void onCancel() {

    }
}
