/*
 * Runs the transfer stage for a file and device. It streams DfuProgress from the transfer picked
 * by mode, and DfuCompletionPredicate keeps only a 100%, successful item while it updates state.
 * The result ignores elements and so becomes a Completable, and DfuFinallyAction runs once the
 * stream terminates or is disposed.
 */
package com.pritezo.melritec.sdk.v2.dfu

import fo.DfuProgress
import io.reactivex.rxjava3.core.Observable
import io.DfuFinallyAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import io.reactivex.rxjava3.internal.operators.observable.g_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

internal class DfuTransferMapper(
    private val manager: FcDfuManager,
    private val mode: FcDfuManager.DfuMode,
    private val resume: Boolean,
    private val noTimeout: Boolean
) : Function<FcDfuManager.FileDevice, Any> {
    override fun apply(fileDevice: FcDfuManager.FileDevice): Any {
        // This is published before the transfer starts so DfuCompletionPredicate finds DFU_ING and
        // forwards each progress value.
        manager.stateSubject.onNext(FcDfuManager.StateEvent(FcDfuManager.DfuState.DFU_ING, -1))
        val source = manager.transferFor(mode).transfer(fileDevice.file, fileDevice.device, resume)
        var observable: Observable<DfuProgress> = ObservableFilter(source, DfuCompletionPredicate(manager))
        // Unless noTimeout is set, the filtered stream is joined through g_2 with
        // Observable.v(3500 ms), and DfuConnectionDisposer drops the BLE connection on subscribe;
        // with noTimeout the connection is left alone.
        if (!noTimeout) {
            val timer = Observable.v(3500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            observable = ObservableDoOnLifecycle(g_2(observable, timer), DfuConnectionDisposer(manager), Functions.EMPTY_ACTION)
        }
        return ObservableIgnoreElementsCompletable(ObservableDoFinally(observable, DfuFinallyAction(manager)))
    }
}
