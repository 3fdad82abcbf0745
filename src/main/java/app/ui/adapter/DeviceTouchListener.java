package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import net.valvitec.mesh.ui.adapter.ModeDeviceAdapter;

/**
 * Touch listener that forwards touch events to {@link ModeDeviceAdapter}
 * without consuming them.
 */
public final class DeviceTouchListener implements View.OnTouchListener {

    /**
     * Shared singleton instance.
     */
    public static final DeviceTouchListener INSTANCE = new DeviceTouchListener();


    /**
     * Private so every view shares INSTANCE. It holds no state.
     */
    private DeviceTouchListener() {
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        ModeDeviceAdapter.handleTouchAlpha(v, event);
        // Not consuming the event lets the view's own click handling still run.
        return false;
    }
}
