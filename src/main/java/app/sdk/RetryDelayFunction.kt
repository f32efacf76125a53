/*
 * Maps every error, whatever it is, to a single 7500 ms timer Observable.
 */
package app.sdk

import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/** Waits 7.5 seconds before the next retry. */
class RetryDelayFunction<T, R> : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        return io.reactivex.rxjava3.core.Observable.timer(7500L, TimeUnit.MILLISECONDS)
    }

    companion object {
        /**
         * Shared instance, since the function keeps no state.
         */
        @JvmField
        val INSTANCE = RetryDelayFunction<Any, Any>()
    }
}
