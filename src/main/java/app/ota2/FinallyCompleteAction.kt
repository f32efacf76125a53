package app.ota2

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.functions.Action

class FinallyCompleteAction(private val emitter: CompletableEmitter) : Action {

    /**
     * This runs when the notify stream completes, fails or is disposed, and it completes the
     * emitter in every case.
     */
    override fun run() {
        r90.a_2.a.o("Fc#OtaManager===")
        r90.a_2.a.e("disposable doFinally")
        emitter.onComplete()
    }
}
