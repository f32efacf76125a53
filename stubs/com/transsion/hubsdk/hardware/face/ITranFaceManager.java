// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.hardware.face.ITranFaceManager (face unlock hardware): the OS service is not
// on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.hardware.face;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITranFaceManager extends IInterface {
    boolean isHardwareDetected() throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.hardware.face.ITranFaceManager";

        public static ITranFaceManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranFaceManager ? (ITranFaceManager) iin : null;
        }
    }
}
