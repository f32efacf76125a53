// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.net.ITranConnectivityManager (connectivity
// and tethering): the OS service is not on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.net;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.hubsdk.api.net.TranConnectivityManager;

public interface ITranConnectivityManager extends IInterface {
    void setAirplaneMode(boolean on) throws RemoteException;

    void setUsbTethering(boolean enabled) throws RemoteException;

    boolean requestRouteToHost(int networkType, int hostAddress) throws RemoteException;

    boolean isTetheringSupported() throws RemoteException;

    boolean isNetworkSupported(int networkType) throws RemoteException;

    String[] getTetherableUsbRegexs() throws RemoteException;

    String[] getTetherableWifiRegexs() throws RemoteException;

    void startTethering(int type, boolean showProvisioningUi, TranConnectivityManager.ITranOnStartTetheringCallback callback)
            throws RemoteException;

    void stopTethering(int type) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.net.ITranConnectivityManager";

        public static ITranConnectivityManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranConnectivityManager ? (ITranConnectivityManager) iin : null;
        }
    }
}
