package com.transsion.transvasdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Whether the phone has a network, and of which kind, as the connectivity service reports it.
 */
public class NetworkStateObserver {
    private static final NetworkStateObserver INSTANCE = new NetworkStateObserver();
    private ConnectivityManager mConnectivityManager;

    public static NetworkStateObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public synchronized void deInit() {
        mConnectivityManager = null;
    }

    private NetworkCapabilities capabilities() {
        if (mConnectivityManager == null) {
            return null;
        }
        Network network = mConnectivityManager.getActiveNetwork();
        return network == null ? null : mConnectivityManager.getNetworkCapabilities(network);
    }

    public synchronized boolean getNetworkState() {
        NetworkCapabilities caps = capabilities();
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** "wifi", "mobile", "ethernet", "other" or "none". */
    public synchronized String getNetworkTypeStr() {
        NetworkCapabilities caps = capabilities();
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }
}
