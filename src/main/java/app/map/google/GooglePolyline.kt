/*
 * Exposes a placed Google polyline as a TrackOverlay: showTracks replaces its whole point list,
 * and remove takes it off the map.
 */
package app.map.google

import app.map.view.MapLatLng
import app.map.view.TrackOverlay
import com.google.android.gms.maps.model.Polyline

class GooglePolyline(private val polyline: Polyline) : TrackOverlay {

    override fun showTracks(points: List<MapLatLng>) {
        polyline.points = points.map { it.toLatLng() }
    }

    override fun remove() {
        polyline.remove()
    }

}
