package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Save observer: loading is hidden on every response and on error. On success the server message
 * is shown before finishActivity.
 */
public class HotelSaveObserver extends BaseObserver {

    public final RandomIdGenerator presenter;

    public HotelSaveObserver(RandomIdGenerator presenter, BasePresenter p, BaseView v) {
        super(p, v);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse value = (BaseResponse) o;
        super.handleResponse(value);
        presenter.view.hideLoading();
        if (value.isSuccess()) {
            presenter.view.showMessage(value.getMsg());
            presenter.view.finishActivity();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.hideLoading();
    }
}
