package melritec.protocol.command

import fz.d0_2
import fz.e0_2
import fz.y_2
import packet.CommandRequest

/**
 * Every upstream command request is checked by AckResponseMapper against this owner.
 */
class UpstreamStateTransformer(val owner: ProtocolManager) : e0_2<CommandRequest, Unit> {

    override fun a(upstream: y_2<CommandRequest>): d0_2<Unit> {
        return upstream.k(AckResponseMapper(owner))
    }

}
