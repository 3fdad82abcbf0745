/*
 * Handles the result of a device change request for a DevicePresenter. The response goes to the
 * base handleResponse first, then the view's loading indicator is hidden, and onSuccess runs only
 * on success. Errors also hide the indicator, after the base onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceChangeObserver extends BaseObserver {

    public final DevicePresenter owner;

    public DeviceChangeObserver(DevicePresenter owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.hideLoading();
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits a BaseResponse; any other type throws
        // ClassCastException here.
        BaseResponse response = (BaseResponse) o;
        super.handleResponse(response);
        owner.view.hideLoading();
        if (response.isSuccess()) {
            owner.view.onSuccess();
        }
    }
}
