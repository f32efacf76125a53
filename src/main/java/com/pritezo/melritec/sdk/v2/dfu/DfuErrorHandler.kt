package com.pritezo.melritec.sdk.v2.dfu

import iz.g_2

internal class DfuErrorHandler(private val manager: FcDfuManager) : g_2<Throwable> {
    override fun accept(it: Throwable) {
        // Any error, whatever its type, publishes DFU_FAIL with progress -1.
        manager.stateSubject.onNext(FcDfuManager.StateEvent(FcDfuManager.DfuState.DFU_FAIL, -1))
    }
}
