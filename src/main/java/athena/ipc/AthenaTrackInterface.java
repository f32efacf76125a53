/*
 * Defines the Binder IPC contract for one track call that carries an event id, TrackData and a
 * timestamp. The proxy writes the interface token and these arguments into a Parcel and sends
 * transaction code 1 to the remote binder. It then reads back any exception the remote side
 * reported. The stub checks the token, reads the same fields in the same order and forwards them
 * to track. It also answers the framework's interface-descriptor query. The proxy's write order
 * and the stub's read order must stay in step.
 */
package athena.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.transsion.athena.aidl.AthenaTrackService$a;
import com.transsion.athena.data.TrackData;

public interface AthenaTrackInterface extends IInterface {
    void track(String eventId, TrackData trackData, long timestamp) throws RemoteException;

    public static abstract class AthenaTrackStub extends Binder implements AthenaTrackInterface {
        // Read by the proxy when a transaction is not handled by the remote side
        public static final int DEFAULT_IMPL;

        static {
            DEFAULT_IMPL = 0;
        }

        public AthenaTrackStub() {
            // Registers this stub as the local implementation for the descriptor, so a
            // same-process lookup gets the object directly instead of a proxy.
            attachInterface(this, "com.transsion.athena.IAthenaTrackInterface");
        }

        public static final class AthenaTrackProxy implements AthenaTrackInterface {
            public final IBinder remote;

            public AthenaTrackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void track(String eventId, TrackData trackData, long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.transsion.athena.IAthenaTrackInterface");
                    data.writeString(eventId);
                    // The marker 1 tells the stub that a TrackData follows. trackData must be
                    // non-null here, or writeToParcel throws NullPointerException.
                    data.writeInt(1);
                    trackData.writeToParcel(data, 0);
                    data.writeLong(timestamp);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int defaultImpl = AthenaTrackStub.DEFAULT_IMPL;
                    }
                    // Throws in this process if the remote track reported an exception instead of
                    // writing no-exception.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                // Answers the framework's descriptor query with only the interface name.
                reply.writeString("com.transsion.athena.IAthenaTrackInterface");
                return true;
            }
            data.enforceInterface("com.transsion.athena.IAthenaTrackInterface");
            String eventId = data.readString();
            // A zero marker gives a null TrackData, which is passed on unchanged.
            TrackData trackData = data.readInt() != 0 ? TrackData.CREATOR.createFromParcel(data) : null;
            long timestamp = data.readLong();
            // Any stub subclass that is not AthenaTrackService$a fails here with
            // ClassCastException.
            AthenaTrackService$a service = (AthenaTrackService$a) this;
            service.track(eventId, trackData, timestamp);
            reply.writeNoException();
            return true;
        }
    }
}
