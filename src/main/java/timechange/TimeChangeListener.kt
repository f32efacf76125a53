package timechange

/** Told of each time broadcast (date, time, tick, time zone, shutdown) by its action. */
interface TimeChangeListener {
    fun onStateChanged(action: String)
}
