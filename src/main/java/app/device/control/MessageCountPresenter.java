/*
 * Response observer for the unread message count. On success it feeds the count into the given
 * MessageCountPresenterBus handler as an event by a direct call, without going through EventBus,
 * so the handler runs on this observer's thread. handleResponse is skipped, so unsuccessful
 * responses are dropped silently, and errors are only printed.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.evententity.EventBusMessageCount;
import net.valvitec.mesh.web.response.message.MessageResponse;

public class MessageCountPresenter extends BaseObserver {

    public final MessageCountPresenterBus presenter;

    public MessageCountPresenter(MessageCountPresenterBus presenter, BasePresenter o, BaseView v) {
        super(o, v);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        MessageResponse value = (MessageResponse) o;
        if (value.isSuccess()) {
            presenter.eventBusMessageCount(new EventBusMessageCount(value.getUnReadCount()));
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
