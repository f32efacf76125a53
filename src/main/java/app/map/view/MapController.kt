package app.map.view

import android.app.Application
import app.map.google.GoogleLocation
import app.map.google.GoogleOverlay
import app.map.google.GooglePolyline
import app.map.google.GoogleProjection
import app.map.google.MarkerOptionsBuilder
import app.map.google.PolylineBuilder
import com.transsion.module.sport.view.MapCompleteCallback
import com.transsion.module.sport.view.ShareCallback

/**
 * Map operations behind one interface; only addPolyline declares a nullable result, so callers
 * must check it.
 */
interface MapController {

     fun setMapLoadListener(mapLoadListener: MapCompleteCallback?)

     fun setOffset(offsetX: Float, offsetY: Float)

     fun getUiSettings(): GoogleProjection

    fun addPolyline(polyline: PolylineSource): GoogleOverlay?

     fun addMarker(markerOptions: MarkerSource): GooglePolyline

    fun getZoomLevel(): Int

    /**
     * The camera target is the box between the southwest and northeast corners; padding is given
     * for left, right and bottom only, never top.
     */
    fun moveCamera(
        southwest: LatLng,
        northeast: LatLng,
        left: Int,
        right: Int,
        bottom: Int
    )
    fun getMyLocation(): GoogleLocation

     fun getProjection(): MapProjection

     fun getMapProjection(): PolylineBuilder
    fun release()
    fun recycle()
    fun clear()

     fun addMarkerListener(markerClickListener: MarkerClickListener)
    fun removeMarker(latLng: LatLng)

    fun getCameraPosition(): MarkerOptionsBuilder

    fun addCameraListener(cameraIdleListener: CameraIdleListener)

     fun setShareListener(shareListener: ShareCallback)
    fun initialize(application: Application, isDebug: Boolean)
}
