/*
 * Reads only the hotel id; refreshDevices takes no argument.
 */
package app.device.view;

/**
 * A screen that copies and deletes infrared remotes through InfraredAddPresenter.
 */
public interface DeviceStateView extends BaseView {
    int getHotelId();

    void refreshDevices();
}
