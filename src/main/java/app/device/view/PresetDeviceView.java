/*
 * Reads the hotel id and receives the preset devices as one list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.PresetDevice;

/**
 * A list of preset devices (PresetDeviceLoader, RoomTypePresetHolder).
 */
public interface PresetDeviceView extends BaseView {
    int getHotelId();

    void showPresetDevices(List<PresetDevice> devices);
}
