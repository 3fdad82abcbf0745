/*
 * Reads the device id; keys to highlight come back as an ArrayList.
 */
package app.device.view;

import java.util.ArrayList;

import net.valvitec.mesh.entity.InfraredKey;

/**
 * An infrared device whose keys InfraredKeyPresenter loads.
 */
public interface PowerView extends BaseView {
    int getDeviceId();

    void highlightKeys(ArrayList<InfraredKey> keys);
}
