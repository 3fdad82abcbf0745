/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.IWifi (JitPack only, not
 * served here): one network found by a scan.
 */
package com.iwdael.wifimanager;

public interface IWifi {
    /** The network's SSID, without quotes. */
    String name();
}
