/*
 * Holds a generic BaseView; FirmwareOemSubscriber takes an instance of this presenter as its owner
 * argument.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

public class DeviceListPresenter extends BasePresenter {

    public BaseView view;

    public DeviceListPresenter(BaseView view) {
        this.view = view;
    }

}
