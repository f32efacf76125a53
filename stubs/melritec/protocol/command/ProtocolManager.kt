// Stands in for the MelriTec SDK's bind-and-login operation (in no file): it keeps who is to be
// bound or logged in on the link it is given and the state its acknowledgement (AckResponseMapper)
// reads and clears. The exchange itself is the watch's protocol: with no watch, nothing runs it.
package melritec.protocol.command

import connector.ConnectorImpl

class ProtocolManager(val connector: ConnectorImpl) {

    /** The user id the watch is bound to or logged in with. */
    @Volatile
    var user: String? = null

    /** Bind (true) or log in (false). */
    @Volatile
    var bindOrLogin: Boolean = false

    /** Set when the user or the bind request changed, until the next auth has run. */
    @Volatile
    var firstAuth: Boolean = false

    /** One successful acknowledgement that leaves the link as it is. */
    var suppressReset: Boolean = false

    /** Whether the link is authenticated. */
    var ready: Boolean = false

    /** The link that the acknowledgement deactivates. */
    val transport: ConnectorImpl
        get() = connector
}
