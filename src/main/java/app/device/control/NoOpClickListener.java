/*
 * A shared dialog click listener whose onClick does nothing, for buttons that need a listener but
 * no action. The private constructor leaves INSTANCE as the only instance.
 */
package app.device.control;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
