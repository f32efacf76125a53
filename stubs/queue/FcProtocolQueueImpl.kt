// Stands in for the MelriTec SDK's packet queue over the link to the watch (in no file): a packet goes out on the
// link's write characteristic as its command and key bytes followed by the payload, and each notification of the
// watch comes back in the same form, or raw through awaitResponse while isBusy is set. A command handed back
// through decode is done at once.
package queue

import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import connector.ConnectorImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import packet.CommandRequest

class FcProtocolQueueImpl(private val link: ConnectorImpl) : FcProtocolQueue {

    private val packets = PublishSubject.create<CommandRequest>()
    private val raw = PublishSubject.create<ByteArray>()

    @Volatile
    override var isBusy: Boolean = false

    override fun send(packet: CommandRequest, resource: Releasable) {
        val connection = link.rxConnection ?: throw BleDisconnectedException()
        val uuid = link.writeUuid ?: throw IllegalStateException("no write characteristic")
        val payload = packet.payload ?: ByteArray(0)
        connection.writeCharacteristic(uuid, byteArrayOf(packet.commandId, packet.keyId) + payload).blockingGet()
    }

    /** A notification of the watch on the link. */
    fun onNotification(bytes: ByteArray) {
        if (isBusy) raw.onNext(bytes)
        else if (bytes.size >= 2) packets.onNext(CommandRequest(bytes[0], bytes[1], bytes.copyOfRange(2, bytes.size)))
    }

    override fun getReceive(): Observable<CommandRequest> = packets.hide()

    override fun awaitResponse(): Observable<ByteArray> = raw.hide()

    override fun decode(command: Int): Completable = Completable.complete()
}
