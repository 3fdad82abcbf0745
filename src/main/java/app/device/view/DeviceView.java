/*
 * Reads the hotel id; onSuccess is the sole completion callback.
 */
package app.device.view;

/**
 * The IoT device screen DevicePresenter deletes devices for.
 */
public interface DeviceView extends BaseView {
    int getHotelId();

    void onSuccess();
}
