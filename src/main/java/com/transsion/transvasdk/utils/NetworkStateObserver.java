package com.transsion.transvasdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.transsion.transvasdk.UpstreamWebSocket;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the phone has a network, and of which kind, as the connectivity service reports it. The
 * web sockets added here are told when the network goes and comes back.
 */
public class NetworkStateObserver {
    private static final NetworkStateObserver INSTANCE = new NetworkStateObserver();
    private ConnectivityManager mConnectivityManager;
    private final List<UpstreamWebSocket> mUpstreamWebSockets = new ArrayList<>();
    private final ConnectivityManager.NetworkCallback mCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            for (UpstreamWebSocket ws : sockets()) {
                ws.enableNetConnection();
                synchronized (ws) {
                    ws.notify();
                }
            }
        }

        @Override
        public void onLost(Network network) {
            for (UpstreamWebSocket ws : sockets()) {
                ws.disableNetConnection();
            }
        }
    };

    public static NetworkStateObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (mConnectivityManager != null) {
            return;
        }
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mConnectivityManager.registerDefaultNetworkCallback(mCallback);
    }

    public synchronized void deInit() {
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(mCallback);
            mConnectivityManager = null;
        }
    }

    public void addUpstreamWebSocketList(UpstreamWebSocket upstreamWebSocket) {
        synchronized (mUpstreamWebSockets) {
            mUpstreamWebSockets.add(upstreamWebSocket);
        }
    }

    public void removeUpstreamWebSocketList(UpstreamWebSocket upstreamWebSocket) {
        synchronized (mUpstreamWebSockets) {
            mUpstreamWebSockets.remove(upstreamWebSocket);
        }
    }

    private List<UpstreamWebSocket> sockets() {
        synchronized (mUpstreamWebSockets) {
            return new ArrayList<>(mUpstreamWebSockets);
        }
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
