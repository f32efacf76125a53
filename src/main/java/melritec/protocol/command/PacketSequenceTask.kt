/*
 * Sends transfer chunks in order through the queue and reports progress after each one. The
 * resource is released before completion, or before the first failure is reported.
 */
package melritec.protocol.command

import app.device.settings.TransferProgress
import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import app.transfer.TransferChunk
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.core.ObservableEmitter

class PacketSequenceTask(packets: ArrayList<TransferChunk>) : FcProtocolOperation<TransferProgress>() {

    val packets: List<TransferChunk> = packets

    override fun execute(emitter: ObservableEmitter<TransferProgress>, resource: Releasable, queue: FcProtocolQueue) {
        try {
            var bytes = 0
            for (packet in packets) {
                queue.send(packet.buffer, resource)
                // With offsets of 100 and a length of 300, the first chunk reports 99 and 33%.
                bytes += packet.offset
                emitter.onNext(TransferProgress(bytes - 1, ((bytes.toFloat() / packet.length) * 100).toInt()))
            }
            resource.release()
            emitter.onComplete()
        } catch (e: Exception) {
            resource.release()
            emitter.tryOnError(e)
        }
    }

}
