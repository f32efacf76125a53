package unnamed

/**
 * Message for switching the wakelock.
 *
 * @param enable Whether the wakelock should be enabled.
 */
data class ToggleMessage (
  val enable: Boolean? = null
)
