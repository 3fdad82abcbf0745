/*
 * getDevice hands the presenter the shown device; showDevice takes its replacement.
 */
package app.device.view;

import net.valvitec.mesh.entity.Device;

/**
 * A device screen DeviceEventPresenter keeps up to date from the socket events.
 */
public interface DeviceEventView extends BaseView {
    Device getDevice();

    void showDevice(Device device);
}
