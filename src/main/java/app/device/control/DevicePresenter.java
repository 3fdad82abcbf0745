/*
 * Holds the DeviceView that DeviceActionObserver and DeviceChangeObserver use to hide loading and
 * report success.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.DeviceView;

public class DevicePresenter extends BasePresenter {

    public DeviceView view;

    public DevicePresenter(DeviceView view) {
        this.view = view;
    }
}
