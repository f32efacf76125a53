package app.map.google

import android.os.Bundle
import android.view.View
import app.map.view.MapContainer
import app.map.view.MapController
import com.google.android.gms.maps.MapView

/**
 * Holds a Google [MapView] and hands its life cycle on to it.
 */
class GoogleMapContainer(private val mapView: MapView) : MapContainer {

    override fun getMapView(): MapView = mapView

    override fun getMapAsync(callback: (MapController) -> Unit) {
        mapView.getMapAsync(MapReadyCallbackAdapter(callback))
    }

    override fun getRootView(): View? = mapView

    override fun restoreState(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun onResume() = mapView.onResume()

    override fun onPause() = mapView.onPause()

    override fun onDestroy() = mapView.onDestroy()

    override fun onStart() = mapView.onStart()

    override fun onStop() = mapView.onStop()
}
