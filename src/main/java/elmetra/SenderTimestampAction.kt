/*
 * Action that reads the current time in milliseconds and discards the result.
 */
package elmetra

import net.altevel.UdpSender

class SenderTimestampAction(private val sender: UdpSender) : Function0<Unit> {
    override fun invoke() {
        System.currentTimeMillis()
    }
}
