/*
 * Sends the owner's setting command with value 0 and flag false through the queue under the given
 * semaphore. RealTimeMeasurementTask runs it when its measurement stream terminates.
 */
package melritec.protocol.command

import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import io.reactivex.rxjava3.functions.Action
import watch.config.DeviceConfigParser

class SendPacketAction(val queue: FcProtocolQueue, val owner: RealTimeMeasurementTask, val semaphore: Releasable) :
    Action {

    override fun run() {
        queue.send(
            DeviceConfigParser.buildSettingCommand(
                owner.commandCode,
                0,
                false
            ), semaphore
        )
    }

}
