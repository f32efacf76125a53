/*
 * A one-way operation at MEDIUM priority; its null reply template makes execute complete right
 * after sending.
 */
package fc.protocol.operation

import androidx.annotation.RestrictTo
import packet.CommandRequest
import app.priority.Priority2 as Priority

@RestrictTo
internal class FcProtocolSendOperation(
    override val send: CommandRequest,
) : FcProtocolReceiveOperation<Unit>() {

    override val priority: Priority = Priority.MEDIUM

    override val receive2: CommandRequest? get() = null
}
