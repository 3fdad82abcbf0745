/*
 * Holds the DeviceHumitureView that DeviceHumitureSubscriber and HumitureListObserver reach
 * through this presenter's public view field.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.DeviceHumitureView;

public class DeviceHumiturePresenter extends BasePresenter {

    public DeviceHumitureView view;

    public DeviceHumiturePresenter(DeviceHumitureView view) {
        this.view = view;
    }


}
