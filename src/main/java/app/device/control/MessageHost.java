/*
 * A presenter that holds a MessageView, which observers such as MessageResponseObserver2 reach
 * through the public view field.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.MessageView;

public class MessageHost extends BasePresenter {

    public MessageView view;

    public MessageHost(MessageView messenger) {
        this.view = messenger;
    }
}
