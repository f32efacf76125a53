package app.ota2

import io.reactivex.rxjava3.internal.observers.LambdaObserver
import iz.f_2

class DisposableCanceller(
    private val disposable: LambdaObserver<*>,
) : f_2 {
    /**
     * Disposing the observer ends the notify subscription and triggers its finally action.
     */
    override fun cancel() {
        disposable.dispose()
    }
}
