/*
 * Reads account, SMS code, password and its repeat; finishWithResult ends sign-up.
 */
package app.device.view;

/**
 * The sign-up screen (TimerHolder).
 */
public interface TimerView extends BaseView {
    String getAccount();

    String getSmsCode();

    String getPassword();

    String getRepassword();

    void finishWithResult();
}
