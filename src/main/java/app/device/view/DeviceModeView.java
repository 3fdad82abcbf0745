/*
 * Hotel and room ids are read; the mode lights arrive as an ArrayList of Device.
 */
package app.device.view;

import java.util.ArrayList;

import net.valvitec.mesh.entity.Device;

/**
 * The mode light strip of a room (DeviceModePresenter).
 */
public interface DeviceModeView extends BaseView {
    int getHotelId();

    int getRoomId();

    void showModeList(ArrayList<Device> devices);
}
