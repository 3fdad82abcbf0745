package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.DeviceListView;

/**
 * Holds the device list view; DeviceAttrsHolder extends it.
 */
public class DeviceListHolder extends BasePresenter {
    public DeviceListView holder;

    public DeviceListHolder(DeviceListView view) {
        this.holder = view;
    }
}
