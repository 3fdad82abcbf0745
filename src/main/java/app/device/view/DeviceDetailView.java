/*
 * Hotel and device ids select what to load; showDevice is required, while showLinkage's empty
 * default lets implementers omit it.
 */
package app.device.view;

import net.valvitec.mesh.entity.Device;

/**
 * A device screen DeviceDetailLoader loads the device for.
 */
public interface DeviceDetailView extends BaseView {
    int getHotelId();

    int getDeviceId();

    void showDevice(Device device);

    /** The devices linked to this one and the scenes that use it; screens without them ignore it. */
    default void showLinkage(Device device) {
    }
}
