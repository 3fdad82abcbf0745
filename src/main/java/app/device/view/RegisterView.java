/*
 * Reads the account; the presenter drives the SMS button's text and enabled state.
 */
package app.device.view;

/**
 * A screen that requests an SMS code (SmsCodePresenter).
 */
public interface RegisterView extends BaseView {
    String getAccount();

    void setSmsButtonText(String text);

    void setSmsButtonEnabled(boolean enabled);
}
