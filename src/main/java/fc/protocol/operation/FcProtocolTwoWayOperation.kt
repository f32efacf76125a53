/*
 * Request-reply operation with a caller-chosen priority; execute sends request and emits the first
 * queue packet whose command and key id match response.
 */
package fc.protocol.operation

import androidx.annotation.RestrictTo
import packet.CommandRequest
import app.priority.Priority2 as Priority

@RestrictTo
internal class FcProtocolTwoWayOperation(
    private val request: CommandRequest,
    private val response: CommandRequest,
    override val priority: Priority
) : FcProtocolReceiveOperation<CommandRequest>() {

    override val receive2: CommandRequest get() = response

    override val send: CommandRequest get() = request
}
