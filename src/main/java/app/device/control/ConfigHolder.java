package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.DeviceDeleteView;

/**
 * Gives ToastResponseObserver the device delete view through holder.
 */
public class ConfigHolder extends BasePresenter {
    public DeviceDeleteView holder;

    public ConfigHolder(DeviceDeleteView view) {
        this.holder = view;
    }
}
