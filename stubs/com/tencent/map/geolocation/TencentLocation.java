/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocation (the served
 * SDK needs its Android-only native library): one location fix.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}
