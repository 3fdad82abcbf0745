package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.LoginView;

/**
 * Holds the login view for LoginObserver.
 */
public class DeviceListHolder extends BasePresenter {
    public LoginView holder;

    public DeviceListHolder(LoginView view) {
        this.holder = view;
    }
}
