/*
 * Reads hotel id, numeric device id and string devId; showLogs and finishRefresh are separate
 * callbacks.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Log;

/**
 * A device's log list (DeviceLogPresenter).
 */
public interface DeviceLogView extends BaseView {
    int getHotelId();

    int getDeviceId();

    String getDevId();

    void showLogs(List<Log> logs);

    void finishRefresh();
}
