/*
 * Reads account, SMS code, password and its repeat; onSuccess reports completion.
 */
package app.device.view;

/**
 * The forgotten password screen (AccountPresenter).
 */
public interface SmsCodeView extends BaseView {
    String getAccount();

    String getSmsCode();

    String getPwd();

    String getRepwd();

    void onSuccess();
}
