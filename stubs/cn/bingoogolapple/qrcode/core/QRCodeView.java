/*
 * Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (jcenter only, not served here;
 * the real view needs a camera). While the "camera" is started and spotting is on, the subclass
 * reads a frame (on the main thread, right after spotting starts); a code found stops spotting and
 * goes to the delegate's onScanQRCodeSuccess. There is no camera, so the camera never fails, the
 * brightness never changes and the flashlight calls do nothing. The tip text comes from the
 * layout's app:qrcv_qrCodeTipText (declared in the app's attrs.xml).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.valvitec.mesh.R;

public abstract class QRCodeView extends FrameLayout {

    private final ScanBoxView scanBoxView;
    private final Runnable readFrame = this::readFrame;
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.QRCodeView);
        if (attributes.hasValue(R.styleable.QRCodeView_qrcv_qrCodeTipText)) {
            scanBoxView.setTipText(attributes.getString(R.styleable.QRCodeView_qrcv_qrCodeTipText));
        }
        attributes.recycle();
    }

    /** The text of the code in the current camera frame, or null when it holds none. */
    protected abstract String processData();

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        spotting = false;
        removeCallbacks(readFrame);
        cameraStarted = false;
    }

    public void startSpot() {
        startCamera();
        spotting = true;
        removeCallbacks(readFrame);
        // Only one frame is read per startSpot, and a frame with no code is never retried.
        // BGAQRCode keeps decoding preview frames until it finds a code or spotting stops.
        post(readFrame);
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void readFrame() {
        if (!cameraStarted || !spotting) {
            return;
        }
        String result = processData();
        if (result != null) {
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
