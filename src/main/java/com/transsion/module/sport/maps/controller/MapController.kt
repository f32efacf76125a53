/*
 * Map operations that GoogleMapController implements, plus PolylineStyle, the color and width
 * applied when an overlay is created.
 */
package com.transsion.module.sport.maps.controller

import android.graphics.Bitmap
import app.map.view.LatLng

interface MapController {
    fun addMarker(latitude: Double, longitude: Double, icon: Bitmap)
    fun offsetPosition(posA: Any?, posB: Any?, isStart: Boolean): LatLng?

    class PolylineStyle(
        val color: Int,
        val width: Float,
    )
}
