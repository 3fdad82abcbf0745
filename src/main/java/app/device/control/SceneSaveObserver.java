/*
 * Reusable save-response observer that casts each item to BaseResponse, runs the base class's
 * handleResponse, and on success shows the response message and reports onSaveSuccess through the
 * owning HomePresenter's view rather than the view given to the base class.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class SceneSaveObserver extends BaseObserver {

    public final HomePresenter owner;

    public SceneSaveObserver(HomePresenter homePresenter, BasePresenter presenter, BaseView view) {
        super(presenter, view);
        this.owner = homePresenter;
    }

    @Override
    public void onNext(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        super.handleResponse(baseResponse);
        if (baseResponse.isSuccess()) {
            owner.view.showToast(baseResponse.getMsg());
            owner.view.onSaveSuccess();
        }
    }
}
