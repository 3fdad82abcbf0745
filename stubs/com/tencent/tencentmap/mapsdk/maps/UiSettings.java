/*
 * Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.UiSettings (the served SDK
 * needs its Android-only native renderer). The stand-in map draws no zoom controls, compass or
 * location button, so only the gesture switch acts: it lets a drag move the camera.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    boolean gesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
