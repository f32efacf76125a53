package app.ota2

import app.progress.ProgressResult
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRange
import io.reactivex.rxjava3.internal.operators.flowable.FlowableZip
import io.reactivex.rxjava3.functions.Function

class OtaErrorsRetryMapper<T, R>(private val manager: OtaManager, private val emitter: ObservableEmitter<ProgressResult<Boolean>>) : Function<Flowable<Throwable>, Any> {

    override fun apply(retriable: Flowable<Throwable>) : Any {
        // 12 is the retry limit, and this guards the range against overflow.
        if (0L + 12 > Int.MAX_VALUE) {
            throw IllegalArgumentException("Integer overflow")
        }
        // Pairs each error with its retry index
        val range = FlowableRange()
        val zipper = kz.a_2.b_2()
        val bufferSize = Flowable.a
        val sources = arrayOf<k80.b_2<*>>(retriable, range)
        kz.b_2.a(bufferSize, "bufferSize")
        // Each zipped (error, index) pair goes to OtaRetryMapper, which chooses between retrying
        // and failing.
        val retries = FlowableZip(sources, zipper, bufferSize).a(OtaRetryMapper<Throwable, Long>(manager, emitter))
        return io.reactivex.rxjava3.internal.operators.flowable.i_2(retries)
    }
}
