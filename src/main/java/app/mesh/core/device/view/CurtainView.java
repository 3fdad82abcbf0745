/*
 * Outside BaseView; one callback receives the device that was lost.
 */
package app.mesh.core.device.view;

import net.valvitec.mesh.entity.Device;

/**
 * The curtain screen.
 */
public interface CurtainView {
    void onDeviceLost(Device device);
}
