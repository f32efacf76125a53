package app.protocol

import app.sync.gate.Releasable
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
}
