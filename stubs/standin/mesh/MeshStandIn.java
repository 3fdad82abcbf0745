/*
 * Stand-in for the phone's Wi-Fi side on site (the mesh access point is hardware): puts Robolectric's
 * shadows of WifiManager, ConnectivityManager and LocationManager in the state of a phone joined to the
 * mesh root of MeshDeviceStandIn. Called by the start class and the tests, not by the app.
 */
package standin.mesh;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MeshStandIn {

    /**
     * On the managers of the application context (those the app and the iwdael WifiManager stand-in
     * ask about the connection): Wi-Fi on and connected to the default mesh SSID (WifiInfo gives it
     * quoted), the BSSID the root's MAC (lower case, as Android gives it), the address phoneIp of
     * mesh-native.properties; the Wi-Fi network connected; location and the GPS provider on; and the
     * system's sticky NETWORK_STATE_CHANGED_ACTION telling of the connection.
     */
    public static void joinMeshWifi(Context context) {
        joinMeshWifi(context, ShadowMeshUtils.setting("defaultSsid"));
    }

    /** The same on the network of that SSID, as a room's mesh runs once its devices are bound (same root). */
    public static void joinMeshWifi(Context context, String ssid) {
        Context app = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = Shadows.shadowOf(info);
        String bssid = MeshDeviceStandIn.loadRoot().mac.toLowerCase();
        shadowInfo.setSSID(ssid);
        shadowInfo.setBSSID(bssid);
        try {
            shadowInfo.setInetAddress(InetAddress.getByName(ShadowMeshUtils.setting("phoneIp")));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
        Shadows.shadowOf(wifiManager).setConnectionInfo(info);

        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        Shadows.shadowOf(connectivityManager).setActiveNetworkInfo(network);

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setLocationEnabled(true);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent state = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        state.putExtra(WifiManager.EXTRA_NETWORK_INFO, network);
        state.putExtra(WifiManager.EXTRA_BSSID, bssid);
        app.sendStickyBroadcast(state);
    }
}
