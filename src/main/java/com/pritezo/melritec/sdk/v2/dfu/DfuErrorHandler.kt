/*
 * For any error, publishes DFU_FAIL with progress -1 on the state subject; the throwable itself is
 * ignored.
 */
package com.pritezo.melritec.sdk.v2.dfu

import io.reactivex.rxjava3.functions.Consumer

internal class DfuErrorHandler(private val manager: FcDfuManager) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        manager.stateSubject.onNext(FcDfuManager.StateEvent(FcDfuManager.DfuState.DFU_FAIL, -1))
    }
}
