/*
 * Reads the room id and a boxed optional id that may be null; one RoomLayoutIotDevice comes back.
 */
package app.device.view;

import net.valvitec.mesh.entity.RoomLayoutIotDevice;

/**
 * A room layout's devices (MeshSettingPresenter).
 */
public interface MeshSettingView extends BaseView {
    int getRoomId();

    Integer getOptionalId();

    void showDevices(RoomLayoutIotDevice device);
}
