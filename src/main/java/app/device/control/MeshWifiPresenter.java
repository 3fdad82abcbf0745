/*
 * Moves the phone onto the mesh Wi-Fi network named by the view, then polls WifiManager until the
 * link has a BSSID and an IP address, and hands both to the view to open or switch its socket
 * connection. connectState drives the flow. connectMeshWifi sets the first-join state,
 * onConnectChanged and WifiPollObserver route into connectMeshSocket, and the address poll
 * switches the state so that later reconnects call changeMeshServer instead. Two timers are shared
 * through fields: scanDisposable for the 2 s join poll and socketDisposable for the address poll.
 * release stops both, along with the network callback and the Wi-Fi helper.
 */
package app.device.control;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import app.device.control.base.BasePresenter;
import app.device.view.MeshWifiView;
import logging.LogUtils;
import app.util.AppUtils;

import com.iwdael.wifimanager.IWifi;
import com.iwdael.wifimanager.IWifiManager;
import com.iwdael.wifimanager.OnWifiChangeListener;
import com.iwdael.wifimanager.OnWifiConnectListener;
import com.iwdael.wifimanager.OnWifiStateChangeListener;
import com.iwdael.wifimanager.State;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.mesh.MeshUtils;

public class MeshWifiPresenter extends BasePresenter
        implements OnWifiConnectListener, OnWifiStateChangeListener {

    /**
     * DEFAULT ignores connect callbacks. INIT_IFWIFI marks a first join that opens the socket.
     * DESTROY_IFWIFI marks a link that has had an address, so a reconnect polls again and changes
     * server.
     */
    public static final int CONNECT_STATE_DEFAULT = 0;
    public static final int CONNECT_STATE_INIT_IFWIFI = 1;
    public static final int CONNECT_STATE_DESTROY_IFWIFI = 2;
    public final IWifiManager wifiHelper;
    public final Activity activity;
    public final MeshWifiView view;
    public final String ssid;
    public final String password;
    public final ConnectivityManager connectivityManager;
    public int connectState = 0;
    public WifiManager wifiManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Wi-Fi entry that connectMeshWifi and restoreNetwork remove when it is set.
     */
    public IWifi savedConfig;
    public Disposable scanDisposable;
    public Disposable socketDisposable;
    /**
     * Time of the last handled connect callback, used for the 1 s debounce in onConnectChanged.
     */
    public long lastCheckTime;

    public MeshWifiPresenter(Activity activity, MeshWifiView view) {
        this.activity = activity;
        this.view = view;
        connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager =
                (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The helper reports Wi-Fi state and connect changes back to this presenter through the
        // two listeners set next.
        wifiHelper = com.iwdael.wifimanager.WifiManager.create(activity);
        wifiHelper.setOnWifiConnectListener(this);
        wifiHelper.setOnWifiStateChangeListener(this);
        ssid = view.getSsid();
        password = view.getWifiPassword();
        // An empty SSID or password is reported to the view, but construction still completes with
        // the empty value.
        if (TextUtils.isEmpty(ssid)) {
            view.showMessage("连入的网络名称为空");
        }

        if (TextUtils.isEmpty(password)) {
            view.showMessage("连入的网络密码为空");
        }
    }

    @Override
    public void onStateChanged(State wifiState) {
        LogUtils.d("mesh_work_MeshWifiPresenter  state: " + wifiState);
    }

    @Override
    public void onConnectChanged(boolean status) {
        LogUtils.d(
                "mesh_work_MeshWifiPresenter "
                        + " status: "
                        + status
                        + "  isCanLinkSocket: "
                        + connectState
        );
        long now = System.currentTimeMillis();
        // Callbacks within 1 s of the last handled one are dropped whatever their status: after
        // one handled at 5000 ms, one at 5800 ms is ignored and one at 6000 ms runs.
        if ((now - lastCheckTime) < 1000) {
            return;
        }
        lastCheckTime = System.currentTimeMillis();
        // A lost connection does nothing here; only a connect reaches the state switch, and in
        // DEFAULT it is ignored.
        if (status) {
            int i = connectState;
            if (i == CONNECT_STATE_INIT_IFWIFI) {
                // On a first join the join poll is stopped before the socket setup, so that poll
                // stops calling connectMeshSocket as well.
                disposeScanTimer();
                connectMeshSocket();
            } else if (i == CONNECT_STATE_DESTROY_IFWIFI) {
                waitForSocket(false);
            }
        }
    }

    public final void waitForSocket(boolean longTime) {
        // Cancelling any earlier address poll first keeps only one running, since both share
        // socketDisposable.
        disposeWaitTimer();
        long i;
        // true polls every 6 s and false every 2 s; the first check comes one period after
        // subscribing, not at once.
        if (longTime) {
            i = 6;
        } else {
            i = 2;
        }
        Observable.interval(i, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                               // Local handle that lets the observer stop itself even after
                               // socketDisposable has been replaced or cleared.
                               private Disposable disposable;

                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposable = d;
                                   socketDisposable = d;
                               }

                               @Override
                               public void onNext(Object data) {
                                   Long aLong = (Long) data;
                                   WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                   String bssid = "";
                                   if (!TextUtils.isEmpty(wifiInfo.getBSSID())) {
                                       bssid = wifiInfo.getBSSID();
                                   }
                                   // Both a non-empty BSSID and a non-zero IP are required;
                                   // otherwise the error is logged and the poll keeps ticking with
                                   // no limit.
                                   if (!TextUtils.isEmpty(bssid) && wifiInfo.getIpAddress() != 0) {
                                       LogUtils.d(
                                               "mesh_work_MeshWifiPresenter iwifi connectMeshSocket:"
                                                       + bssid
                                                       + " ip:"
                                                       + AppUtils.ipToString(wifiInfo.getIpAddress())
                                       );
                                       // The state decides the view call: INIT opens the socket
                                       // with 0 as the third argument, and any other state
                                       // switches the server.
                                       if (connectState == CONNECT_STATE_INIT_IFWIFI) {
                                           view.connectMeshSocket(bssid, wifiInfo.getIpAddress(), 0);
                                       } else {
                                           view.changeMeshServer(bssid, wifiInfo.getIpAddress());
                                       }
                                       // From here on, onConnectChanged callbacks take the reconnect path.
                                       connectState = CONNECT_STATE_DESTROY_IFWIFI;
                                       // The poll stops after the first tick that yields an
                                       // address.
                                       if (disposable != null) {
                                           disposable.dispose();
                                       }
                                   } else {
                                       LogUtils.e(
                                               "mesh_work_MeshWifiPresenter wifi info err:"
                                                       + bssid
                                                       + " ip:"
                                                       + wifiInfo.getIpAddress()
                                       );
                                   }
                               }

                               @Override
                               public void onError(Throwable throwable) {
                                   throwable.printStackTrace();
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }

    /**
     * If the device is already on the mesh SSID, this polls for an address. Otherwise it tries to
     * join, but only while the view is searching.
     */
    public final void connectMeshSocket() {
        // Detaches the scan listener set by connectMeshWifi before deciding how to proceed.
        wifiHelper.setOnWifiChangeListener(null);
        LogUtils.d("mesh_work_MeshWifiPresenter connectMeshSocket ");
        if (isConnectedToMesh()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String bssid = "";
            if (!TextUtils.isEmpty(wifiInfo.getBSSID())) {
                bssid = wifiInfo.getBSSID();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(bssid)) {
            }
            // Already on the mesh, so the address poll runs at the 2 s period.
            waitForSocket(false);

        } else {
            checkAndConnect();
        }
    }

    /**
     * Cancels any address poll and marks the state as a first join before disconnecting and
     * starting a scan and the poll that waits for the mesh.
     */
    public final void connectMeshWifi() {
        disposeWaitTimer();
        connectState = CONNECT_STATE_INIT_IFWIFI;
        LogUtils.d(
                "mesh_work_MeshWifiPresenter: connectMeshWIFI " + ssid
        );
        // A saved Wi-Fi entry is removed here and then forgotten, whether or not the removal
        // succeeds.
        if (savedConfig != null) {
            boolean removed = wifiHelper.removeWifi(savedConfig);
            LogUtils.d(
                    "mesh_work_MeshWifiPresenter: removeWifi " + savedConfig.name() + "  " + removed
            );
            savedConfig = null;
        }
        wifiHelper.disConnectWifi();
        // A listener that does nothing is attached; connectMeshSocket and disconnectMeshWifi later
        // set it back to null.
        wifiHelper.setOnWifiChangeListener(new OnWifiChangeListener() {
            @Override
            public void onWifiChanged(List<IWifi> wifis) {
            }
        });
        LogUtils.d("mesh_work_MeshWifiPresenter: scanWifi");
        wifiHelper.scanWifi();
        // Until the phone is on the mesh, WifiPollObserver looks every 2 s; one poll at a time.
        disposeScanTimer();
        Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiPollObserver(this));
    }

    /**
     * Stops both timers, the network callback and the helper, then hides the view's loading
     * indicator.
     */
    public void release() {
        disposables.dispose();
        disposeScanTimer();
        disposeWaitTimer();
        unregisterNetwork();
        wifiHelper.destroy();
        view.hideLoading();
    }

    /**
     * Resetting to DEFAULT makes later onConnectChanged callbacks do nothing. Returns the result of the
     * disconnect request.
     */
    public boolean disconnectMeshWifi() {
        LogUtils.d("mesh_work_MeshWifiPresenter: disconnectMeshWIFI");
        disposeWaitTimer();
        unregisterNetwork();
        wifiHelper.setOnWifiChangeListener(null);
        connectState = CONNECT_STATE_DEFAULT;
        return wifiHelper.disConnectWifi();
    }

    public boolean isConnectedToMesh() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String currentSsid = "";
        // WifiManager gives a UTF-8 SSID wrapped in double quotes, for example "Mesh1" for Mesh1,
        // and that form is compared with MeshUtils.quote(ssid); a null SSID is replaced with an
        // empty string before comparing.
        if (!TextUtils.isEmpty(wifiInfo.getSSID())) {
            currentSsid = wifiInfo.getSSID();
        }
        return MeshUtils.quote(ssid).equals(currentSsid);
    }

    public void restoreNetwork() {
        if (savedConfig != null) {
            boolean removed = wifiHelper.removeWifi(savedConfig);
            LogUtils.d(
                    "mesh_work_MeshWifiPresenter: restoreNetWork removeWifi "
                            + savedConfig.name()
                            + "  "
                            + removed
            );
            // Unlike connectMeshWifi, this forgets the entry only when removal succeeds, so a
            // later call can try again.
            if (removed) {
                savedConfig = null;
            }
        }
        // This also cancels the address poll and resets the state to DEFAULT, so late connect
        // callbacks are ignored while the screen closes.
        boolean disconnect = disconnectMeshWifi();
        LogUtils.d(
                "mesh_work_MeshWifiPresenter: restoreNetWork disconnectMeshWIFI " + disconnect
        );
        // Xiaomi and Redmi devices get a longer delay
        int sec;
        // The manufacturer is trimmed and upper-cased before matching, so " Xiaomi " matches
        // XIAOMI and waits 5 s, while all others wait 3 s.
        String mf = Build.MANUFACTURER.trim().toUpperCase();
        switch (mf) {
            case "REDMI":
            case "XIAOMI":
                sec = 5;
                break;
            default:
                sec = 3;
                break;
        }
        AppUtils.runDelayed(
                sec,
                () -> {
                    // The disconnect result is taken before the delay; after it, the view reports
                    // a failure if there was one, hides loading and closes.
                    if (!disconnect) {
                        view.showMessage("断开MeshWifi失败");
                    }
                    view.hideLoading();
                    view.closeActivity();
                },
                this
        );
    }

    public final void unregisterNetwork() {
        try {
            // unregisterNetworkCallback throws if the callback is not registered; the exception is
            // printed and the field then stays set.
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The field is not cleared, but disposing an already disposed RxJava subscription again has no
     * effect.
     */
    public final void disposeScanTimer() {
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
    }

    /**
     * Joins only while the view is searching and the device is not already on the mesh;
     * otherwise does nothing.
     */
    public void checkAndConnect() {
        if (view.isSearching()) {
            if (!isConnectedToMesh()) {
                connectMeshWifi();
            }
        }
    }

    /**
     * Unlike disposeScanTimer, this also clears the field.
     */
    public final void disposeWaitTimer() {
        if (socketDisposable != null) {
            socketDisposable.dispose();
            socketDisposable = null;
        }
    }

}
