/*
 * Delivers a humiture response to the DeviceHumiturePresenter's view. The base handleResponse sees
 * the response first, then on success the humiture list goes to showHumidity. Errors go only to
 * the base onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.device.DeviceHumitureResponse;

public class DeviceHumitureSubscriber extends BaseObserver {

    public final DeviceHumiturePresenter owner;

    public DeviceHumitureSubscriber(DeviceHumiturePresenter owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        DeviceHumitureResponse response = (DeviceHumitureResponse) o;
        super.handleResponse(response);
        if (response.isSuccess()) {
            // HumitureListObserver passes the same getHumitures list to showTemperature instead,
            // so the subscribed observer decides which view method gets the data.
            this.owner.view.showHumidity(response.getHumitures());
        }
    }
}
