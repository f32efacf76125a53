package app.ota2

import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.functions.Cancellable

class DisposableCanceller(
    private val disposable: LambdaObserver<*>,
) : Cancellable {
    /**
     * Disposing the observer ends the notify subscription and triggers its finally action.
     */
    override fun cancel() {
        disposable.dispose()
    }
}
