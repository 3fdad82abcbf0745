/*
 * Gets the shared ConnectivityManager from AppUtils, creating it from the application instance if
 * it is still null, and later disposes subscriptions and unregisters any network callback that was
 * stored.
 */
package app.device.control;

import android.net.ConnectivityManager;

import app.util.AppUtils;

import app.device.control.base.BasePresenter;

import app.device.view.NetworkView;

import net.valvitec.mesh.application.MyApplication;

/**
 * 手机网络变更监听
 */
public class NetworkMonitor extends BasePresenter {

    public ConnectivityManager.NetworkCallback networkCallback;
    public ConnectivityManager connectivityManager;

    public NetworkMonitor(NetworkView view) {
        if (AppUtils.connectivityManager == null) {
            AppUtils.initConnectivityManager(MyApplication.instance);
        }
        connectivityManager = AppUtils.connectivityManager;
    }

    /**
     * Call when the monitor is discarded; the null check lets release run even when no callback
     * was ever stored.
     */
    public void release() {
        disposables.dispose();
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
