/*
 * Holds the retry count that each RetryDelayFunction it creates increments. apply casts the
 * attempts to a Flowable and passes it to a with such a function, so counts accumulate per counter
 * instance.
 */
package retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class RetryCounter(MAX_RETRY_COUNT: Int) : Function<Any, Any> {
    var retryCount = 0
    val retryPredicate: Predicate<Throwable>? = null

    override fun apply(attempts: Any): Any {
        return (attempts as Flowable<*>).a(
            RetryDelayFunction<Any, Any>(
                this
            )
        )
    }
}
