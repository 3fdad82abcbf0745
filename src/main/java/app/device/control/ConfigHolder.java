package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.MessageView;

/**
 * Gives ToastResponseObserver the message view through holder.
 */
public class ConfigHolder extends BasePresenter {
    public MessageView holder;

    public ConfigHolder(MessageView view) {
        this.holder = view;
    }
}
