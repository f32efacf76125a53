/*
 * Builds the retryWhen handler for an OTA upload. Each error the upload emits is zipped with the
 * next index from the range 1 to 12. Each (error, index) pair then goes to OtaRetryMapper, whose
 * returned Flowable either triggers a delayed resubscription or fails the handler.
 */
package app.ota2

import app.progress.ProgressResult
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRange
import io.reactivex.rxjava3.internal.operators.flowable.FlowableZip
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import io.reactivex.rxjava3.internal.functions.ObjectHelper

class OtaErrorsRetryMapper<T, R>(private val manager: OtaManager, private val emitter: ObservableEmitter<ProgressResult<Boolean>>) : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(retriable: Flowable<Throwable>) : Publisher<*> {
        if (0L + 12 > Int.MAX_VALUE) {
            throw IllegalArgumentException("Integer overflow")
        }
        // Pairs each error with its retry index
        val range = FlowableRange(1, 12)
        val zipper = Function<Array<Any>, Pair<Throwable, Int>> { Pair(it[0] as Throwable, it[1] as Int) }
        val bufferSize = Flowable.bufferSize()
        val sources = arrayOf<Publisher<out Any>>(retriable, range)
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // OtaRetryMapper fails on index 12, so only errors paired with indices 1 to 11 can lead to
        // a retry. That allows at most 11 retries.
        val retries = FlowableZip(sources, null, zipper, bufferSize, false).flatMap(OtaRetryMapper<Throwable, Long>(manager, emitter))
        return retries
    }
}
