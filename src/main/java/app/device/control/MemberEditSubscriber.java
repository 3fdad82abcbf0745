package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Result of a member add or edit: loading ends on every outcome, and a successful response tells
 * the screen it is done.
 */
public class MemberEditSubscriber extends BaseObserver {
    public final MemberEditPresenter presenter;

    public MemberEditSubscriber(MemberEditPresenter presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        super.handleResponse(response);
        presenter.view.hideLoading();
        if (response.isSuccess()) {
            presenter.view.onSuccess();
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        presenter.view.hideLoading();
    }
}
