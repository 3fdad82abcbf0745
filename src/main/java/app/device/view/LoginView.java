/*
 * Reads account and password; navigateToPermission is its only extra callback.
 */
package app.device.view;

/**
 * The password login screen (DeviceListHolder).
 */
public interface LoginView extends BaseView {
    String getAccount();

    String getPwd();

    void navigateToPermission();
}
