/*
 * Computes great-circle geometry on a sphere for points whose lat and lng are read as degrees.
 * centralAngle gives the angle between two points, and distanceMeters scales that angle by the
 * earth radius. interpolate uses the same angle to place a point a fraction of the way along the
 * great circle. All three methods are stateless and convert degrees to radians before any
 * trigonometry.
 */
package com.transsion.module.sport.maps.util

import app.map.view.MapLatLng as LogMessageBuilder
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地理工具类。
 */
object GeoUtils {

    /**
     * Distance is the central angle in radians times this radius, so one degree of arc comes to
     * about 111,195 m.
     */
    private const val EARTH_RADIUS_METERS = 6_371_009.0


    /**
     * 两点中心角（弧度），由 Haversine 公式计算。
     */
    @JvmStatic
    fun centralAngle(from: LogMessageBuilder, to: LogMessageBuilder): Double {
        val lat1 = Math.toRadians(from.lat)
        val lng1 = Math.toRadians(from.lng)
        val lat2 = Math.toRadians(to.lat)
        val lng2 = Math.toRadians(to.lng)

        val dLat = lat1 - lat2
        val dLng = lng1 - lng2

        val sinLat = sin(dLat * 0.5)
        val sinLng = sin(dLng * 0.5)

        // Haversine form 2·asin(√h). Two equator points 1° apart in longitude give h = sin²(0.5°),
        // so the angle is about 0.01745 rad. Squaring makes the order of the arguments irrelevant.
        return 2.0 * asin(sqrt(sinLat * sinLat + cos(lat1) * cos(lat2) * sinLng * sinLng))
    }

    /**
     * 两点距离，单位米。
     */
    @JvmStatic
    fun distanceMeters(from: LogMessageBuilder, to: LogMessageBuilder): Double {
        return centralAngle(from, to) * EARTH_RADIUS_METERS
    }

    /**
     * 大圆插值。当中心角的正弦值过小时退化为经纬度线性插值。
     */
    @JvmStatic
    fun interpolate(from: LogMessageBuilder, to: LogMessageBuilder, ratio: Double): LogMessageBuilder {

        val lat1 = Math.toRadians(from.lat)
        val lng1 = Math.toRadians(from.lng)
        val lat2 = Math.toRadians(to.lat)
        val lng2 = Math.toRadians(to.lng)

        val angle = centralAngle(from, to)
        val sinAngle = sin(angle)
        // When sinAngle is near zero, the slerp weights would divide by it. This happens for
        // coincident points and for nearly opposite ones, so both fall back to blending the
        // degrees linearly.
        if (sinAngle < 1e-6) {
            return LogMessageBuilder(
                from.lat + (to.lat - from.lat) * ratio,
                from.lng + (to.lng - from.lng) * ratio,
            )
        }

        // With ratio 0 the weights are a = 1 and b = 0, which yields from; with ratio 1 the result
        // is to.
        val a = sin((1.0 - ratio) * angle) / sinAngle
        val b = sin(ratio * angle) / sinAngle

        val x = a * cos(lat1) * cos(lng1) + b * cos(lat2) * cos(lng2)
        val y = a * cos(lat1) * sin(lng1) + b * cos(lat2) * sin(lng2)
        val z = a * sin(lat1) + b * sin(lat2)
        val resLat = atan2(z, sqrt(x * x + y * y))
        val resLon = atan2(y, x)

        return LogMessageBuilder(
            Math.toDegrees(resLat),
            Math.toDegrees(resLon)
        )
    }

}
