package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.MessageView;

public class MessageHost extends BasePresenter {

    public MessageView messenger;

    public MessageHost(MessageView messenger) {
        this.messenger = messenger;
    }
}
