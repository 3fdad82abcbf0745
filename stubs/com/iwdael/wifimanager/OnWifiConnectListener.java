/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.OnWifiConnectListener (JitPack only, not
 * served here): told whether Wi-Fi is connected each time the network state changes.
 */
package com.iwdael.wifimanager;

public interface OnWifiConnectListener {
    void onConnectChanged(boolean status);
}
