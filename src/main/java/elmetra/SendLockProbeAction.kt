/*
 * Action that only reads UdpSender.sendLock and discards the value.
 */
package elmetra

import net.altevel.UdpSender

object SendLockProbeAction : Function0<Unit> {
    override fun invoke() {
        UdpSender.sendLock
    }
}
