package app.protocol

import app.sync.gate.Releasable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import packet.CommandRequest

/**
 * The packet queue of a connected watch that the protocol operations send through and listen on.
 */
interface FcProtocolQueue {

    /** Sends [packet]; throws when it can't go out. */
    fun send(packet: CommandRequest, resource: Releasable)

    /** The packets the watch sends back. */
    fun getReceive(): Observable<CommandRequest>

    /** While set, what the watch sends goes out raw through [awaitResponse] rather than as packets. */
    var isBusy: Boolean

    /** The raw bytes the watch sends while [isBusy] is set. */
    fun awaitResponse(): Observable<ByteArray>

    /** Hands the queue the command of a packet that came in raw; completes once it is dealt with. */
    fun decode(command: Int): Completable
}
