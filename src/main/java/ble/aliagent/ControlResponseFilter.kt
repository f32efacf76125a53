/*
 * Passes only requests with commandId 2 and keyId equal to 0x9e as a signed byte, that is -98.
 */
package ble.aliagent

import packet.CommandRequest

object ControlResponseFilter : io.reactivex.rxjava3.functions.Predicate<CommandRequest> {
    override fun test(request: CommandRequest): Boolean {
        return request.commandId.toInt() == 2 && request.keyId == 0x9e.toByte()
    }
}
