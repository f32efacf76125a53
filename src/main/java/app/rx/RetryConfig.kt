/*
 * Holds a retry delay and an optional error filter, and maps each error in a stream to either a
 * delay or a final error through RetryDelayFunction, which advances the shared retryCount.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable as FlowableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate as FilterPredicate

class RetryConfig(
    val delayMillis: Long,
    val retryPredicate: FilterPredicate<Throwable>?
) : Function<FlowableSource<Throwable>, FlowableSource<*>> {
    var retryCount: Int = 0

    override fun apply(value: FlowableSource<Throwable>): FlowableSource<*> {
        val attempts = value as FlowableSource<*>
        return attempts.flatMap(RetryDelayFunction<Any?, Any?>(this))
    }
}
