/*
 * Lets only a finished, successful DfuProgress item pass, and forwards each item's progress to the
 * manager's state subject while the last state is DFU_ING.
 */
package com.pritezo.melritec.sdk.v2.dfu

import fo.DfuProgress
import io.reactivex.rxjava3.internal.util.NotificationLite
import io.reactivex.rxjava3.functions.Predicate

internal class DfuCompletionPredicate(private val manager: FcDfuManager) : Predicate<DfuProgress> {
    override fun test(it: DfuProgress): Boolean {
        // current value held by the state subject, if it has neither completed nor failed
        val current = manager.stateSubject.a.get()
        val event: FcDfuManager.StateEvent? =
            if (!NotificationLite.isComplete(current) && !NotificationLite.isError(current)) {
                NotificationLite.getValue(current)
            } else {
                null
            }
        val currentState = event?.state
        // A completed or failed subject gives a null event, so nothing is published; for example,
        // an item with progress 40 during DFU_ING publishes DFU_ING/40.
        if (currentState == FcDfuManager.DfuState.DFU_ING) {
            manager.stateSubject.onNext(FcDfuManager.StateEvent(FcDfuManager.DfuState.DFU_ING, it.progress))
        }
        // Both checks are needed: progress 100 with success false or null still returns false and
        // the item is dropped.
        return it.progress == 100 && it.success == true
    }
}
