// Stands in for the MelriTec SDK's reply mapper of the command API's menu read (2, 67/68), which no
// file holds: no file tells the reply's format, so it hands on the watch's reply packet as it came.
package app.device

import io.reactivex.rxjava3.functions.Function
import packet.CommandRequest

object OnMenu : Function<CommandRequest, CommandRequest> {
    override fun apply(reply: CommandRequest): CommandRequest = reply
}
