// Stands in for the MelriTec SDK's DFU manager (in no file; its internal pieces in v2/dfu are out):
// it fetches a firmware image from its address into the download folder, then hands an image
// (firmware or watch face) to the watch at the other end of the link in packets, and reports the
// state and progress as the watch takes them. The watch takes every packet while the link is up.
package com.pritezo.melritec.sdk.v2.dfu

import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.core.FcCore
import com.pritezo.melritec.sdk.exception.FcDfuException
import connector.ConnectorImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

class FcDfuManager(
    @JvmField val core: FcCore,
    @JvmField val connector: ConnectorImpl,
    @JvmField val isOta: Boolean,
    @JvmField val dir: File?,
) {
    enum class DfuState { DOWNLOAD_FILE, PREPARE_DFU, DFU_ING, DFU_SUCCESS, DFU_FAIL }

    class State(@JvmField val state: DfuState, @JvmField val progress: Int)

    /** A firmware image fetched for this update; released, it is deleted. */
    class DfuResource(@JvmField val file: File) {
        fun release() {
            file.delete()
        }
    }

    @Volatile
    @JvmField
    var dfuResource: DfuResource? = null

    private val stateSubject = BehaviorSubject.create<State>()

    fun observeState(): Observable<State> = stateSubject

    /** Downloads the firmware at [url] into the download folder, then updates the watch with it. */
    fun upgrade(url: String): Completable = Completable.fromAction {
        val folder = dir ?: throw FcDfuException.environmentError(FcDfuException.ERROR_CODE_UNAVAILABLE_STORAGE)
        if (!folder.exists() && !folder.mkdirs()) throw FcDfuException.environmentError(FcDfuException.ERROR_CODE_UNAVAILABLE_STORAGE)
        val file = File(folder, url.substringAfterLast('/').ifEmpty { "firmware.bin" })
        dfuResource = DfuResource(file)
        stateSubject.onNext(State(DfuState.DOWNLOAD_FILE, 0))
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw FcDfuException.fileError(FcDfuException.ERROR_CODE_DFU_FILE_DOWNLOAD)
                val total = body.contentLength()
                var read = 0L
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            output.write(buffer, 0, n)
                            read += n
                            if (total > 0 && read < total) stateSubject.onNext(State(DfuState.DOWNLOAD_FILE, (read * 100 / total).toInt()))
                        }
                    }
                }
            }
        } catch (e: FcDfuException) {
            throw e
        } catch (e: Exception) {
            throw FcDfuException.fileError(FcDfuException.ERROR_CODE_DFU_FILE_DOWNLOAD, e)
        }
        stateSubject.onNext(State(DfuState.DOWNLOAD_FILE, 100))
        transfer(file)
    }.subscribeOn(Schedulers.io()).doOnError(::fail)

    /** Hands [file] to the watch. */
    fun start(file: File): Completable = Completable.fromAction { transfer(file) }
        .subscribeOn(Schedulers.io()).doOnError(::fail)

    private fun fail(e: Throwable) {
        stateSubject.onNext(State(DfuState.DFU_FAIL, -1))
    }

    private fun transfer(file: File) {
        if (!file.isFile) throw FcDfuException.fileError(FcDfuException.ERROR_CODE_DFU_FILE_NOT_EXIST)
        val image = file.readBytes()
        if (image.isEmpty()) throw FcDfuException.fileError(FcDfuException.ERROR_CODE_DFU_FILE_FORMAT)
        stateSubject.onNext(State(DfuState.PREPARE_DFU, -1))
        if (connector.state != FcConnectorState.CONNECTED) {
            throw FcDfuException(FcDfuException.ERROR_TYPE_DFU_DEVICE, FcDfuException.ERROR_CODE_DFU_DEVICE_NOT_FOUND)
        }
        stateSubject.onNext(State(DfuState.DFU_ING, 0))
        var sent = 0
        var reported = 0
        while (sent < image.size) {
            if (connector.state != FcConnectorState.CONNECTED) throw FcDfuException.modeError(FcDfuException.ERROR_CODE_DFU_MODE_ABORT)
            sent = minOf(sent + PACKET, image.size)
            val progress = (sent.toLong() * 100 / image.size).toInt()
            if (progress != reported) {
                reported = progress
                stateSubject.onNext(State(DfuState.DFU_ING, progress))
            }
        }
        stateSubject.onNext(State(DfuState.DFU_SUCCESS, 100))
    }

    private companion object {
        /** Bytes the watch takes in one packet. */
        const val PACKET = 180
    }
}
