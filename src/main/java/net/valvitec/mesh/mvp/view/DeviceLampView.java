/*
 * Callback the lamp screen implements so a presenter can hand it a Device through showLinkage.
 */
package net.valvitec.mesh.mvp.view;

import net.valvitec.mesh.entity.Device;

/**
 * The lamp screen.
 */
public interface DeviceLampView {
    void showLinkage(Device device);
}
