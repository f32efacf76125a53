package packet

/**
 * One protocol packet of the watch: the command group, the key within it and the payload bytes.
 */
class CommandRequest(
    @JvmField val commandId: Byte,
    @JvmField val keyId: Byte,
    @JvmField val payload: ByteArray?
)
