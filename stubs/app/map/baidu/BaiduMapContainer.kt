package app.map.baidu

import android.os.Bundle
import android.view.View
import app.map.view.MapController
import app.map.view.MapContainer
import com.google.android.gms.maps.MapView

/**
 * Stands in for the Baidu map module's map view holder (the Baidu map SDK is not on this host): a
 * blank view whose map is never ready, so a map-ready callback is never called.
 */
class BaiduMapContainer(private val mapView: MapView) : MapContainer {
    override fun getMapView(): MapView = mapView

    override fun getMapAsync(callback: (MapController) -> Unit) {}

    override fun getRootView(): View? = mapView

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun onStart() {}

    override fun onStop() {}
}
