/*
 * Sends data to targetIp and port through sender.processUdpData, split into chunks, with one final
 * call for the remainder.
 */
package elmetra

import net.altevel.UdpSender

class SendUdpDataAction(
    private val sender: UdpSender,
    private val targetIp: String,
    private val port: Int,
    private val data: ByteArray
) : Function0<Unit> {
    override fun invoke() {
        val processed = data.toList()
        var remaining = processed
        // data is sent in chunks of at most 65000 bytes
        while (remaining.size > 65000) {
            sender.processUdpData(targetIp, port, remaining.take(65000).toByteArray())
            remaining = remaining.drop(65000)
        }
        val message = "sendUdpData: $targetIp, $port, data :"
        val split = remaining
        var logStr = ""
        for (b in split) {
            logStr += "%02x ".format(b)
        }
        sender.processUdpData(targetIp, port, split.toByteArray())
    }
}
