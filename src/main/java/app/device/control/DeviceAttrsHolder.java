package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.DeviceAttrsView;

/**
 * Holds the SMS login view for LoginResultObserver.
 */
public class DeviceAttrsHolder extends BasePresenter {
    public DeviceAttrsView view;

    public DeviceAttrsHolder(DeviceAttrsView view) {
        this.view = view;
    }
}
