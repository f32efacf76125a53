/*
 * Defines the receiving side of a Binder subscription: Stub registers itself under its interface
 * name and, in onTransact, turns code 1 into request(count) and code 2 into cancel() on the
 * subscription field of DeviceProviderService.SubscriptionImpl.
 */
package com.transsion.iotcardsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IControlsSubscription extends IInterface {

    abstract class Stub extends Binder implements IControlsSubscription {

        public Stub() {
            attachInterface(this, "com.transsion.iotcardsdk.IControlsSubscription");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Other codes go to the descriptor query or to Binder's default handling; codes 1 and
            // 2 cast this to SubscriptionImpl, so an instance of any other Stub subclass throws
            // ClassCastException on them.
            if (code != 1) {
                if (code != 2) {
                    // INTERFACE_TRANSACTION
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.transsion.iotcardsdk.IControlsSubscription");
                    return true;
                }
                data.enforceInterface("com.transsion.iotcardsdk.IControlsSubscription");
                ((DeviceProviderService.SubscriptionImpl) this).subscription.cancel();
                return true;
            }
            data.enforceInterface("com.transsion.iotcardsdk.IControlsSubscription");
            // The count is read as a long right after the interface check and passed unchanged to
            // request.
            long count = data.readLong();
            ((DeviceProviderService.SubscriptionImpl) this).subscription.request(count);
            return true;
        }

    }
}
