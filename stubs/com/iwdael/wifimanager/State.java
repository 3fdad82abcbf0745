/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.State (JitPack only, not
 * served here): the Wi-Fi radio's state, as android.net.wifi.WifiManager reports it.
 */
package com.iwdael.wifimanager;

public enum State {
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN
}
