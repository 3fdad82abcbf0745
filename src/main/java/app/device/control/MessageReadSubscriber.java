/*
 * Handles the reply to a mark-as-read request for the message at one list position.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.evententity.EventBusMessageCount;
import net.valvitec.mesh.web.response.message.MessageViewResponse;

import org.greenrobot.eventbus.EventBus;

public class MessageReadSubscriber extends BaseObserver {
    public final MessagePresenter owner;
    public final int position;

    public MessageReadSubscriber(MessagePresenter owner, BasePresenter presenter, BaseView baseView, int position) {
        super(presenter, baseView);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onNext(Object value) {
        // handleResponse is not called here. On success, the item at position is marked read and
        // an EventBusMessageCount of -1 is posted.
        if (((MessageViewResponse) value).isSuccess()) {
            owner.view.markItemRead(position);
            EventBus.getDefault().post(new EventBusMessageCount(-1));
        }
    }

    /**
     * Errors are ignored: there is no base handling and the item stays unread.
     */
    @Override
    public void onError(Throwable e) {
    }
}
