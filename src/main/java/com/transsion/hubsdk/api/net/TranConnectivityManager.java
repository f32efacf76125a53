/*
 * Forwards connectivity and tethering calls to either a Thub-core or an AOSP backend, picked per
 * call by passing a fixed version constant to getService. TranVersion.isIntegratedThubCore makes
 * the choice. Each backend is created with new on first use and cached in its field. Starting
 * tethering always ends in startTetheringExt; the deprecated startTethering only checks its
 * callback and then delegates.
 */
package com.transsion.hubsdk.api.net;

import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33111;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33141;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33151;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33161;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33171;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33201;

import com.transsion.hubsdk.aosp.net.TranAospConnectivityManager;
import com.transsion.hubsdk.common.annotation.TranLevel;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.net.TranThubConnectivityManager;
import com.transsion.hubsdk.interfaces.net.ITranConnectivityManagerAdapter;

import annotation.NonNull;

/**
 * Hub SDK TranConnectivityManager provide api.
 *
 */

public class TranConnectivityManager {
    private static final String TAG = TranConnectivityManager.class.getSimpleName();

    private TranAospConnectivityManager mAospService;
    private TranThubConnectivityManager mThubService;


    /**
     * Message for the NullPointerException thrown by both tethering start methods when the
     * callback is null.
     */
    public static final String CALLBACK_ARGUMENT_EXCEPTION = "callback should not be null";

    /**
     * Receives the success or failure outcome of a tethering start; it is passed straight to the
     * backend.
     */
    public static interface ITranOnStartTetheringCallback{
        void onTetheringStarted();
        void onTetheringFailed();
    }

    /**
     * A value for the int type parameter taken by startTetheringExt and stopTethering.
     */
    public static final int TETHERING_WIFI = 0;

    /**
     * Unlike the display manager, this creates both backends with new and never logs which one was
     * chosen.
     */
    public ITranConnectivityManagerAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            return mThubService != null ? mThubService : (mThubService = new TranThubConnectivityManager());
        } else {
            return mAospService != null ? mAospService : (mAospService = new TranAospConnectivityManager());
        }
    }

    public void setAirplaneMode(boolean on) {
        getService(VERSION_33151).setAirplaneMode(on);
    }

    @TranLevel(level = 1)
    public void setUsbTethering(boolean enabled) {
        getService(VERSION_33161).setUsbTethering(enabled);
    }

    public boolean requestRouteToHost(int networkType, int hostAddress) {
        return getService(VERSION_33161).requestRouteToHost(networkType, hostAddress);
    }

    public boolean isTetheringSupported() {
        return getService(VERSION_33171).isTetheringSupported();
    }

    public boolean isNetworkSupported(int networkType) {
        return getService(VERSION_33141).isNetworkSupported(networkType);
    }

    public String[] getTetherableUsbRegexs() {
        return getService(VERSION_33201).getTetherableUsbRegexs();
    }

    public String[] getTetherableWifiRegexs() {
        return getService(VERSION_33171).getTetherableWifiRegexs();
    }

    @Deprecated
    @TranLevel(level = 1)
    public void startTethering(int type, boolean showProvisioningUi,
                               @NonNull ITranOnStartTetheringCallback callback) {
        // This method checks the callback itself, so a null is reported from the deprecated entry
        // point before delegating.
        if (null == callback) throw new NullPointerException(CALLBACK_ARGUMENT_EXCEPTION);
        startTetheringExt(type, showProvisioningUi, callback);
    }

    @TranLevel(level = 1)
    public void startTetheringExt(int type, boolean showProvisioningUi,
                               @NonNull ITranOnStartTetheringCallback callback) {
        if (null == callback) throw new NullPointerException(CALLBACK_ARGUMENT_EXCEPTION);
        // The check runs before getService, so a null callback never causes a backend to be built.
        getService(VERSION_33171).startTetheringExt(type, showProvisioningUi, callback);
    }

    @TranLevel(level = 1)
    public void stopTethering(int type) {
        // Stop routes through VERSION_33111 while start uses VERSION_33171, so starting and
        // stopping tethering may reach different backends.
        getService(VERSION_33111).stopTethering(type);
    }
    
}
