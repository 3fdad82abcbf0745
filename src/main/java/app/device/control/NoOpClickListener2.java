/*
 * A shared dialog click listener that does nothing, for buttons that need a listener but no
 * action. The private constructor keeps instance as the only object.
 */
package app.device.control;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {

    public static final NoOpClickListener2 instance = new NoOpClickListener2();

    private NoOpClickListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
