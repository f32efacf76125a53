/*
 * Runs a chunked data sync in two phases. execute first waits up to 15 seconds for a command-5
 * key-0x07 packet. It uses that packet's size to pre-size chunks, sets queue.isBusy, and then
 * switches to raw frames from queue.awaitResponse, each due within 5 seconds. The 5/0x01 request
 * with startCode is sent only after this chain is subscribed. ChunkReceiver appends raw frames to
 * chunks, holding back an 8-byte frame until the next frame shows whether it is the trailer. The
 * trailer clears isBusy, passes a code taken from the held frame to queue.decode, and acknowledges
 * with 5/0x20 before emitting or failing.
 */
package melritec.protocol.command

import packet.CommandRequest
import app.device.DeviceLogApi
import app.priority.Priority2
import app.protocol.FcProtocolQueue
import app.rx.ByteUtils
import app.sync.gate.Releasable
import com.pritezo.melritec.sdk.exception.FcSyncTerminateException
import fc.protocol.operation.FcProtocolObserver
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import io.reactivex.rxjava3.exceptions.Exceptions

internal class ChunkedDataSync(
    private val progressListener: DeviceLogApi.ProgressListener,
    private val session: Priority2
) : FcProtocolOperation<List<ByteArray>>() {

    private val startCode: Int = 0x07

    private var headerReceived = false
    /**
     * Assigned inside flatMapObservable before awaitResponse is subscribed, so it is initialized
     * before ChunkReceiver sees any frame.
     */
    private lateinit var chunks: ArrayList<ByteArray>

    override val priority get() = session

    object ChunkStartFilter : Predicate<CommandRequest> {
        override fun test(item: CommandRequest): Boolean {
            return item.commandId.toInt() == 5 && item.keyId.toInt() == 0x07
        }
    }

    override fun execute(
        emitter: ObservableEmitter<List<ByteArray>>,
        releaseable: Releasable,
        queue: FcProtocolQueue
    ) {
        val observer = ChunkReceiver(emitter, releaseable, queue)

        queue.getReceive()
            .filter(ChunkStartFilter)
            .timeout(15, TimeUnit.SECONDS)
            .firstOrError()
            .flatMapObservable {
                headerReceived = true
                // The first 4 payload bytes give the size; a null or shorter payload defaults to
                // 512.
                val size = it.payload?.takeIf { data -> data.size >= 4 }?.let { data ->
                    ByteUtils.readInt(data, 0, 4, true)
                } ?: 512
                // The capacity is ceil(clamped size / 20). Example: 100 gives 5; 4000 clamps to
                // 512, and 512/20 = 25.6 gives 26; a negative size gives 0.
                chunks = ArrayList(ceil(size.coerceIn(0, 512) / 20f).toInt())
                // Stays true until the trailer is handled.
                queue.isBusy = true
                queue.awaitResponse().timeout(5, TimeUnit.SECONDS)
            }
            .doOnTerminate(QueueDisableOnError(queue))
            .doOnDispose(QueueDisableOnDispose(queue))
            .subscribe(observer)

        try {
            queue.send(
                CommandRequest(
                    5,
                    0x01,
                    byteArrayOf(startCode.toByte())
                ),
                releaseable
            )
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    internal inner class ChunkReceiver(
        emitter: ObservableEmitter<List<ByteArray>>,
        private val releaseable: Releasable,
        private val queue: FcProtocolQueue
    ) : FcProtocolObserver<ByteArray, List<ByteArray>>(emitter, releaseable) {

        /**
         * Holds an 8-byte frame that is not yet counted in chunks or progress.
         */
        private var pendingHeader: ByteArray? = null

        override fun onNext(value: ByteArray) {
            try {
                if (!headerReceived) {
                    onError(FcSyncTerminateException(startCode))
                    return
                }
                val currentPendingHeader = pendingHeader

                // Trailer packet after a held header: carries the expected total length
                if (currentPendingHeader != null && value.size == 9 &&
                    value[0] == 0x05.toByte() && value[1] == 0x00.toByte() && value[2] == 0x08.toByte() && value[3] == 0x00.toByte() && value[4] == 0x04.toByte()
                ) {
                    // Bytes 6 and 7 of the held frame form a big-endian 16-bit value, and the
                    // final mask removes sign extension. Example: 0x81, 0x02 gives 0x8102.
                    val commandV2 = (((currentPendingHeader[6].toInt() shl 8) or (currentPendingHeader[7].toInt() and 0xFF)) and 0xFFFF)
                    // The expected length is bytes 5 to 8 of the 9-byte trailer.
                    val crc = ByteUtils.readInt(value, 5, 4, true)
                    var currentLength = 0
                    for (d in chunks) {
                        currentLength += d.size
                    }
                    // The held frame is never added on this path, so it does not count toward the
                    // compared length.
                    val success = crc == currentLength
                    queue.isBusy = false
                    // The decode Completable is subscribed with no handlers, and its result or
                    // error is not observed here.
                    CompletableHide(queue.decode(commandV2)).subscribe()
                    // The acknowledgement byte is 0 on a length match and 1 otherwise, sent before
                    // the emitter is completed or failed.
                    queue.send(
                        CommandRequest(
                            5,
                            0x20,
                            byteArrayOf(if (success) 0 else 1)
                        ),
                        releaseable
                    )
                    if (success) {
                        emitter.onNext(chunks)
                        onComplete()
                    } else {
                        onError(FcSyncTerminateException(startCode))
                    }
                    return
                }

                // The held frame turned out to be ordinary data, so it is appended ahead of the
                // current frame to keep arrival order.
                if (pendingHeader != null) {
                    chunks.add(pendingHeader!!)
                    progressListener.onProgress(pendingHeader!!.size)
                    pendingHeader = null
                }

                // An 8-byte header frame is held back until the next packet shows whether it ends the transfer
                if (value.size == 8 && value[0] == 0xAB.toByte() && value[1] == 0x00.toByte() && value[2] == 0x00.toByte() && value[3] == 0x09.toByte()) {
                    pendingHeader = value
                } else {
                    chunks.add(value)
                    progressListener.onProgress(value.size)
                }
            } catch (e: Exception) {
                Exceptions.throwIfFatal(e)
                onError(e)
            }
        }
    }
}
