/*
 * Handles the result of a device action request for a DevicePresenter. Both the error path and the
 * response path hide the view's loading indicator. A response is then passed to the base
 * handleResponse, and only a successful one triggers the view's onSuccess.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceActionObserver extends BaseObserver {

    public final DevicePresenter owner;

    public DeviceActionObserver(DevicePresenter owner, BasePresenter basePresenter, BaseView view) {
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
        BaseResponse response = (BaseResponse) o;

        // Loading is hidden before handleResponse runs, so the indicator is cleared even when the
        // response reports failure.
        owner.view.hideLoading();
        super.handleResponse(response);

        if (response.isSuccess()) {
            owner.view.onSuccess();
        }
    }
}
