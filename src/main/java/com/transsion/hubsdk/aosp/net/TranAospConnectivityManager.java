package com.transsion.hubsdk.aosp.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.transsion.hubsdk.TranHubSdkManager;
import com.transsion.hubsdk.api.net.TranConnectivityManager;
import com.transsion.hubsdk.interfaces.net.ITranConnectivityManagerAdapter;

/** The connectivity backend of an OS without the Thub core: the platform's ConnectivityManager. */
public class TranAospConnectivityManager implements ITranConnectivityManagerAdapter {
    private final ConnectivityManager mConnectivityManager;

    public TranAospConnectivityManager() {
        mConnectivityManager = (ConnectivityManager) TranHubSdkManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void setAirplaneMode(boolean on) {
        mConnectivityManager.setAirplaneMode(on);
    }

    @Override
    public void setUsbTethering(boolean enabled) {
        mConnectivityManager.setUsbTethering(enabled);
    }

    @Override
    public boolean requestRouteToHost(int networkType, int hostAddress) {
        return mConnectivityManager.requestRouteToHost(networkType, hostAddress);
    }

    @Override
    public boolean isTetheringSupported() {
        return mConnectivityManager.isTetheringSupported();
    }

    @Override
    public boolean isNetworkSupported(int networkType) {
        return mConnectivityManager.isNetworkSupported(networkType);
    }

    @Override
    public String[] getTetherableUsbRegexs() {
        return mConnectivityManager.getTetherableUsbRegexs();
    }

    @Override
    public String[] getTetherableWifiRegexs() {
        return mConnectivityManager.getTetherableWifiRegexs();
    }

    @Override
    public void startTetheringExt(int type, boolean showProvisioningUi,
                                  TranConnectivityManager.ITranOnStartTetheringCallback callback) {
        mConnectivityManager.startTethering(type, showProvisioningUi, new ConnectivityManager.OnStartTetheringCallback() {
            @Override
            public void onTetheringStarted() {
                callback.onTetheringStarted();
            }

            @Override
            public void onTetheringFailed() {
                callback.onTetheringFailed();
            }
        });
    }

    @Override
    public void stopTethering(int type) {
        mConnectivityManager.stopTethering(type);
    }
}
