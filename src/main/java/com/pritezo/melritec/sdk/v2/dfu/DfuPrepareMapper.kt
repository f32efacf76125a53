/*
 * Starts DFU preparation for a file: it publishes PREPARE_DFU with progress -1, then passes a
 * DfuStarter's result through i_2 with a DfuFileDeviceMapper for that file.
 */
package com.pritezo.melritec.sdk.v2.dfu

import io.reactivex.rxjava3.internal.operators.single.i_2
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class DfuPrepareMapper(
    private val manager: FcDfuManager,
    private val mode: FcDfuManager.DfuMode,
    private val type: FcDfuManager.DfuType
) : Function<File, Any> {
    override fun apply(file: File): Any {
        manager.stateSubject.onNext(FcDfuManager.StateEvent(FcDfuManager.DfuState.PREPARE_DFU, -1))
        // manager.starter wins; only when it is null is a new DfuSessionStarter built, once per
        // call.
        val controller: DfuStarter = manager.starter ?: DfuSessionStarter(manager.connector)
        return i_2(controller.startDfu(mode, type), DfuFileDeviceMapper(manager, file))
    }
}
