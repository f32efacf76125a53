/*
 * Opens the sender's UDP socket and starts its receive thread. The socket is created unbound,
 * given address reuse, and bound to the port on the wildcard address; then a UdpReceiveThread for
 * targetIp is attached to the sender and started.
 */
package elmetra

import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import net.altevel.UdpReceiveThread
import net.altevel.UdpSender

class OpenSocketAction(
    private val sender: UdpSender,
    private val port: Int,
    private val targetIp: String
) : Function0<Unit> {
    override fun invoke() {
        sender.socket = DatagramSocket(null as SocketAddress?)
        val socket = sender.socket
        if (socket != null) {
            // SO_REUSEADDR only takes effect if it is set before bind, which is why the socket is
            // created with a null address and bound here.
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(port))
        }
        val thread = UdpReceiveThread(targetIp, sender.socket!!)
        sender.receiver = thread
        val receiver = sender.receiver
        if (receiver != null) {
            receiver.start()
        }
    }
}
