/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationManager (the
 * served SDK needs its Android-only native library). Each request is answered once, on the main
 * thread, with the location taken from the system properties mesh.location.lat and
 * mesh.location.lng (degrees; default 39.9087, 116.3975). removeUpdates cancels an answer not yet
 * given.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> pending = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0: the request was accepted. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        double latitude = Double.parseDouble(System.getProperty("mesh.location.lat", "39.9087"));
        double longitude = Double.parseDouble(System.getProperty("mesh.location.lng", "116.3975"));
        TencentLocation location = new TencentLocation() {
            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public double getLongitude() {
                return longitude;
            }
        };
        removeUpdates(listener);
        // The stub never calls the listener's onStatusUpdate. The Tencent SDK uses that callback
        // to report changes in the state of its location sources, such as GPS or Wi-Fi.
        Runnable answer = () -> {
            pending.remove(listener);
            listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
        };
        pending.put(listener, answer);
        handler.post(answer);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable answer = pending.remove(listener);
        if (answer != null) {
            handler.removeCallbacks(answer);
        }
    }
}
