/*
 * Wraps the GoogleMap delivered by onMapReady in a new GoogleMapAdapter and passes it to the
 * stored callback.
 */
package app.map.google

import app.map.view.MapController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class MapReadyCallbackAdapter(
    private val callback: (map: MapController) -> Unit
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        callback(GoogleMapAdapter(map))
    }
}
