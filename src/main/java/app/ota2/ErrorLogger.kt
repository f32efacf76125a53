package app.ota2

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    /**
     * The error is logged under the OtaManager tag and not rethrown.
     */
    override fun accept(e: Throwable) {
        Timber.tag("Fc#OtaManager===")
        Timber.e(e)
    }
}
