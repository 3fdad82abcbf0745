/*
 * Reads hotel and room ids; refreshDevices takes no argument.
 */
package app.device.view;

/**
 * The room page DeviceReporter reports the room's devices for.
 */
public interface HotelSession extends BaseView {
    int getHotelId();

    int getRoomId();

    void refreshDevices();
}
