package app.map.view

fun interface MarkerClickListener {
    /**
     * True when the click is handled, so the map does not run its own marker behaviour.
     */
    fun onMarkerClick(): Boolean
}
