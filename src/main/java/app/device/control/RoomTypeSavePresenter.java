package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Observer for a room type save. The loading indicator is hidden on every response and on error.
 * close fires only on success.
 */
public class RoomTypeSavePresenter extends BaseObserver {

    public final RoomTypePresenter presenter;

    public RoomTypeSavePresenter(RoomTypePresenter presenter, BasePresenter p, BaseView v) {
        super(p, v);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse value = (BaseResponse) o;
        super.handleResponse(value);
        presenter.view.hideLoading();
        if (value.isSuccess()) {
            presenter.view.close();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.hideLoading();
    }
}
