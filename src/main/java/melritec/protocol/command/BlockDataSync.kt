/*
 * Runs a device block-sync exchange. execute subscribes a serialized BlockReceiver to incoming
 * command-5 packets with keys 0x07, 0x30 or 0x08, with a 15-second limit between packets, and only
 * then sends the 5/0x01 request carrying commandCode. The receiver needs the 0x07 packet first. It
 * then collects each 0x30 payload into blocks and reports progress. On 0x08 it checks the
 * collected length, acknowledges with 5/0x20, and either emits the list or fails. headerReceived
 * and blocks belong to the operation instance, and the inner receiver mutates them.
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
import io.reactivex.rxjava3.internal.operators.observable.ObservableSerialized
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.exceptions.Exceptions

internal class BlockDataSync(
    private val commandCode: Int,
    val listener: DeviceLogApi.ProgressListener,
    private val session: Priority2
) : FcProtocolOperation<List<ByteArray>>() {

    /**
     * Set only by a 0x07 packet; a 0x30 or 0x08 arriving while this is false ends the sync with
     * FcSyncTerminateException.
     */
    private var headerReceived = false
    /**
     * 128 is only the starting capacity; this same list instance is what gets emitted on success.
     */
    private val blocks: ArrayList<ByteArray> = ArrayList(128)

    override val priority get() = session

    /**
     * Packets failing this test never reach BlockReceiver, so only command 5 with the three keys
     * drives the state machine.
     */
    object BlockPacketFilter : Predicate<CommandRequest> {
        override fun test(item: CommandRequest): Boolean {
            return item.commandId.toInt() == 5 && (item.keyId.toInt() == 0x07 || item.keyId.toInt() == 0x30 || item.keyId.toInt() == 0x08)
        }
    }

    /**
     * Checks only the key, so any command id with key 0x08 passes.
     */
    object BlockEndFilter : Predicate<CommandRequest> {
        override fun test(item: CommandRequest): Boolean {
            return item.keyId.toInt() == 0x08
        }
    }

    internal inner class BlockReceiver(
        emitter: ObservableEmitter<List<ByteArray>>,
        private val releaseable: Releasable,
        private val queue: FcProtocolQueue
    ) : FcProtocolObserver<CommandRequest, List<ByteArray>>(emitter, releaseable) {

        override fun onNext(value: CommandRequest) {
            try {
                when (val command = value.keyId.toInt()) {
                    0x07 -> headerReceived = true
                    else -> {
                        if (!headerReceived) {
                            onError(FcSyncTerminateException(commandCode))
                            return
                        }
                        if (command == 0x30) {
                            value.payload?.let {
                                blocks.add(it)
                                listener.onProgress(it.size)
                            }
                        } else if (command == 0x08) {
                            // A null payload or one not exactly 4 bytes long yields 0, so the
                            // check can pass only if no bytes were collected.
                            val crc = value.payload?.takeIf { data -> data.size == 4 }?.let { data ->
                                ByteUtils.readInt(data, 0, 4, true)
                            } ?: 0
                            var currentLength = 0
                            for (d in blocks) {
                                currentLength += d.size
                            }
                            // The 4-byte value is compared with the total byte count. Example:
                            // blocks of 20 and 12 bytes give 32, and a trailer value of 32
                            // succeeds.
                            val success = crc == currentLength
                            // The acknowledgement is sent before emitting or failing: byte 0 on a
                            // match, 1 on a mismatch.
                            queue.send(
                                CommandRequest(5, 0x20, if (success) byteArrayOf(0) else byteArrayOf(1)),
                                releaseable
                            )
                            if (success) {
                                emitter.onNext(blocks)
                                onComplete()
                            } else {
                                onError(FcSyncTerminateException(commandCode))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Fatal JVM errors are rethrown here; other exceptions become an error on the
                // emitter.
                Exceptions.throwIfFatal(e)
                onError(e)
            }
        }
    }

    override fun execute(
        emitter: ObservableEmitter<List<ByteArray>>,
        releaseable: Releasable,
        queue: FcProtocolQueue
    ) {
        val receiver = BlockReceiver(emitter, releaseable, queue)
        // The subscription is set up before the request is sent so an early reply is not missed.
        // ObservableSerialized keeps the receiver's calls sequential.
        ObservableSerialized(
            queue.getReceive()
                .filter(BlockPacketFilter)
                .timeout(15, TimeUnit.SECONDS)
        ).subscribe(receiver)

        // 发送同步请求
        try {
            // Only the low 8 bits of commandCode are sent. If sending throws, the error goes
            // through the receiver like any protocol failure.
            queue.send(CommandRequest(5, 0x01, byteArrayOf(commandCode.toByte())), releaseable)
        } catch (e: Exception) {
            receiver.onError(e)
        }
    }
}
