/*
 * Reads hotel and type ids and the keys the screen holds; showKeys sends a list back.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.InfraredKey;

/**
 * An infrared remote being configured (InfraredKeyLoader).
 */
public interface InfraredConfigView extends BaseView {
    int getHotelId();

    int getTypeId();

    List<InfraredKey> getKeys();

    void showKeys(List<InfraredKey> keys);
}
