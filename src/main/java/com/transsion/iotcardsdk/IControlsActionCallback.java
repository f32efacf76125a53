/*
 * Defines a Binder interface with one call, dispatchAction, and a client proxy that sends it to a
 * remote object. Proxy2 writes the interface token, the caller's token binder, the card id string
 * and the action int into a Parcel, in that order, and transacts code 1 as one-way, so the call
 * returns without waiting for the remote side.
 */
package com.transsion.iotcardsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IControlsActionCallback extends IInterface {

    void dispatchAction(IBinder token, String controlId, int action)
            throws RemoteException;

    abstract class Stub extends Binder implements IControlsActionCallback {

        public static final int DEFAULT_RESULT = 0;

        public static final class Proxy2 implements IControlsActionCallback {

            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void dispatchAction(IBinder token, String cardId, int i)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.transsion.iotcardsdk.IControlsActionCallback");
                    data.writeStrongBinder(token);
                    data.writeString(cardId);
                    data.writeInt(i);
                    // DEFAULT_RESULT | 1 evaluates to 1, the one-way flag; the reply Parcel is
                    // null because nothing is read back.
                    if (!this.remote.transact(1, data, null,
                            Stub.DEFAULT_RESULT | 1)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when a write or
                    // transact throws.
                    data.recycle();
                }
            }

        }
    }
}
