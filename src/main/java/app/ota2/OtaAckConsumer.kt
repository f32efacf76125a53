/*
 * Turns each OTA acknowledgement into events on an upload's ProgressResult emitter. An in-progress
 * ACK forwards its progress with no result. Success emits 100 with true and then completes. NONE
 * is dropped, and every other ACK type fails the stream with an FcDfuException built from that
 * type's value and name.
 */
package app.ota2

import app.progress.ProgressResult
import com.pritezo.melritec.sdk.exception.FcDfuException
import com.pritezo.melritec.sdk.v2.ota.FcACKTypeInfo
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class OtaAckConsumer(val emitter: ObservableEmitter<ProgressResult<Boolean>>) : Consumer<FcResultData> {

    override fun accept(result: FcResultData) {
        Timber.tag("Fc#OtaDfuProcess")
        Timber.v("${result.ackType.name}(${result.ackType.value})")
        when (result.ackType) {
            FcACKTypeInfo.OTA_UPGRADE_ING -> {
                emitter.onNext(ProgressResult(result.progress, null))
            }
            FcACKTypeInfo.OTA_UPGRADE_SUCCESS -> {
                emitter.onNext(ProgressResult(100, true))
                emitter.onComplete()
            }
            FcACKTypeInfo.OTA_UPGRADE_NONE -> {
                //ignore
            }
            else -> {
                // tryOnError has no effect if the emitter has already terminated or been disposed.
                emitter.tryOnError(FcDfuException.create(result.ackType.value, result.ackType.name))
            }
        }
    }
}
