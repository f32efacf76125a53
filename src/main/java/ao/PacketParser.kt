package ao

import packet.CommandRequest

/** Turns a packet received from the watch into a value, or null when the packet means nothing to it. */
interface PacketParser<T> {
    fun parse(packet: CommandRequest): T?
}
