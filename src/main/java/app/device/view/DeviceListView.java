/*
 * Reads current devices, mode light devices, ids and a boxed layout id that may be null;
 * setDevices hands over a new ArrayList, refreshDevices takes no argument.
 */
package app.device.view;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.entity.Device;

/**
 * One layout tab of a room's devices (DeviceListPresenter2).
 */
public interface DeviceListView extends BaseView {
    List<Device> getDevices();

    List<Device> getModeLightDevices();

    int getHotelId();

    int getRoomId();

    Integer getRoomLayoutId();

    void setDevices(ArrayList<Device> devices);

    void refreshDevices();
}
