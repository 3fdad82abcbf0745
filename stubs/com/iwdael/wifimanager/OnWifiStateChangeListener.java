/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.OnWifiStateChangeListener (JitPack only, not
 * served here): told each change of the Wi-Fi radio's state.
 */
package com.iwdael.wifimanager;

public interface OnWifiStateChangeListener {
    void onStateChanged(State state);
}
