/*
 * Declares an overlay that draws a list of LatLng tracks and removes itself.
 */
package app.map.view

interface TrackOverlay {
    fun showTracks(tracks: List<LatLng>)
    fun remove()
}
