/*
 * packets is always null here, so timeSum is 0 and commander.lastSyncTime is set to the current
 * time.
 */
package app.device

import packet.CommandRequest
import io.reactivex.rxjava3.functions.Action

class UpdateDefaultDeadlineAction(private val commander: DeviceCommander) : Action {
    private val packets: List<CommandRequest?>? = null

    override fun run() {
        val timeSum =
            20 * (packets?.size ?: 0)
        commander.lastSyncTime = System.currentTimeMillis() + timeSum
    }
}
