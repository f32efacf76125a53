// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.hardware.display.ITranDisplayManager
// (brightness, dual display, selfie, tent mode, flex button): the OS service is not on this host, so asInterface finds a
// service only in a binder of this process.
package com.transsion.hubsdk.hardware.display;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.hubsdk.api.hardware.display.TranDisplayManager;

public interface ITranDisplayManager extends IInterface {
    void setTemporaryBrightness(int displayId, float value) throws RemoteException;

    void setBrightness(int displayId, float value) throws RemoteException;

    void openDualDisplayForSelfie(Bundle options) throws RemoteException;

    void closeDualDisplayForSelfie() throws RemoteException;

    boolean isDualDisplayForSelfie() throws RemoteException;

    int getCurSelfieDisplayId() throws RemoteException;

    int getSecondaryDisplayId() throws RemoteException;

    void openDualDisplay() throws RemoteException;

    void closeDualDisplay() throws RemoteException;

    int getSourceConnectFlag() throws RemoteException;

    void addShowInDualDisplay(String pkgName, String className) throws RemoteException;

    void registerTentModeCallback(int displayId, TranDisplayManager.ITranTentModeCallback callback) throws RemoteException;

    void unregisterTentModeCallback(int displayId) throws RemoteException;

    void registerFlexButtonCallback(int displayId, TranDisplayManager.ITranFlexButtonCallback callback) throws RemoteException;

    void unregisterFlexButtonCallback(int displayId) throws RemoteException;

    boolean isTentMode() throws RemoteException;

    void registerDualDisplayListener(TranDisplayManager.DualDisplayListener listener) throws RemoteException;

    void unregisterDualDisplayListener(TranDisplayManager.DualDisplayListener listener) throws RemoteException;

    int getForcedUsingDisplayMode() throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.hardware.display.ITranDisplayManager";

        public static ITranDisplayManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranDisplayManager ? (ITranDisplayManager) iin : null;
        }
    }
}
