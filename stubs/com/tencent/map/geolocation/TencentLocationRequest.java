/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationRequest (the
 * served SDK needs its Android-only native library). The stand-in manager answers each request
 * once, so the level and interval change nothing.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        return this;
    }
}
