/*
 * Only refreshDevices, taking no argument, is added to BaseView.
 */
package app.device.view;

/**
 * The room page DevicePresenter2 refreshes when the devices are reset.
 */
public interface DeviceSourceView extends BaseView {
    void refreshDevices();
}
