/*
 * Decides, for each (error, retry index) pair from OtaErrorsRetryMapper, whether the OTA upload is
 * retried. A BleDisconnectedException with an index below 12 re-attaches the SDK connection and
 * returns a 5000 ms timer on the computation scheduler. The timer's single emission makes
 * retryWhen resubscribe the upload. Any other error, or index 12, fails the emitter with an
 * FcDfuException and returns a Flowable of the original error, which ends the retry handler.
 */
package app.ota2

import app.progress.ProgressResult
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.pritezo.melritec.sdk.exception.FcDfuException
import com.pritezo.melritec.sdk.v2.ota.FcACKTypeInfo
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTimer
import io.reactivex.rxjava3.functions.Function
import java.util.Objects
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers

class OtaRetryMapper<T, R>(private val manager: OtaManager, private val emitter: ObservableEmitter<ProgressResult<Boolean>>) : Function<Pair<Throwable, Int>, Flowable<Long>> {

    override fun apply(pair: Pair<Throwable, Int>) : Flowable<Long> {
        val (error, retryCount) = pair

        Timber.tag("Fc#OtaDfuProcess")
        Timber.i("error = $error  retryCount = $retryCount")

        val maxRetry = 12
        // Example: a disconnect paired with index 11 still retries. One paired with index 12 takes
        // the else branch and reports OTA_UNKNOWN.
        return if (error is BleDisconnectedException && retryCount < maxRetry) {
            manager.sdkManager?.attachConnection()
            // Retry after a 5 second delay
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            FlowableTimer(Math.max(0L, 5000L), unit, scheduler)
        } else {
            //Other error, or too many retries
            val dfuException = if (retryCount >= maxRetry) {
                FcDfuException.create(FcACKTypeInfo.OTA_UNKNOWN.value, FcACKTypeInfo.OTA_UNKNOWN.name)
            } else {
                FcDfuException.create(FcACKTypeInfo.OTA_ACK_OTHER_ERROR.value, FcACKTypeInfo.OTA_ACK_OTHER_ERROR.name)
            }
            // The consumer sees this FcDfuException rather than the raw error. The raw error then
            // reaches the upload's error callback and is dropped, because the emitter has already
            // terminated.
            emitter.tryOnError(dfuException)
            Objects.requireNonNull(error, "throwable is null")
            io.reactivex.rxjava3.internal.operators.flowable.FlowableError(io.reactivex.rxjava3.internal.functions.Functions.justSupplier(error))
        }
    }
}
