package app.ota2

import android.net.Uri
import app.progress.ProgressResult
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.pritezo.melritec.sdk.v2.ota.g_2
import com.pritezo.melritec.sdk.v2.ota.i_2
import com.pritezo.melritec.sdk.v2.ota.j_2
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.internal.operators.completable.d_2
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import java.io.File

class OtaFileEmitter(val manager: OtaManager, val file: File): ObservableOnSubscribe<ProgressResult<Boolean>> {

    override fun subscribe(emitter: ObservableEmitter<ProgressResult<Boolean>>) {
        val manager = manager
        val file = file

        // Progress ACKs arrive through the subject stored in g_2.h and are forwarded to
        // OtaAckConsumer, which drives the emitter.
        if (manager.sdkManager != null) {
            val progressSubject = io.reactivex.rxjava3.subjects.a_2<FcResultData>(null)
            g_2.h = progressSubject
            progressSubject.p(OtaAckConsumer(emitter), kz.a_2.e, kz.a_2.c)
        }

        // After release() this is null, and the emitter then gets no events at all.
        val sdkManager = manager.sdkManager ?: return
        val image = ImageResultHost()
        val uri = Uri.fromFile(file)
        val bytes = manager.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        // Throws if the content resolver gives no stream for the file.
        image.data = bytes!!
        sdkManager.a()

        // Fails with a disconnect error when no usable BLE connection is attached
        val connection = sdkManager.c
        val upload = if (connection == null) {
            val log = r90.a_2.a
            log.o("Fc#OtaManager===")
            log.l("connection is null")
            d_2(BleDisconnectedException())
        } else if (sdkManager.d == null) {
            val log = r90.a_2.a
            log.o("Fc#OtaManager===")
            log.l("rxBleConnection is null")
            d_2(BleDisconnectedException())
        } else {
            // A null single from the connection is also treated as a disconnect.
            val single = connection.c()?.d()
            if (single != null) {
                ObservableFlatMapCompletableCompletable(
                    SingleFlatMapObservable(
                        io.reactivex.rxjava3.internal.operators.single.i_2(
                            SingleFlatMap(single, ConnectionFlatMapper),
                            ConnectionResultMapper
                        ),
                        i_2(sdkManager)
                    ),
                    j_2(sdkManager, image)
                ).e(UploadErrorConsumer)
            } else {
                d_2(BleDisconnectedException())
            }
        }

        // Disconnects are retried 5 s apart while the retry count is below 12; other errors fail
        // the emitter.
        upload.g(OtaErrorsRetryMapper<Throwable, Int>(manager, emitter))
            .e(OtaErrorLogger)
            .h()
    }
}
