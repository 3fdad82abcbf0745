/*
 * Completes a request for a ContextHolder. A response first passes through the inherited
 * handleResponse, the ResultView then hides loading, and onRequestSuccess runs only when the
 * response reports success. An error goes to the inherited onError and then hides loading as well.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class RefreshResponseObserver extends BaseObserver {
    public final ContextHolder presenter;

    public RefreshResponseObserver(ContextHolder presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        super.handleResponse(response);
        presenter.view.hideLoading();
        if (response.isSuccess()) {
            presenter.view.onRequestSuccess();
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        this.presenter.view.hideLoading();
    }
}
