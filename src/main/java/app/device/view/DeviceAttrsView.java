/*
 * Account and SMS code are read; onLoginSuccess reports success.
 */
package app.device.view;

/**
 * The SMS login screen (DeviceAttrsHolder).
 */
public interface DeviceAttrsView extends BaseView {
    String getAccount();

    String getSmsCode();

    void onLoginSuccess();
}
