/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationListener (the
 * served SDK needs its Android-only native library): told each fix, with an error code
 * (TencentLocation.ERROR_OK when it worked) and a reason.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
