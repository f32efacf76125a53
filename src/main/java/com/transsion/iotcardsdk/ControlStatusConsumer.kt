/*
 * Forwards an integer action result to a controls callback, with the service token and control id,
 * and turns RemoteException into an unchecked exception.
 */
package com.transsion.iotcardsdk

import android.os.RemoteException
import function.throwing.ThrowingConsumer

class ControlStatusConsumer(
    val callback: IControlsActionCallback,
    val service: DeviceProviderService,
    val controlId: String
) : ThrowingConsumer<Int?> {

        override fun accept(response: Int?) {
            try {
                // Dead binders are skipped silently. A null response throws NullPointerException
                // at the !! below.
                if (this.callback.asBinder().isBinderAlive) {
                    this.callback.dispatchAction(service.token, this.controlId, response!!.toInt())
                }
            } catch (e: RemoteException) {
                RemoteExceptionRethrower.rethrowAsRuntime(e)
            }
        }
    }
