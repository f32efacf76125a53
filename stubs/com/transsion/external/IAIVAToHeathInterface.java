// Stands in for the AIDL interface that the phone's voice assistant app serves to the sport module
// (com.transsion.aivoiceassistant, AIVA2SportHeathServiceConnection). The app is not on this host:
// only a binder of this process gives an interface; a remote one gives none.
package com.transsion.external;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAIVAToHeathInterface extends IInterface {

    /** Whether the assistant shows its sport entry. */
    boolean isShow() throws RemoteException;

    void openHeathCommandActivity() throws RemoteException;

    abstract class Stub extends Binder implements IAIVAToHeathInterface {
        private static final String DESCRIPTOR = "com.transsion.external.IAIVAToHeathInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAIVAToHeathInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAIVAToHeathInterface ? (IAIVAToHeathInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
