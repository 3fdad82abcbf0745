/*
 * Dialog close listener that, for the codes -1 and 7, removes itself from the view's socket
 * listeners, clears the dismiss listener, hides loading and resets the owner's pending flag.
 */
package app.device.control;

import android.content.DialogInterface;

import app.mesh.core.net.socket.DialogCloseListener;

public class DialogClosePresenter implements DialogCloseListener {

    public final PresetDevicePresenter owner;

    public DialogClosePresenter(PresetDevicePresenter presetDevicePresenter) {
        owner = presetDevicePresenter;
    }

    @Override
    public void onClick(int which) {
        // Any other code is ignored and leaves this listener registered.
        if (which == -1 || which == 7) {
            owner.view.removeSocketListener(this);
            owner.view.setOnDismissListener((DialogInterface.OnDismissListener) null);
            owner.view.hideLoading();
            owner.pending = false;
        }
    }
}
