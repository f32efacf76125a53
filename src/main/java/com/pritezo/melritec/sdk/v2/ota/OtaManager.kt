/*
 * Holds the OTA state for one BLE connector. attachConnection copies the connector's current
 * connection and, when an RxBleConnection exists, starts a fresh OtaSession; the notification and
 * file-preparation steps then read and fill that session. The session keeps the header, payload,
 * counters and stop signal, reports progress through the shared progressSubject, and writes data
 * to the OTA write characteristic in single or long writes.
 */
package com.pritezo.melritec.sdk.v2.ota

import app.ota2.FcResultData
import connector.BleConnector
import connector.BleConnector2
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.AppLog
import java.util.UUID

/**
 * OtaManager v2 - OTA升级
 */
class OtaManager(val connector: BleConnector) {

    companion object {
        @JvmField
        val OTA_SERVICE: UUID = UUID.fromString("00009966-3c17-d293-8e48-14fe2e4da212")
        @JvmField
        val OTA_WRITE: UUID = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb")
        @JvmField
        val OTA_NOTIFY: UUID = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")
        /**
         * Shared by every manager; as a BehaviorSubject it replays the latest progress to each new
         * subscriber.
         */
        @JvmField
        var progressSubject: BehaviorSubject<FcResultData> = BehaviorSubject.create()
    }

    var connection: BleConnector2? = null
    var bleConnection: RxBleConnection? = null
    var session: OtaSession? = null

    fun attachConnection() {
        connection = connector.connection
        bleConnection = connection?.rxConnection
        // Without an RxBleConnection, any old session stays in place.
        if (bleConnection == null) return
        connection?.let {
            // The connection's state value is passed as the session's mtuSize, which later decides
            // between a single write and a long write.
            session = OtaSession(checkNotNull(bleConnection), it.state)
        }
    }

    /**
     * OtaSession: OTA 会话状态，维护数据缓冲、进度与控制信号
     */
    class OtaSession(
        val bleConnection: RxBleConnection,
        val mtuSize: Int
    ) {
        var buffer: ByteArray = byteArrayOf()
        var header: ByteArray = byteArrayOf()
        var payload: ByteArray = byteArrayOf()
        var fileLength: Int = 0
        var version: Int = 0
        /**
         * Set by OtaFilePreparer so a session's file is prepared only once.
         */
        var started: Boolean = false
        var retryCount: Int = 0
        var chunkSize: Int = 0
        var sentCount: Int = 0
        var notifyObservable: Observable<ByteArray>? = null
        /**
         * Emitting on this ends the notification streams built by NotificationSubscriber.
         */
        val stopSignal = PublishSubject.create<Unit>()
        val pendingChunks = ArrayList<Byte>()

        /**
         * One instance is mutated and re-emitted, so subscribers holding it see later values
         * change.
         */
        val progress: FcResultData = FcResultData(FcACKTypeInfo.OTA_UPGRADE_ING, 2)

        fun updateProgress(progressValue: Int) {
            AppLog.tree.info("Fc#OtaManager===")
            AppLog.tree.infoFormat("progress===%s", progressValue)
            // Repeated values are dropped, so two calls with 40 emit once.
            if (progress.progress == progressValue) return
            progress.progress = progressValue
            OtaManager.progressSubject.onNext(progress)
        }

        /**
         * If chunkSize is not positive, or data fits in chunkSize, data is written whole.
         * Otherwise the queued pendingChunks, not data, are sent in chunkSize pieces. Example: 50
         * queued bytes with chunkSize 20 go out as 20, 20, 10.
         */
        fun sendPendingChunks(data: ByteArray) {
            // With chunkSize and sentCount both zero, data goes straight to a single whole write.
            if (chunkSize != 0 || sentCount != 0) {
                if (chunkSize > 0 && data.size > chunkSize) {
                    val total = pendingChunks.size
                    var offset = 0
                    while (offset < total) {
                        if (total - offset > chunkSize) {
                            val subList = pendingChunks.subList(offset, offset + chunkSize)
                            offset += chunkSize
                            // Each piece is subscribed at once, without waiting for the previous
                            // write to finish.
                            writeChunk(subList.toByteArray()).subscribe()
                        } else {
                            writeChunk(pendingChunks.subList(offset, total).toByteArray()).subscribe()
                            offset = total
                        }
                    }
                    pendingChunks.clear()
                    return
                }
            }
            writeChunk(data).subscribe()
            pendingChunks.clear()
        }

        /**
         * Example with mtuSize 20: 15 bytes go in one characteristic write, while 50 bytes go as a
         * long write in batches of at most 20.
         */
        fun writeChunk(data: ByteArray): CompletableHide {
            val bc = bleConnection
            val mtu = mtuSize
            // Short data goes in a single write, longer data through a long write split by the MTU size
            val guarded = if (data.size <= mtu) {
                bc.writeCharacteristic(OtaManager.OTA_WRITE, data)
                    .ignoreElement()
                    .doOnError(WriteDataErrorLogger)
            } else {
                bc.createNewLongWriteBuilder()
                    .setBytes(data)
                    .setCharacteristicUuid(OtaManager.OTA_WRITE)
                    .setMaxBatchSize(mtu)
                    .build()
                    .ignoreElements()
                    .doOnError(WriteDataFallbackErrorLogger)
            }
            // Wrapping hides the inner Completable's type from callers.
            return CompletableHide(guarded)
        }
    }
}
