package com.transsion.module.sport.viewmodel

import android.app.Application
import android.content.Context
import android.location.Location
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.map.view.LatLng
import app.map.view.MapController as MapDelegate
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.maps.controller.GoogleMapController
import com.transsion.module.sport.maps.controller.MapController
import com.transsion.module.sport.utils.CoordinateConverter

/**
 * The model of the map pages (the running map, the record's tracker and its share page): it wraps
 * the map that the page's map view hands over in a GoogleMapController, draws the track from the
 * record's segments, and keeps the map's tips and watermark.
 */
class MapViewModel(application: Application) : AndroidViewModel(application) {
    var mapController: GoogleMapController? = null
        private set
    @JvmField
    val mapReady = MutableLiveData(false)
    val googleServicesAvailable = MutableLiveData(
        runCatching {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS
        }.getOrDefault(false)
    )
    // the page was opened at the end of a workout, so a weak-signal tip may be shown
    var tipsEnabled = false
    // the record lost its GPS signal while running
    var gpsTips = false
    var zoomLevel = 0
        private set
    // the map's tip bar (sport_map_tip_layout): its text, shown while it has one, the weak-signal line and its click
    val tips = MutableLiveData<String>()
    val showTips: LiveData<Boolean> = tips.map { !it.isNullOrEmpty() }
    val showGpsWeak = MutableLiveData(false)
    var tipsAction: (() -> Unit)? = null

    private val trackStyle
        get() = MapController.PolylineStyle(ContextCompat.getColor(getApplication(), R.color.primary_F80), 8f)

    /**
     * centrage: the page was restored, so the camera stays where it was; scaleLevel: the camera
     * follows the runner's position.
     */
    fun setupMap(map: MapDelegate, centrage: Boolean?, scaleLevel: Boolean) {
        val controller = GoogleMapController()
        controller.setupMap(map, getApplication())
        controller.initLocation(getApplication())
        controller.cameraLocked = centrage == true && !scaleLevel
        mapController = controller
        mapReady.value = true
    }

    fun updateWatermark(mapView: View, watermark: View, zoomLevel: Int, style: Int = 1) {
        this.zoomLevel = zoomLevel
        LogUtil.logInfo("updateWatermark $zoomLevel $style")
        // the watermark belongs to a shown map
        watermark.visibility = if (mapView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    fun updateTips(context: Context) {
        if (tipsEnabled && gpsTips) {
            ToastUtil.showToastRes(context, R.string.sport_need_gps)
            gpsTips = false
        }
    }

    /** Draws the running record's segments, whose points are map positions already. */
    fun drawPolyLines(segments: List<List<Any>>?) {
        val points = segments?.map { it.filterIsInstance<LatLng>() } ?: return
        mapController?.updatePolylines(points, trackStyle)
    }

    /** A record's GPS segments as map positions; null when no segment has a point. */
    fun convertSegments(segments: List<List<Location>>?): List<List<LatLng>>? =
        segments?.map { part ->
            part.map {
                val converted = CoordinateConverter.WGS84toGCJ02(it.latitude, it.longitude)
                LatLng(converted[0], converted[1])
            }
        }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }

    /** Moves the camera so that every point shows in the given part of the map. */
    fun clipBounds(points: List<List<LatLng>>, left: Float, top: Float, width: Int, height: Int, padding: Int) {
        val all = points.flatten()
        if (all.isEmpty()) return
        mapController?.run {
            setPadding(left, top)
            moveCameraToBounds(
                all.minOf { it.lat }, all.minOf { it.lng }, all.maxOf { it.lat }, all.maxOf { it.lng },
                padding, width, height
            )
        }
    }

    /** Draws a record's GPS segments and fits the camera to them. */
    fun updatePolyLines(motionType: Int, segments: List<List<Location>>?, width: Int, height: Int) {
        val points = convertSegments(segments) ?: return
        LogUtil.logInfo("updatePolyLines $motionType ${points.size}")
        mapController?.updatePolylines(points, trackStyle)
        clipBounds(points, 0f, 0f, width, height, 0)
    }
}
