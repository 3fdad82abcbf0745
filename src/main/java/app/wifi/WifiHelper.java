/*
 * Holds the WifiManager in a static field, which stays null until initWifiManager fetches it
 * through the application context.
 */
package app.wifi;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The app's Wi-Fi service, kept once it is asked for.
 */
public class WifiHelper {

    public static WifiManager wifiManager;

    public static void initWifiManager(Application application) {
        wifiManager = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
