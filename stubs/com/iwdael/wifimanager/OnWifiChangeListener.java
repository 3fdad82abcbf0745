/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.OnWifiChangeListener (JitPack only, not
 * served here): told the networks of each finished scan.
 */
package com.iwdael.wifimanager;

import java.util.List;

public interface OnWifiChangeListener {
    void onWifiChanged(List<IWifi> wifis);
}
