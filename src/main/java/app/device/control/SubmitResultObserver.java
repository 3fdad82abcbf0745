package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * On success the page reloads and then the server message is shown. On failure only handleResponse
 * runs. Errors use BaseObserver.onError unchanged.
 */
public class SubmitResultObserver extends BaseObserver {
    public final ContextPresenter presenter;

    public SubmitResultObserver(ContextPresenter presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        BaseResponse response = (BaseResponse) data;
        super.handleResponse(response);
        if (response.isSuccess()) {
            presenter.view.onRetry();
            presenter.view.showMessage(response.getMsg());
        }
    }
}
