/*
 * Supplies hotel, device and parent ids, a may-point-to-bridge flag and chosen pins; finishPage is
 * the completion call.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.IotDevicePin;

/**
 * The device link being saved (ScenePresenter).
 */
public interface RoomTypeDeviceLinkDataView extends BaseView {
    int getHotelId();

    int getEquipmentsId();

    int getParentEquipmentsId();

    boolean canPointToBridge();

    List<IotDevicePin> getPins();

    void finishPage();
}
