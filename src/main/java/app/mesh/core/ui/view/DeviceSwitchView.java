/*
 * A single callback through which the switch screen is told to show a device's linkage.
 */
package app.mesh.core.ui.view;

import net.valvitec.mesh.entity.Device;

/**
 * The switch screen.
 */
public interface DeviceSwitchView {
    void showLinkage(Device device);
}
