/*
 * Save observer that works through the repository field of the given RandomIdGenerator. After the
 * base response handling it hides loading, and on success it shows the server message and calls
 * onSaveSuccess. Errors also hide loading, after the base error handling.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class HotelSaveObserverTwo extends BaseObserver {

    public final RandomIdGenerator presenter;

    public HotelSaveObserverTwo(RandomIdGenerator presenter, BasePresenter p, BaseView v) {
        super(p, v);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse value = (BaseResponse) o;
        super.handleResponse(value);
        // This runs before the success check, so a failed response also clears the indicator.
        presenter.repository.hideLoading();
        if (value.isSuccess()) {
            presenter.repository.showMessage(value.getMsg());
            presenter.repository.onSaveSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.repository.hideLoading();
    }
}
