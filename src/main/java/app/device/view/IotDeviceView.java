/*
 * Reads hotel and room ids; devices return as an ArrayList of IotDevice.
 */
package app.device.view;

import java.util.ArrayList;

import net.valvitec.mesh.entity.IotDevice;

/**
 * A room's IoT devices (IotDevicePresenter).
 */
public interface IotDeviceView extends BaseView {
    int getHotelId();

    int getRoomId();

    void showDevices(ArrayList<IotDevice> devices);
}
