/*
 * Schedules a delayed send of a dial value. A one-second timer completes, its completion is
 * observed on the Android main thread, and then a DialSendTask built from the same adapter, params
 * and value runs.
 */
package app.sdk

import melritec.FcDialCustomParams as DialCustomParams
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer
import app.scheduler.AndroidSchedulers
import rxcore.CompletableBase
import io.reactivex.rxjava3.functions.Action
import rxinternal.FunctionHelpers
import java.util.concurrent.TimeUnit

class DelayedDialApply(@JvmField val manager: FcWatchAdapter, @JvmField val params: DialCustomParams, @JvmField val value: Int) : Action {
    // Sends the dial value one second later, observed on the main thread
    override fun run() {
        val timer: CompletableTimer = CompletableBase.timer(1L, TimeUnit.SECONDS)
        val completable: CompletableBase = CompletableObserveOn(timer, AndroidSchedulers.mainThread())
        val sendTask = DialSendTask(this.manager, this.params, this.value)
        // Errors from the timer chain go to FunctionHelpers.errorConsumer instead of reaching the
        // send task.
        completable.subscribe(CallbackCompletableObserver(FunctionHelpers.errorConsumer, sendTask))
    }
}
