/*
 * Output only: five list callbacks deliver bridge devices, preset devices, pins, link candidates
 * and linkable devices, each filled by its own call, so one list can change without redrawing the
 * others.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.PresetDevice;

/**
 * The device link choices RoomDeviceListPresenter collects.
 */
public interface RoomTypeDeviceLinkView extends BaseView {
    void showBridgeDevices(List<PresetDevice> devices);

    void showPresetDevices(List<PresetDevice> devices);

    void showPins(List<IotDevicePin> pins);

    void showLinkCandidates(List<PresetDevice> devices);

    void showLinkableDevices(List<PresetDevice> devices);
}
