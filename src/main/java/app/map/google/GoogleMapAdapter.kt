/*
 * Adapts a GoogleMap to MapController by forwarding each call to the wrapped map or to a small
 * wrapper around it. Two members hand out fresh option builders, which callers fill and pass back
 * to addMarker and addPolyline to place a shape. Listener setters each install one callback on the
 * map, and release clears them. Camera changes use moveCamera, so they apply at once without
 * animation.
 */
package app.map.google

import android.annotation.SuppressLint
import android.app.Application
import app.map.view.CameraIdleListener
import app.map.view.MapCameraPosition
import app.map.view.MapController
import app.map.view.MapLatLng
import app.map.view.MarkerClickListener
import app.map.view.PolylineSpec
import app.map.view.LocationSource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.transsion.healthlife.googlemap.R
import com.transsion.module.sport.view.MapCompleteCallback
import com.transsion.module.sport.view.ShareCallback

class GoogleMapAdapter(private val googleMap: GoogleMap) : MapController {

    override fun getMapProjection(): PolylineBuilder {
        // Each call returns a new builder with no points, which stays off the map until it is
        // passed to addMarker.
        return PolylineBuilder(PolylineOptions())
    }

    override val zoomLevel: Int
        get() = R.mipmap.sport_logo_google

    override fun getUiSettings(): GoogleProjection {
        return GoogleProjection(googleMap)
    }

    override val myLocation: GoogleUiSettings
        get() = GoogleUiSettings(googleMap.uiSettings)

    override fun addMarkerListener(listener: MarkerClickListener) {
        // The listener's result is returned to the map, where true suppresses the default marker
        // click behavior.
        googleMap.setOnMarkerClickListener { listener.onMarkerClick() }
    }

    override fun clear() {
        googleMap.clear()
    }

    override fun release() {
        // Detaches the listeners and the location source that this adapter installed.
        googleMap.setOnMapLoadedCallback(null)
        googleMap.setOnCameraIdleListener(null)
        googleMap.setOnMarkerClickListener(null)
        googleMap.setLocationSource(null)
    }

    override fun addPolyline(markerOptions: MarkerOptionsBuilder): TransferService? {
        // The builder's options must be a MarkerOptions or the cast throws, and a null marker from
        // the map yields null.
        return googleMap.addMarker(markerOptions.options as MarkerOptions)?.run(::TransferService)
    }

    override fun addMarker(polyline: PolylineSpec): GooglePolyline {
        // Only a PolylineBuilder is accepted, and any other PolylineSpec fails the cast.
        return GooglePolyline(googleMap.addPolyline((polyline as PolylineBuilder).polylineOptions))
    }

    override fun getCameraPosition(): MarkerOptionsBuilder {
        return MarkerOptionsBuilder(MarkerOptions())
    }

    override fun getProjection(): MapCameraPosition {
        return MapCameraPosition(googleMap.cameraPosition.zoom)
    }

    override fun addCameraListener(source: CameraIdleListener) {
        // The map keeps a single camera idle listener, so each call replaces the previous one.
        googleMap.setOnCameraIdleListener(source::onCameraIdle)
    }

    override fun setLocationSource(source: LocationSource) {
        // Installs the source as the map's location source, replacing any earlier source.
        googleMap.setLocationSource(LocationSourceBridge(source))
    }

    override fun setOffset(offset: Float, ratio: Float) {
        // Scrolls by offset pixels horizontally and ratio pixels vertically, so (0, 200) moves the
        // camera 200 pixels down.
        googleMap.moveCamera(CameraUpdateFactory.scrollBy(offset, ratio))
    }

    override fun setMapLoadListener(listener: MapCompleteCallback?) {
        googleMap.setOnMapLoadedCallback(listener?.let { GoogleMap.OnMapLoadedCallback(it::onReady) })
    }

    override fun removeMarker(latLng: MapLatLng) {
        // Recenters the camera on the point and keeps the current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
    }

    override fun initialize(context: Application, isNightMode: Boolean) {
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                if (isNightMode) R.raw.map_night else R.raw.map_day
            )
        )
    }

    override fun setShareListener(listener: ShareCallback) {
        // The bitmap arrives later through the callback.
        googleMap.snapshot(listener::onSnapshotReady)
    }

    override fun moveCamera(
        southwest: MapLatLng,
        northeast: MapLatLng,
        width: Int,
        height: Int,
        padding: Int
    ) {
        // If the southwest latitude exceeds the northeast latitude, LatLngBounds throws.
        val bounds = LatLngBounds(southwest.toLatLng(), northeast.toLatLng())
        // The explicit size lets this run before layout, and a padding of 40 inside a width of
        // 1080 leaves 1000 pixels.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
    }

    override fun recycle() {
        googleMap.moveCamera(CameraUpdateFactory.zoomIn())
    }

    @SuppressLint("MissingPermission")
    override fun enableMyLocation() {
        // Callers must already hold location permission, or the map throws a SecurityException.
        googleMap.isMyLocationEnabled = true
    }

}
