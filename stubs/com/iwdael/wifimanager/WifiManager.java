/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.WifiManager (JitPack only, not
 * served here): the helper the app creates for an Activity.
 */
package com.iwdael.wifimanager;

import android.content.Context;

public final class WifiManager extends BaseWifiManager {

    private WifiManager(Context context) {
        super(context);
    }

    public static IWifiManager create(Context context) {
        return new WifiManager(context);
    }
}
