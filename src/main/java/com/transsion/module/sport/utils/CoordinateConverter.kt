/*
 * Shifts WGS84 coordinates into GCJ-02, but only for points inside at least one GeoBounds western
 * bound and outside every eastern bound. WGS84toGCJ02 runs the region check first and returns the
 * input unchanged when the check fails. convertLocation applies that to a Location and writes the
 * result into a new Location object.
 */
package com.transsion.module.sport.utils

import android.location.Location

object CoordinateConverter {

    @JvmStatic
    fun WGS84toGCJ02(latitude: Double, longitude: Double): DoubleArray {
        // Outside the region the pair passes through untouched, so (lat, lon) in gives the same
        // (lat, lon) out.
        if (!isRegionSupportDegrade(latitude, longitude)) {
            return doubleArrayOf(latitude, longitude)  // 直接返回原坐标
        }

        val A = 6378245.0
        val EE = 0.00669342162296594323
        val pi = Math.PI

        fun transformLat(x: Double, y: Double): Double {
            return -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(kotlin.math.abs(x)) +
                    (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0 +
                    (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0 +
                    (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0
        }

        fun transformLon(x: Double, y: Double): Double {
            return 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(kotlin.math.abs(x)) +
                    (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0 +
                    (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0 +
                    (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0
        }

        // Both polynomials use offsets from the fixed origin (lon 105, lat 35). In both calls x is
        // the longitude offset and y is the latitude offset.
        val dLat = transformLat(longitude - 105.0, latitude - 35.0)
        val dLon = transformLon(longitude - 105.0, latitude - 35.0)
        val radLat = latitude / 180.0 * pi
        var magic = Math.sin(radLat)
        // magic becomes 1 - EE·sin²(lat). At the equator sin is 0, so magic and sqrtMagic are both
        // 1 and the scale depends only on A and EE.
        magic = 1 - EE * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        // Turns the raw polynomial offsets into degrees by dividing by the ellipsoid's arc length
        // per radian at this latitude: the meridian for latitude and the parallel, scaled by
        // cos(lat), for longitude.
        val dLatFinal = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * pi)
        val dLonFinal = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * pi)

        val mgLat = latitude + dLatFinal
        val mgLon = longitude + dLonFinal

        // Index 0 is latitude and index 1 is longitude. convertLocation reads them in that order.
        return doubleArrayOf(mgLat, mgLon)
    }

    // 是不是有些地区需要做偏移

    fun isRegionSupportDegrade(latitude: Double, longitude: Double): Boolean {
        val inWesternBounds = GeoBounds.westernBounds.any { bound ->
            longitude in bound.minLongitude..bound.maxLongitude &&
                    latitude in bound.minLatitude..bound.maxLatitude
        }

        val inEasternBounds = GeoBounds.easternBounds.any { bound ->
            longitude in bound.minLongitude..bound.maxLongitude &&
                    latitude in bound.minLatitude..bound.maxLatitude
        }

        // A point matched by both a western and an eastern bound is excluded. With no western
        // match the result is false whatever the eastern check gives.
        return inWesternBounds && !inEasternBounds
    }

    @JvmStatic
    fun convertLocation(location: Location, copy: Boolean): Location {
        val latLng = WGS84toGCJ02(location.latitude, location.longitude)
        // With copy=true the new Location carries only the provider, so time, accuracy and other
        // fields are not kept. With copy=false the copy constructor keeps them. Either way the
        // passed Location is not modified here.
        val converted = if (copy) Location(location.provider) else Location(location)

        converted.apply {
            latitude = latLng[0]
            longitude = latLng[1]
        }

        return converted
    }
}
