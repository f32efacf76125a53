/*
 * Runs one OTA upload each time the Observable is subscribed. It routes SDK progress ACKs to
 * OtaAckConsumer and reads the whole firmware file into an OtaPacket. It then builds a Completable
 * that discovers BLE services, finds the characteristic, subscribes to notifications and sends the
 * image. Errors from that Completable pass through OtaErrorsRetryMapper, which can re-attach the
 * connection and resubscribe after a delay. The ACK path alone completes the emitter or fails it
 * on a failure ACK. Both subscriptions sit in one CompositeDisposable tied to the emitter, so
 * disposing downstream cancels them together.
 */
package app.ota2

import android.net.Uri
import app.progress.ProgressResult
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.pritezo.melritec.sdk.v2.ota.NotificationSubscriber
import com.pritezo.melritec.sdk.v2.ota.OtaFilePreparer
import com.pritezo.melritec.sdk.v2.ota.OtaManager as SdkOtaManager
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import java.io.File
import timber.log.Timber
import io.reactivex.rxjava3.internal.functions.Functions

class OtaFileEmitter(val manager: OtaManager, val file: File): ObservableOnSubscribe<ProgressResult<Boolean>> {

    override fun subscribe(emitter: ObservableEmitter<ProgressResult<Boolean>>) {
        val manager = manager
        val file = file
        val disposables = CompositeDisposable()
        emitter.setDisposable(disposables)

        // Progress ACKs arrive through the subject stored in the SDK OtaManager's progressSubject and are forwarded to
        // OtaAckConsumer, which drives the emitter.
        if (manager.sdkManager != null) {
            val progressSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<FcResultData>()
            // The subject is kept at class level on the SDK manager, so a newer upload replaces
            // the subject an earlier one listens to.
            SdkOtaManager.progressSubject = progressSubject
            disposables.add(progressSubject.subscribe(OtaAckConsumer(emitter), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        }

        // After release() clears sdkManager, subscribe returns here without emitting, completing
        // or failing.
        val sdkManager = manager.sdkManager ?: return
        val image = OtaPacket()
        val uri = Uri.fromFile(file)
        val bytes = manager.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        // If the stream or its bytes are null, the !! throws inside subscribe, and
        // ObservableCreate delivers that as onError.
        image.payload = bytes!!
        sdkManager.attachConnection()

        // Fails with a disconnect error when no usable BLE connection is attached
        val connection = sdkManager.connection
        val upload = if (connection == null) {
            val log = Timber.Forest
            log.tag("Fc#OtaManager===")
            log.i("connection is null")
            CompletableError(BleDisconnectedException())
        } else if (sdkManager.bleConnection == null) {
            val log = Timber.Forest
            log.tag("Fc#OtaManager===")
            log.i("rxBleConnection is null")
            CompletableError(BleDisconnectedException())
        } else {
            val single = connection.rxConnection.discoverServices()
            if (single != null) {
                // OtaFilePreparer maps each notification-setup emission to a Completable. The
                // upload waits on these Completables, and the first error is not delayed.
                ObservableFlatMapCompletableCompletable(
                    SingleFlatMapObservable(
                        SingleMap(
                            SingleFlatMap(single, RxConnectionMapper),
                            CharacteristicFinder
                        ),
                        NotificationSubscriber<Any, Any>(sdkManager)
                    ),
                    OtaFilePreparer<Any, Any>(sdkManager, image), false
                ).doOnError(ErrorLogger)
            } else {
                CompletableError(BleDisconnectedException())
            }
        }

        // retryWhen resubscribes this same upload Completable. The empty completion callback means
        // success is reported only through the ACK path. An error that ends the retries goes to
        // tryOnError, which does nothing if OtaRetryMapper has already failed the emitter.
        disposables.add(upload.retryWhen(OtaErrorsRetryMapper<Throwable, Int>(manager, emitter))
            .doOnError(OtaErrorLogger)
            .subscribe({}, { emitter.tryOnError(it) }))
    }
}
