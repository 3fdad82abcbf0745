/*
 * Reads hotel id, numeric device id and string devId; the two histories arrive separately as
 * Humiture lists.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Humiture;

/**
 * The humiture sensor screen and its two histories.
 */
public interface DeviceHumitureView extends BaseView {
    int getHotelId();

    int getDeviceId();

    String getDevId();

    void showTemperature(List<Humiture> humitures);

    void showHumidity(List<Humiture> humitures);
}
