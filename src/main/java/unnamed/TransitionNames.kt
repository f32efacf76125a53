package unnamed

/**
 * Shared-element transition names of the connected device's views: a fixed prefix per view joined
 * to the device's MAC, so each device's views get their own names.
 */
object TransitionNames {
    @JvmStatic
    fun of(prefix: String, mac: String?): String = prefix + mac
}
