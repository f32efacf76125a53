/*
 * Logs every error that reaches it under the Fc#OtaDfuProcess Timber tag.
 */
package app.ota2

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object OtaErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.tag("Fc#OtaDfuProcess")
        Timber.e(throwable)
    }
}
