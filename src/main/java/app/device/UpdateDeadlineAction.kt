/*
 * Pushes commander.lastSyncTime 20 ms past now for each packet; 10 packets set it 200 ms ahead,
 * and a null list sets it to now.
 */
package app.device

import packet.CommandRequest
import io.reactivex.rxjava3.functions.Action

class UpdateDeadlineAction(
    private val commander: DeviceCommander,
    private val packets: ArrayList<*>?
) : Action {

    override fun run() {
        val timeSum =
            20 * (packets?.size ?: 0)
        commander.lastSyncTime = System.currentTimeMillis() + timeSum
    }
}
