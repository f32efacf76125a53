/*
 * Unpacks binder calls for the controls provider and passes them to DeviceProviderService's
 * handler as messages. A load call installs a new subscriber, clears the service's controls and
 * queues message 1. An action call builds an ActionRequest from the control id, action and
 * callback, then queues message 3. The Stub must be a DeviceProviderService.ProviderBinder,
 * because both paths cast to it.
 */
package com.transsion.iotcardsdk

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.transsion.iotcardsdk.bean.ControlActionWrapper

interface IControlsProvider : IInterface {

    abstract class Stub : Binder(), IControlsProvider {

        init {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object to
            // same-process callers instead of a proxy.
            this.attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder {
            return this
        }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            when (code) {
                IBinder.INTERFACE_TRANSACTION -> {
                    reply!!.writeString("com.transsion.iotcardsdk.IControlsProvider")
                    return true
                }
                TRANSACTION_load -> {
                    data.enforceInterface("com.transsion.iotcardsdk.IControlsProvider")
                    val binder = data.readStrongBinder()
                    // A same-process subscriber is used directly. A remote one is wrapped in
                    // Proxy2, so its calls go back over binder.
                    val subscriber = if (binder == null) {
                        null
                    } else {
                        (binder.queryLocalInterface("com.transsion.iotcardsdk.IControlsSubscriber") as? IControlsSubscriber)
                            ?: IControlsSubscriber.Stub.Proxy2(binder)
                    }
                    val service = (this as DeviceProviderService.ProviderBinder).service
                    // The state is replaced on the binder thread before the message is queued, so
                    // the handler sees the new subscriber and an empty control list.
                    service.controls.clear()
                    service.subscriber = subscriber
                    service.handler!!.obtainMessage(1, subscriber).sendToTarget()
                    return true
                }
                TRANSACTION_action -> {
                    data.enforceInterface("com.transsion.iotcardsdk.IControlsProvider")
                    val controlId = data.readString()!!
                    // Reads must follow the writer's order: string, presence flag, parcelable,
                    // then binder. A zero flag gives null, which the !! below turns into
                    // NullPointerException.
                    val action = if (data.readInt() != 0)  {
                        ControlActionWrapper.CREATOR.createFromParcel(data)
                    }
                    else {
                        null
                    }
                    val binder = data.readStrongBinder()
                    val cb = if (binder == null) {
                        null
                    } else {
                        (binder.queryLocalInterface("com.transsion.iotcardsdk.IControlsActionCallback") as? IControlsActionCallback)
                            ?: IControlsActionCallback.Stub.Proxy2(binder)
                    }
                    val request = DeviceProviderService.ActionRequest(controlId, action!!.wrappedAction, cb!!)
                    val service = (this as DeviceProviderService.ProviderBinder).service
                    service.handler!!.obtainMessage(3, request).sendToTarget()
                    return true
                }
            }
            return super.onTransact(code, data, reply, flags)
        }

        companion object {
            val DESCRIPTOR = "com.transsion.iotcardsdk.IControlsProvider"
            /**
             * FIRST_CALL_TRANSACTION is 1, so load is code 1 and action is code 2. Callers must
             * send the same numbers.
             */
            val TRANSACTION_load = IBinder.FIRST_CALL_TRANSACTION + 0
            val TRANSACTION_action = IBinder.FIRST_CALL_TRANSACTION + 1
        }
    }
}
