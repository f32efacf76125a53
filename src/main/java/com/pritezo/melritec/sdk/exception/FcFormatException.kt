/*
 * Exception wrapping a CommandRequest whose message is rebuilt from the packet's string form on
 * every read.
 */
package com.pritezo.melritec.sdk.exception

import packet.CommandRequest

class FcFormatException(var packet: CommandRequest): FcException() {
    override val message: String
        get() {
            return "$packet"
        }
}
