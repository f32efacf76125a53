package app.rx

import functions.FilterPredicate
import functions.Function
import reactive.FlowableSource

class RetryConfig(
    val delayMillis: Long,
    val retryPredicate: FilterPredicate<Throwable>?
) : Function<Any?, Any?> {
    /**
     * Shared by every error stream using this config and never reset, so one instance allows three
     * retries in total.
     */
    var retryCount: Int = 0

    override fun apply(value: Any?): Any? {
        val attempts = value as FlowableSource<*>
        return attempts.flatMap(RetryDelayFunction<Any?, Any?>(this))
    }
}
