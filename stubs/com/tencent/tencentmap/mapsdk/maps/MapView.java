/*
 * Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.MapView (the served SDK
 * needs its Android-only native renderer). It draws a grid that moves with the camera, a cross at
 * the centre and the centre's coordinates. A drag moves the camera (Web Mercator, 256 px tiles)
 * once gestures are on; the map counts as loaded when the view is attached to a window. The
 * lifecycle calls have nothing to do here; onDestroy drops the map's listeners.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Locale;

public class MapView extends View {

    private static final float GRID = 64;

    private final TencentMap map = new TencentMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.clearListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onLoaded);
    }

    /** Size of the whole world in pixels at the camera's zoom. */
    private static double worldSize(CameraPosition camera) {
        return 256 * Math.pow(2, camera.zoom);
    }

    /** The camera target's position in the world, in pixels from the top left corner. */
    private static double[] toPixels(CameraPosition camera) {
        double size = worldSize(camera);
        double x = (camera.target.getLongitude() + 180) / 360 * size;
        double sin = Math.sin(Math.toRadians(camera.target.getLatitude()));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private static LatLng fromPixels(double x, double y, double size) {
        double longitude = x / size * 360 - 180;
        longitude = ((longitude + 540) % 360) - 180;
        double n = Math.PI - 2 * Math.PI * Math.max(0, Math.min(y, size)) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(Math.max(-85, Math.min(85, latitude)), longitude);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().gesturesEnabled) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            CameraPosition camera = map.getCamera();
            double[] p = toPixels(camera);
            LatLng target = fromPixels(p[0] + lastX - event.getX(), p[1] + lastY - event.getY(), worldSize(camera));
            map.setCamera(new CameraPosition(target, camera.zoom), action == MotionEvent.ACTION_UP);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraPosition camera = map.getCamera();
        int w = getWidth(), h = getHeight();
        canvas.drawColor(0xFFF1EFE9);
        double[] p = toPixels(camera);
        paint.setColor(0xFFD6D3CC);
        float startX = (float) (w / 2f - p[0] % GRID);
        float startY = (float) (h / 2f - p[1] % GRID);
        for (float x = startX % GRID; x < w; x += GRID) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = startY % GRID; y < h; y += GRID) {
            canvas.drawLine(0, y, w, y, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(w / 2f - 20, h / 2f, w / 2f + 20, h / 2f, paint);
        canvas.drawLine(w / 2f, h / 2f - 20, w / 2f, h / 2f + 20, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(32);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f", camera.target.getLatitude(), camera.target.getLongitude()),
                16, h - 16, paint);
    }
}
