/*
 * Binds the MapView field and attaches two click handlers to TencentMapActivity: confirm returns
 * the activity's current coordinates, and the position control requests a location fix with the
 * activity as listener. unbind clears the field and both listeners, and can run once.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import net.valvitec.mesh.R;

public class TencentMapActivity_ViewBinding implements Unbinder {
  public TencentMapActivity target;

  public View sureView;

  public View positionView;

  public TencentMapActivity_ViewBinding(final TencentMapActivity target, View source) {
    this.target = target;

    View view;
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_tencent_map_map, "field 'mvMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_tencent_map_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent();
        // The extras use the same keys onCreate reads, so a returned result can be passed back in
        // as the next launch's starting point.
        intent.putExtra("TENTCENT_MAP_LONGITUDE", target.longitude);
        intent.putExtra("TENTCENT_MAP_LATITUDE", target.latitude);
        // The caller receives result code 5353 here, not RESULT_OK.
        target.setResult(5353, intent);
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tencent_map_position, "method 'position'");
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the same request settings as onCreate; the fix arrives in onLocationChanged, which
        // recenters the map and updates the coordinates.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(0);
        request.setInterval(600000L);
        TencentLocationManager.getInstance(target).requestLocationUpdates(request, target);
      }
    });
  }

  @Override
  public void unbind() {
    TencentMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvMap = null;

    sureView.setOnClickListener(null);
    sureView = null;
    positionView.setOnClickListener(null);
    positionView = null;
  }
}
