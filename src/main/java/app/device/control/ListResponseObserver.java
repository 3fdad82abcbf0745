/*
 * Completes a request for a ListHolder. A response first goes through the inherited
 * handleResponse, then the view's loading indicator is hidden, and onSuccess is called only when
 * the response reports success. An error goes to the inherited onError and also hides loading, so
 * loading never stays visible.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class ListResponseObserver extends BaseObserver {
    public final ListHolder presenter;

    public ListResponseObserver(ListHolder presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        super.handleResponse(response);
        presenter.holder.hideLoading();
        if (response.isSuccess()) {
            presenter.holder.onSuccess();
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        this.presenter.holder.hideLoading();
    }
}
