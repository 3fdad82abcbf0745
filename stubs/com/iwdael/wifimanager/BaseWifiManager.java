/*
 * Stand-in for the iwdael WifiManager library's com.iwdael.wifimanager.BaseWifiManager (JitPack
 * only, not served here): works through Android's WifiManager and ConnectivityManager and turns
 * their broadcasts into the listener calls (scan results, connection, radio state) until destroy().
 */
package com.iwdael.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWifiManager implements IWifiManager {

    protected android.net.wifi.WifiManager manager;
    protected ConnectivityManager connectivity;
    protected Context context;
    private OnWifiChangeListener onWifiChangeListener;
    private OnWifiConnectListener onWifiConnectListener;
    private OnWifiStateChangeListener onWifiStateChangeListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                onScanResults();
            } else if (android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (onWifiConnectListener != null) {
                    onWifiConnectListener.onConnectChanged(info != null && info.isConnected());
                }
            } else if (android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                int state = intent.getIntExtra(android.net.wifi.WifiManager.EXTRA_WIFI_STATE,
                        android.net.wifi.WifiManager.WIFI_STATE_UNKNOWN);
                if (onWifiStateChangeListener != null) {
                    // WIFI_STATE_DISABLING..WIFI_STATE_UNKNOWN are 0..4, the order of State.
                    onWifiStateChangeListener.onStateChanged(State.values()[Math.max(0, Math.min(state, 4))]);
                }
            }
        }
    };

    protected BaseWifiManager(Context context) {
        this.context = context;
        manager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    /** Keeps one entry per SSID of the latest scan, hidden networks left out. */
    private void onScanResults() {
        List<IWifi> found = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ScanResult result : manager.getScanResults()) {
            String name = result.SSID;
            if (!TextUtils.isEmpty(name) && !names.contains(name)) {
                names.add(name);
                found.add(() -> name);
            }
        }
        if (onWifiChangeListener != null) {
            onWifiChangeListener.onWifiChanged(found);
        }
    }

    @Override
    public boolean isOpened() {
        return manager.isWifiEnabled();
    }

    @Override
    public void openWifi() {
        if (!manager.isWifiEnabled()) {
            manager.setWifiEnabled(true);
        }
    }

    @Override
    public void scanWifi() {
        manager.startScan();
    }

    @Override
    public boolean disConnectWifi() {
        return manager.disconnect();
    }

    /** Forgets the saved network with the wifi's SSID; false when none is saved or removal fails. */
    @Override
    public boolean removeWifi(IWifi wifi) {
        List<WifiConfiguration> configs = manager.getConfiguredNetworks();
        if (configs == null) {
            return false;
        }
        for (WifiConfiguration config : configs) {
            if (("\"" + wifi.name() + "\"").equals(config.SSID)) {
                return manager.removeNetwork(config.networkId);
            }
        }
        return false;
    }

    @Override
    public void setOnWifiChangeListener(OnWifiChangeListener listener) {
        onWifiChangeListener = listener;
    }

    @Override
    public void setOnWifiConnectListener(OnWifiConnectListener listener) {
        onWifiConnectListener = listener;
    }

    @Override
    public void setOnWifiStateChangeListener(OnWifiStateChangeListener listener) {
        onWifiStateChangeListener = listener;
    }

    @Override
    public void destroy() {
        context.unregisterReceiver(receiver);
        onWifiChangeListener = null;
        onWifiConnectListener = null;
        onWifiStateChangeListener = null;
        manager = null;
        context = null;
    }
}
