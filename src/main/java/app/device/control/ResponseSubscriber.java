/*
 * Observes a scene request: the base observer handles the response or error, the owning
 * ScenePresenter's view hides its loading indicator in both cases, and only a successful response
 * closes the page.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class ResponseSubscriber extends BaseObserver {

    public final ScenePresenter owner;

    public ResponseSubscriber(ScenePresenter owner, BasePresenter presenter, BaseView callback) {
        super(presenter, callback);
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
        super.handleResponse(response);
        owner.view.hideLoading();
        if (response.isSuccess()) {
            owner.view.finishPage();
        }
    }
}
