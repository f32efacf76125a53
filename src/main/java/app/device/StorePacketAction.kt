/*
 * Saves the packet's payload as commander.lastPayload, which ConnectionStateConsumer clears on
 * reconnect.
 */
package app.device

import packet.CommandRequest
import io.reactivex.rxjava3.functions.Action

class StorePacketAction(private val commander: DeviceCommander, private val packet: CommandRequest) : Action {

    override fun run() {
        commander.lastPayload = packet.payload
    }
}
