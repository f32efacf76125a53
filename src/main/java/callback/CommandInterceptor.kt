package callback

/**
 * Sees each command of category 3 and each file command before its listener does, and the
 * watch's events.
 */
interface CommandInterceptor {
    fun onCommand(cmdId: Int)
    fun onEvent(cmdId: Int)
}
