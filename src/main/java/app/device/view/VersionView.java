/*
 * One callback receives the Version object; nothing is read.
 */
package app.device.view;

import net.valvitec.mesh.entity.Version;

/**
 * Told the newest app version (RoomHolder).
 */
public interface VersionView extends BaseView {
    void onVersionReceived(Version version);
}
