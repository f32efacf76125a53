/*
 * Computes the initial bearing between two points and the per-segment lengths of a path, using
 * GeoUtils for distances. SectionEntity holds a running position along a path: segment index,
 * accumulated length and last point. MapPolylineAnimator updates that position while walking the
 * legs.
 */
package com.transsion.module.sport.maps.util

import app.map.view.MapLatLng as LogMessageBuilder
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object MapGeoUtil {

    data class SectionEntity(
        var index: Int = 0,
        var leg: Double = 0.0,
        var points: LogMessageBuilder? = null
    )

    @JvmStatic
    fun bearing(latLng01: LogMessageBuilder, latLng02: LogMessageBuilder): Double {
        val oldLat = Math.toRadians(latLng01.lat)
        val oldLng = Math.toRadians(latLng01.lng)

        val newLat = Math.toRadians(latLng02.lat)
        val newLng = Math.toRadians(latLng02.lng)

        val deltaLng = newLng - oldLng

        val sinValue = sin(deltaLng) * cos(newLat)
        val cosValue = cos(oldLat) * sin(newLat) - sin(oldLat) * cos(newLat) * cos(deltaLng)
        /**
         * Gives the forward azimuth in degrees clockwise from north. Due north gives 0, and due
         * east along the equator gives 90.
         */
        val resDegree = Math.toDegrees(atan2(sinValue, cosValue))

        /**
         * atan2 stays within -180..180, and only an exact 180 takes the else branch. There it is
         * wrapped into [-180, 180): 180 + 180 = 360, % 360 = 0, minus 180 gives -180.
         */
        return if (resDegree >= -180 && resDegree < 180) {
            resDegree
        } else {
            var valueModify = resDegree
            valueModify += 180
            valueModify %= 360
            if (valueModify < 0) {
                valueModify += 360
            }

            valueModify - 180
        }
    }

    @JvmStatic
    fun legDistances(path: List<LogMessageBuilder>, first: LogMessageBuilder?): ArrayList<Double> {
        val res = ArrayList<Double>()
        // The leading leg from first is added only for paths of two or more points. The result
        // then has path.size entries; otherwise it has path.size - 1, which is none for 0 or 1
        // points.
        if (first != null && path.size > 1) {
            res.add(GeoUtils.distanceMeters(first, path.first()))
        }
        path.forEachIndexed { index, prev ->
            if (index < path.size - 1) {
                val next = path[index + 1]
                res.add(GeoUtils.distanceMeters(prev, next))
            }
        }
        return res
    }
}
