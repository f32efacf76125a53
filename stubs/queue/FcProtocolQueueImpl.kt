// Stands in for the MelriTec SDK's packet queue over the link to the watch (in no file). With no
// watch at the other end, packets sent are accepted and answered by nothing: nothing comes back,
// either as packets or raw, and a command handed back through decode is done at once.
package queue

import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import packet.CommandRequest

class FcProtocolQueueImpl : FcProtocolQueue {

    private val packets = PublishSubject.create<CommandRequest>()
    private val raw = PublishSubject.create<ByteArray>()

    @Volatile
    override var isBusy: Boolean = false

    override fun send(packet: CommandRequest, resource: Releasable) {
    }

    override fun getReceive(): Observable<CommandRequest> = packets.hide()

    override fun awaitResponse(): Observable<ByteArray> = raw.hide()

    override fun decode(command: Int): Completable = Completable.complete()
}
