/*
 * Drives a map view through MapDelegate for sport tracking: it draws track polylines, positions
 * the camera and feeds device locations to the map. setupMap and then initLocation must run before
 * any other call, since mGoogleMap and mLocationSourceProvider are lateinit and throw if read
 * earlier. Overlays are cached by key in polylines, and clearMap empties that cache together with
 * the map. Each fix from the provider passes through locationSourceListener, which records
 * lastLocation, runs any pendingAction once, emits on locationFlow and forwards the fix to the
 * map's callback, while cameraLocked holds back camera moves that are not forced.
 */
package com.transsion.module.sport.maps.controller

import android.app.Application
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import app.map2.ZoomLevelCallback
import com.caltenex.c0.CommonHelpers
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isNightMode
import com.transsion.module.sport.maps.lcoation.LocationProviderFactory
import com.transsion.module.sport.maps.lcoation.LocationUpdateListener
import com.transsion.module.sport.maps.lcoation.SportLocationProvider
import com.transsion.module.sport.maps.util.MapGeoUtil
import com.transsion.module.sport.utils.CoordinateConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import settings.LocationRequestConfig
import app.map.view.LatLng
import app.map.view.LocationSource
import app.map.view.MapController as MapDelegate
import app.map.view.TrackOverlay
import app.map.view.LocationSource.LocationCallback as OnLocationChangedListener
import app.tasks.DispatchRunnable
import kotlin.math.cos
import kotlin.math.sin

class GoogleMapController : MapController {
    lateinit var mGoogleMap: MapDelegate
    private lateinit var mLocationSourceProvider: SportLocationProvider
    /**
     * Overlays keyed by name, so repeated updatePolylines calls reuse the same overlay; the cache
     * is emptied only in clearMap.
     */
    private val polylines = mutableMapOf<String, TrackOverlay>()
    /**
     * This is a Lazy and is read through .value; the no-argument Handler binds to the Looper of
     * the thread that first reads it.
     */
    val handler = lazy { Handler() }
    val locationIntervalMs = 5_000L
    /**
     * When true, moveToPosition ignores calls without forceMove, and onLocation skips its recycle
     * call.
     */
    var cameraLocked = false

    val retryTask = DispatchRunnable(this, 1)
    /**
     * Most recent non-null fix. It is set in onLocation before pendingAction runs, so that action
     * can read it.
     */
    var lastLocation: Location? = null

    /**
     * Runs once on the next location update and is then cleared.
     */
    var pendingAction: Runnable? = null
    var screenshotTaken = false
    /**
     * No replay and one buffer slot, so tryEmit in onLocation never suspends. With no subscribers,
     * or when the slot is full, a fix is dropped for this flow while the map callback still
     * receives it.
     */
    val locationFlow = MutableSharedFlow<Location>(
        replay = 0,
        extraBufferCapacity = 1
    )

    override fun addMarker(latitude: Double, longitude: Double, icon: Bitmap) {
        val map = mGoogleMap
        // The object returned by getCameraPosition is filled with the position and icon and then
        // handed to addPolyline.
        val markerOptions = map.getCameraPosition()
        markerOptions.position(LatLng(latitude, longitude))
        markerOptions.icon(icon)
        map.addPolyline(markerOptions)
    }

    fun clearMap() {
        polylines.clear()
        mGoogleMap.clear()
    }

    fun getOrCreatePolyline(key: String, style: MapController.PolylineStyle): TrackOverlay {
        // Style and dotting apply only the first time a key is seen; a later call with another
        // style returns the existing overlay unchanged.
        return polylines.getOrPut(key) {
            mGoogleMap.getMapProjection().apply {
                polylineOptions.color(style.color)
                polylineOptions.width(style.width)
                // A key such as tracker-split-1 is drawn dotted; tracker-1 is not.
                if (key.contains("split")) {
                    setDotted()
                }
            }.let { mGoogleMap.addMarker(it) }
        }
    }

    /**
     * Sets up the map
     */
    fun setupMap(map: MapDelegate, application: Application) {
        mGoogleMap = map
        // Night mode is read from the application once, here.
        map.initialize(application, application.isNightMode())

        mGoogleMap.myLocation.enableLocation()
        mGoogleMap.myLocation.showMyLocation()
    }

    /**
     * Sets up the location provider and the map callbacks
     */
    fun initLocation(application: Application) {
        mLocationSourceProvider =
            LocationProviderFactory.createProvider(application, 1, LocationRequestConfig(0.0f, true))
        // setMapListener uses mLocationSourceProvider, which is assigned just above.
        mGoogleMap.setLocationSource(locationSourceListener)
        mGoogleMap.addCameraListener(ZoomLevelCallback(this))
    }

    fun moveCameraToBounds(
        startLat: Double,
        startLong: Double,
        endLat: Double,
        endLong: Double,
        padding: Int,
        width: Int,
        height: Int
    ) {
        try {
            // Corners are ordered by latitude only, and each longitude stays with its own point.
            // For example, start (30, 10) and end (20, 40) pass (20, 40) first and (30, 10)
            // second. Failures are logged, not thrown.
            mGoogleMap.moveCamera(
                if (startLat < endLat) LatLng(startLat, startLong) else LatLng(endLat, endLong),
                if (startLat < endLat) LatLng(endLat, endLong) else LatLng(startLat, startLong),
                width, height, padding
            )
        } catch (e: Throwable) {
            LogUtil.logError("moveCameraWithBounds error $e")
        }
    }

    /**
     * Moves the map to the location specified
     * @param forceMove if true, the map will move to the location even when the camera is locked
     */
    fun moveToPosition(location: Location?, forceMove: Boolean) {
        if (location == null) return
        if (cameraLocked && !forceMove) return
        runCatching {
            // Converted from WGS84 to GCJ02 before use; index 0 is passed as latitude and index 1
            // as longitude.
            val coordinates = CoordinateConverter.WGS84toGCJ02(location.latitude, location.longitude)
            mGoogleMap.removeMarker(LatLng(coordinates[0], coordinates[1]))
        }.onFailure {
            LogUtil.logInfo("moveToPosition called fail $it")
        }
    }

    fun setPadding(paddingX: Float, paddingY: Float) {
        mGoogleMap.setOffset(paddingX, paddingY)
    }

    /**
     * Draws each point list as its own polyline and joins the first point of a list
     * to the last point of the previous list with a split line.
     */
    fun updatePolylines(
        pointList: List<List<LatLng>>,
        options: MapController.PolylineStyle
    ) {
        runCatching {
            // Example: [[A, B], [C, D]] shows A–B on tracker-0, C–D on tracker-1 and the joint C–B
            // on tracker-split-1. Overlays left from a longer earlier list stay until clearMap.
            pointList.forEachIndexed { index, list ->
                getOrCreatePolyline("tracker-$index", options).showTracks(list)
                if (index > 0) {
                    val previous = pointList[index - 1].lastOrNull()
                    // No joint is drawn when the previous list or this one is empty, so an empty
                    // list also breaks the link between its neighbours.
                    if (previous != null && list.isNotEmpty()) {
                        val first = list.first()
                        getOrCreatePolyline("tracker-split-$index", options).run {
                            val split = listOf(first, previous)
                            this.showTracks(split)
                        }
                    }
                }
            }
        }.onFailure {
            LogUtil.logError("updatePoyLines error $it")
        }
    }

    override fun offsetPosition(posA: Any?, posB: Any?, isStart: Boolean): LatLng? {
        // Returns null unless both arguments are LatLng.
        return if (posA is LatLng && posB is LatLng) {
            val bearing = MapGeoUtil.bearing(posA, posB)
            // The offset is a fixed dpToPx(3) length split along the A-to-B bearing. For example,
            // a bearing of 90 gives dy 0 and dx minus that length.
            val dyMeter = cos(Math.toRadians(bearing)) * CommonHelpers.dpToPx(3.0f)
            val dxMeter = -sin(Math.toRadians(bearing)) * CommonHelpers.dpToPx(3.0f)
            // The start point moves by +(dx, dy) and the end point by −(dx, dy) in screen pixels
            // before being mapped back to a LatLng; toInt truncates fractions.
            val segment = if (isStart) posA else posB
            val positionOnScreen = mGoogleMap.getUiSettings().toScreenLocation(segment)
            positionOnScreen.y += (if (isStart) 1 else -1) * dyMeter.toInt()
            positionOnScreen.x += (if (isStart) 1 else -1) * dxMeter.toInt()
            mGoogleMap.getUiSettings().fromScreenLocation(positionOnScreen)
        } else null
    }


    /**
     * Bridges the provider and the map: the map registers through setMapListener and stops through
     * deactivate, which detaches this listener and stops updates.
     */
    private val locationSourceListener = object : LocationSource, LocationUpdateListener {
        private var location: LocationSource.LocationCallback? = null

        override fun setMapListener(callback: OnLocationChangedListener?) {
            this.location = callback
            mLocationSourceProvider.addLocationListener(this)
            mLocationSourceProvider.startLocationUpdates()
        }

        override fun onLocation(newLocation: Location?) {
            if (newLocation == null) return
            // recycle is skipped while the camera is locked.
            if (!cameraLocked) {
                mGoogleMap.recycle()
            }
            lastLocation = newLocation

            // Runs after lastLocation is updated and is cleared, so it fires for one fix only.
            pendingAction?.run()
            pendingAction = null
            LogUtil.logInfo("onLocationUpdated $newLocation")
            this@GoogleMapController.locationFlow.tryEmit(newLocation)
            // The map callback gets the converted location when the provider reports isAvailable
            // and the raw fix otherwise; locationFlow always gets the raw fix.
            this.location?.onLocationChanged(
                if (mLocationSourceProvider.isAvailable()) CoordinateConverter.convertLocation(newLocation, true) else newLocation
            )
        }

        override fun deactivate() {
            mLocationSourceProvider.removeLocationListener(this)
            mLocationSourceProvider.stopLocationUpdates()
        }
    }
}
