/*
 * Turns DFU errors into FcDfuException: a BLE disconnect becomes modeError(3) with no cause, an
 * FcDfuException passes unchanged, and anything else becomes modeError(1) with the original
 * throwable passed along.
 */
package com.pritezo.melritec.sdk.v2.dfu

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.pritezo.melritec.sdk.exception.FcDfuException
import io.reactivex.rxjava3.functions.Function

internal object DfuErrorMapper : Function<Throwable, Throwable> {
    override fun apply(throwable: Throwable): Throwable {
        return when (throwable) {
            is BleDisconnectedException -> FcDfuException.modeError(3)
            is FcDfuException -> throwable
            else -> {
                FcDfuException.modeError(
                    1,
                    throwable
                )
            }
        }
    }
}
