/*
 * Defines a Binder interface that carries subscription, template and event calls, with Proxy2 as
 * the client side that marshals each call to a remote IBinder. Every proxy method writes the
 * interface token first, then the caller's token binder, then its own arguments, and transacts
 * one-way with no reply Parcel. Transaction codes are 1 for subscribe, 2 for publishTemplate, 3
 * for sendControlEvent and 4 for unsubscribe, so the receiving side must read arguments in the
 * same order under the same codes.
 */
package com.transsion.iotcardsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.transsion.iotcardsdk.bean.IotCardTemplatePublisherWrapper;

public interface IControlsSubscriber extends IInterface {

    void subscribe(IBinder token, DeviceProviderService.SubscriptionImpl subscription)
            throws RemoteException;

    void sendControlEvent(String cardId, IBinder token)
            throws RemoteException;

    void unsubscribe(IBinder token)
            throws RemoteException;

    void publishTemplate(IBinder token, IotCardTemplatePublisherWrapper iotCardTemplatePublisherWrapper)
            throws RemoteException;

    abstract class Stub extends Binder implements IControlsSubscriber {

        public static final int DEFAULT_RESULT = 0;

        public static final class Proxy2 implements IControlsSubscriber {

            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void subscribe(IBinder token, DeviceProviderService.SubscriptionImpl subscription)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.transsion.iotcardsdk.IControlsSubscriber");
                    data.writeStrongBinder(token);
                    // The subscription is written as a binder reference, not copied, so the remote
                    // side can make calls back into this process on it.
                    data.writeStrongBinder(subscription);
                    if (!this.remote.transact(1, data, null,
                            Stub.DEFAULT_RESULT | 1)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void sendControlEvent(String cardId, IBinder token)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.transsion.iotcardsdk.IControlsSubscriber");
                    // The token is written before cardId even though the parameters are declared
                    // the other way round; the reader must follow this Parcel order.
                    data.writeStrongBinder(token);
                    data.writeString(cardId);
                    if (!this.remote.transact(3, data, null,
                            Stub.DEFAULT_RESULT | 1)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void unsubscribe(IBinder token)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.transsion.iotcardsdk.IControlsSubscriber");
                    data.writeStrongBinder(token);
                    // Code 4 carries only the token after the interface header.
                    if (!this.remote.transact(4, data, null,
                            Stub.DEFAULT_RESULT | 1)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void publishTemplate(IBinder token, IotCardTemplatePublisherWrapper iotCardTemplatePublisherWrapper)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.transsion.iotcardsdk.IControlsSubscriber");
                    data.writeStrongBinder(token);
                    // A leading int marks presence: 1 followed by the wrapper's own parcel data,
                    // or 0 alone when the wrapper is null, so the reader must check the int before
                    // reading a wrapper.
                    if (iotCardTemplatePublisherWrapper != null) {
                        data.writeInt(1);
                        iotCardTemplatePublisherWrapper.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 is used here although publishTemplate is declared last, so codes do
                    // not follow declaration order.
                    if (!this.remote.transact(2, data, null,
                            Stub.DEFAULT_RESULT | 1)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                } finally {
                    // Recycled in finally, as in every proxy method here.
                    data.recycle();
                }
            }
        }
    }
}
