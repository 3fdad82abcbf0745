/*
 * Shared dialog click listener that does nothing. The private constructor keeps INSTANCE the only
 * instance, for use wherever a click needs no action.
 */
package app.device.control;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    private NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // intentional no-op
    }
}
