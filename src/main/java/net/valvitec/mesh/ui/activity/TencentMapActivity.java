/*
 * Map picker that lets the user pan a map and reports the center's latitude and longitude. The
 * latitude and longitude fields follow the camera target on every camera change. They are seeded
 * from the intent extras or from a location fix, and the binding's confirm button returns them to
 * the caller. Each lifecycle callback is forwarded to the MapView, and onDestroy also removes
 * location updates registered with this activity as the listener.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import logging.LogUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class TencentMapActivity extends BaseActivity implements TencentLocationListener {

  @BindView(R.id.mv_tencent_map_map)
  public MapView mvMap;

  /**
   * onCreate treats zero in either field as no position given, so a point on the equator or prime
   * meridian also triggers a location lookup.
   */
  public double latitude = 0;
  public double longitude = 0;


  @Override
  public int getLayoutId() {
    return R.layout.activity_tencent_map;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleResId(R.string.lon_lat);
    TencentMap map = mvMap.getMap();
    map.setMapStyle(-1);
    map.getUiSettings().setZoomControlsEnabled(false);
    map.getUiSettings().setCompassEnabled(true);
    // Gestures stay off until the map reports it has loaded; onMapLoaded then turns them back on.
    map.getUiSettings().setAllGesturesEnabled(false);
    map.getUiSettings().setMyLocationButtonEnabled(false);
    // Every camera move, including the moveCamera calls in this class, overwrites latitude and
    // longitude with the new center, so the confirmed values track the visible center.
    map.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
        LogUtils.d("getLatitude:" + cameraPosition.target.getLatitude()
                + "---getLongitude:" + cameraPosition.target.getLongitude());
        longitude = cameraPosition.target.getLongitude();
        latitude = cameraPosition.target.getLatitude();
      }

      @Override
      public void onCameraChangeFinished(CameraPosition cameraPosition) {

      }
    });
    map.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
      @Override
      public void onMapLoaded() {
        map.getUiSettings().setAllGesturesEnabled(true);
      }
    });
    // Missing extras default to 0, which sends control into the location-request branch.
    latitude = getIntent().getDoubleExtra("TENTCENT_MAP_LATITUDE", 0);
    longitude = getIntent().getDoubleExtra("TENTCENT_MAP_LONGITUDE", 0);
    // Example: latitude 31.2 with longitude 0 still requests a fix, because either coordinate
    // being zero counts as unset.
    if (latitude == 0 || longitude == 0) {
      TencentLocationRequest request = TencentLocationRequest.create();
      request.setRequestLevel(0);
      request.setInterval(600000);
      TencentLocationManager.getInstance(this).requestLocationUpdates(request, this);
    } else {
      // With both coordinates given, the camera jumps straight to them at zoom level 17 and no
      // location request is made.
      CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
              CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), 17));
      mvMap.getMap().moveCamera(cameraUpdate);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    mvMap.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    mvMap.onResume();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    mvMap.onRestart();
  }

  @Override
  public void onPause() {
    super.onPause();
    mvMap.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    mvMap.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mvMap.onDestroy();
    // Unregisters this activity as location listener; the binding's position button registers the
    // same instance.
    TencentLocationManager.getInstance(this).removeUpdates(this);
  }

  @Override
  public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
    // A non-OK error is ignored, leaving the current coordinates and camera unchanged.
    if (error == TencentLocation.ERROR_OK) {
      longitude = tencentLocation.getLongitude();
      latitude = tencentLocation.getLatitude();
      // Moving the camera also fires onCameraChange, which writes the same center back into the
      // fields.
      CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
              CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), 17));
      mvMap.getMap().moveCamera(cameraUpdate);
    }
  }

  @Override
  public void onStatusUpdate(String s, int i, String s1) {

  }
}
