/*
 * Declares a Binder interface with a single call, queryTpms, and a client proxy that makes that
 * call across processes. The proxy writes an interface token, the index and the two strings, then
 * transacts with code 5. It rethrows any remote exception and returns the int from the reply.
 */
package tpms.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TpmsService extends IInterface {
    int queryTpms(int index, String name, String value) throws RemoteException;

    abstract class Stub extends Binder implements TpmsService {
        public static final int DEFAULT_FLAGS = 0;

        public static final class Proxy2 implements TpmsService {
            public final IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int queryTpms(int index, String name, String value) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.hoffnung.external.ITpmsProxy");
                    parcel.writeInt(index);
                    parcel.writeString(name);
                    parcel.writeString(value);
                    // Flags 0 make a synchronous call, so the reply parcel is filled by the time
                    // transact returns.
                    if (!this.remote.transact(5, parcel, parcel2, 0)) {
                        int i = DEFAULT_FLAGS;
                    }
                    // A remote exception written into the reply is rethrown here, before the int
                    // result is read.
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    // Both parcels are recycled even when the transaction or the read throws.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
