package app.ota2

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

class FinallyCompleteAction(private val emitter: CompletableEmitter) : Action {

    /**
     * This runs when the notify stream completes, fails or is disposed, and it completes the
     * emitter in every case.
     */
    override fun run() {
        Timber.tag("Fc#OtaManager===")
        Timber.d("disposable doFinally")
        emitter.onComplete()
    }
}
