/*
 * Lists nearby Wi-Fi network names and animates an expand arrow for a RoomView. scanWifiNetworks
 * reads the scan results the system already holds and builds a list of SSIDs off the main thread.
 * It then delivers that list to showWifiSsids on the main thread. rotateArrow turns an arrow view
 * between 0 and 180 degrees, reusing one animator field so that a new rotation cancels the last.
 */
package app.device.control;

import android.animation.ObjectAnimator;
import android.net.wifi.ScanResult;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.control.base.BasePresenter;
import app.device.view.RoomView;
import app.wifi.WifiHelper;

import net.valvitec.mesh.application.MyApplication;

public class WifiScanPresenter extends BasePresenter {

    public RoomView view;

    public WifiScanPresenter(RoomView roomView) {
        this.view = roomView;
    }

    /**
     * Each call starts its own subscription and registers its Disposable through addDisposable.
     */
    public void scanWifiNetworks() {

        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> list = new ArrayList<>();
                // read the last wifi scan results
                if (WifiHelper.wifiManager == null) {
                    WifiHelper.initWifiManager(MyApplication.instance);
                    if (WifiHelper.wifiManager == null) {
                        throw new NullPointerException("null");
                    }
                }

                // getScanResults returns the last results known to the system; no new scan is
                // started here.
                List<ScanResult> scanResults = WifiHelper.wifiManager.getScanResults();
                if (scanResults != null && scanResults.size() > 0) {
                    HashMap<String, Integer> seenNetworks = new HashMap<>();
                    for (int i = 0; i < scanResults.size(); i++) {
                        ScanResult scanResult = scanResults.get(i);
                        // Networks with an empty SSID are skipped.
                        if (!scanResult.SSID.isEmpty()) {
                            // Duplicates are found by SSID plus capabilities; the map value, the
                            // first index, is never read. So two "Home [WPA2]" entries collapse to
                            // one. But "Home [WPA2]" and "Home [WEP]" both add "Home", so that
                            // SSID appears twice in the list.
                            String key = scanResult.SSID + " " + scanResult.capabilities;
                            if (!seenNetworks.containsKey(key)) {
                                seenNetworks.put(key, i);
                                list.add(scanResult.SSID);
                            }
                        }
                    }
                }
                // Emitted once; with no results the list is empty, and the view still receives it.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        List<String> list = (List<String>) o;
                        view.showWifiSsids(list);
                    }
                });

    }

    /**
     * The last animator started by rotateArrow, kept so the next call can cancel it.
     */
    public ObjectAnimator arrowAnimator;

    /**
     * Cancels any running rotation, then animates over 300 ms from the view's current rotation to
     * 180 degrees when expanding or 0 when collapsing. Because the targets are absolute, repeated
     * calls with the same flag leave the arrow at the same angle.
     */
    public void rotateArrow(View view, boolean expand) {
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
        }
        if (expand) {
            // turn the arrow over
            arrowAnimator = ObjectAnimator.ofFloat(view, "rotation", 180.0F);
        } else {
            // turn the arrow back
            arrowAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0F);
        }
        arrowAnimator.setDuration(300);
        arrowAnimator.start();
    }
}
