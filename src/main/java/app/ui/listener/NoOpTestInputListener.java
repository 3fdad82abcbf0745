package app.ui.listener;

import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.ui.activity.TestActivity;

/**
 * The activity is not stored, so this listener keeps no reference to it.
 */
public class NoOpTestInputListener implements TextInputDialog.TextInputCallback {
    /**
     * Constructs a listener that ignores all input.
     */
    public NoOpTestInputListener(final TestActivity activity) {
        // no state retained
    }

    @Override
    public void onConfirm(final String text) {
    }

    @Override
    public void onCancel() {
    }
}
