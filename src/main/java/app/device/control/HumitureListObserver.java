/*
 * Delivers a humiture response to the DeviceHumiturePresenter's view after the base handleResponse
 * has seen it. Only a successful response reaches the view, and errors go solely to the base
 * onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.device.DeviceHumitureResponse;

/**
 * Passes the humiture list to the owner's view through showTemperature.
 */
public class HumitureListObserver extends BaseObserver {

    public final DeviceHumiturePresenter owner;

    public HumitureListObserver(DeviceHumiturePresenter owner, BasePresenter basePresenter, BaseView view) {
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
        // The list is passed without a null check, so whatever getHumitures returns reaches
        // showTemperature.
        if (response.isSuccess()) {
            owner.view.showTemperature(response.getHumitures());
        }
    }
}
