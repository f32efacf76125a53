package com.transsion.hubsdk.interfaces.net;

import com.transsion.hubsdk.api.net.TranConnectivityManager;

/** Connectivity operations that TranConnectivityManager hands to the AOSP or the Thub backend. */
public interface ITranConnectivityManagerAdapter {
    void setAirplaneMode(boolean on);

    void setUsbTethering(boolean enabled);

    boolean requestRouteToHost(int networkType, int hostAddress);

    boolean isTetheringSupported();

    boolean isNetworkSupported(int networkType);

    String[] getTetherableUsbRegexs();

    String[] getTetherableWifiRegexs();

    void startTetheringExt(int type, boolean showProvisioningUi, TranConnectivityManager.ITranOnStartTetheringCallback callback);

    void stopTethering(int type);
}
