package com.transsion.hubsdk.core.net;

import android.content.Context;
import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.api.net.TranConnectivityManager;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.net.ITranConnectivityManagerAdapter;
import com.transsion.hubsdk.net.ITranConnectivityManager;

/** The connectivity backend of an OS with the Thub core: its connectivity service. */
public class TranThubConnectivityManager implements ITranConnectivityManagerAdapter {
    private static final String TAG = TranThubConnectivityManager.class.getSimpleName();
    private final ITranConnectivityManager mService;

    public TranThubConnectivityManager() {
        mService = ITranConnectivityManager.Stub.asInterface(TranServiceManager.getServiceIBinder(Context.CONNECTIVITY_SERVICE));
    }

    @Override
    public void setAirplaneMode(boolean on) {
        try {
            mService.setAirplaneMode(on);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setAirplaneMode fail " + e);
        }
    }

    @Override
    public void setUsbTethering(boolean enabled) {
        try {
            mService.setUsbTethering(enabled);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setUsbTethering fail " + e);
        }
    }

    @Override
    public boolean requestRouteToHost(int networkType, int hostAddress) {
        try {
            return mService.requestRouteToHost(networkType, hostAddress);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "requestRouteToHost fail " + e);
            return false;
        }
    }

    @Override
    public boolean isTetheringSupported() {
        try {
            return mService.isTetheringSupported();
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "isTetheringSupported fail " + e);
            return false;
        }
    }

    @Override
    public boolean isNetworkSupported(int networkType) {
        try {
            return mService.isNetworkSupported(networkType);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "isNetworkSupported fail " + e);
            return false;
        }
    }

    @Override
    public String[] getTetherableUsbRegexs() {
        try {
            return mService.getTetherableUsbRegexs();
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getTetherableUsbRegexs fail " + e);
            return new String[0];
        }
    }

    @Override
    public String[] getTetherableWifiRegexs() {
        try {
            return mService.getTetherableWifiRegexs();
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getTetherableWifiRegexs fail " + e);
            return new String[0];
        }
    }

    @Override
    public void startTetheringExt(int type, boolean showProvisioningUi,
                                  TranConnectivityManager.ITranOnStartTetheringCallback callback) {
        try {
            mService.startTethering(type, showProvisioningUi, callback);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "startTethering fail " + e);
            callback.onTetheringFailed();
        }
    }

    @Override
    public void stopTethering(int type) {
        try {
            mService.stopTethering(type);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "stopTethering fail " + e);
        }
    }
}
