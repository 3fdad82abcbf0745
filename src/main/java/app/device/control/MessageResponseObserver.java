/*
 * Shows the server's message text on the InfraredAddPresenter's view after a successful response.
 * The base observer handles every response first; a failed response adds nothing from this class.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * 消息响应观察者
 */
public class MessageResponseObserver extends BaseObserver {

    public final InfraredAddPresenter owner;

    public MessageResponseObserver(InfraredAddPresenter owner, 
                                   BasePresenter presenter, BaseView view) {
        super(presenter, view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object obj) {
        BaseResponse<?> response = (BaseResponse<?>) obj;
        super.handleResponse(response);
        if (response.isSuccess()) {
            this.owner.view.showMessage(response.getMsg());
        }
    }
}
