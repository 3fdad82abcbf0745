/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.IWifiManager (JitPack only, not
 * served here): what the app asks of the Wi-Fi helper.
 */
package com.iwdael.wifimanager;

public interface IWifiManager {
    boolean isOpened();

    void openWifi();

    void scanWifi();

    boolean disConnectWifi();

    boolean removeWifi(IWifi wifi);

    void setOnWifiChangeListener(OnWifiChangeListener listener);

    void setOnWifiConnectListener(OnWifiConnectListener listener);

    void setOnWifiStateChangeListener(OnWifiStateChangeListener listener);

    void destroy();
}
