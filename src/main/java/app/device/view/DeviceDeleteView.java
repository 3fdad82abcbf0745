/*
 * Hotel and device ids select the device; finishPage is the completion callback.
 */
package app.device.view;

/**
 * A device screen whose device ConfigHolder deletes.
 */
public interface DeviceDeleteView extends BaseView {
    int getHotelId();

    int getDeviceId();

    void finishPage();
}
