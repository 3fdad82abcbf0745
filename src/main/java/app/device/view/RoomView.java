/*
 * Reads nothing; found SSIDs arrive as plain strings.
 */
package app.device.view;

import java.util.List;

/**
 * The Wi-Fi networks WifiScanPresenter finds.
 */
public interface RoomView extends BaseView {
    void showWifiSsids(List<String> ssids);
}
