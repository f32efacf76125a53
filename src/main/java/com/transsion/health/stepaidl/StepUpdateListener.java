/*
 * Step-update listener interface with a client proxy. Calling updateStep on the proxy writes the
 * step count into a parcel, sends transaction 1 to the remote binder, then rethrows any exception
 * the remote side wrote into the reply. The abstract stub only hosts the proxy and a flags
 * constant.
 */
package com.transsion.health.stepaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StepUpdateListener extends IInterface {
    void updateStep(int todaySteps) throws RemoteException;

    public static abstract class StepUpdateStub extends Binder implements StepUpdateListener {
        public static final int DEFAULT_FLAGS = 0;

        public static final class StepUpdateProxy implements StepUpdateListener {
            public final IBinder remote;

            public StepUpdateProxy(IBinder remote2) {
                this.remote = remote2;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.transsion.health.stepaidl.StepUpdateListener
            public final void updateStep(int todaySteps) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor checked by the receiving side; the count
                    // is followed by a constant 1.
                    data.writeInterfaceToken("com.transsion.health.stepaidl.IStepUpdateUIInter");
                    data.writeInt(todaySteps);
                    data.writeInt(1);
                    // Flag 0 makes the call synchronous, so the reply can be read afterwards.
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status) {
                        int defaultFlags = StepUpdateStub.DEFAULT_FLAGS;
                    }
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
