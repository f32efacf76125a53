package unnamed

/**
 * Message reporting the wakelock state.
 *
 * @param enabled Whether the wakelock is currently enabled.
 */
data class IsEnabledMessage (
  val enabled: Boolean? = null
)
