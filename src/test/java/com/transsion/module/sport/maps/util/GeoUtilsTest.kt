package com.transsion.module.sport.maps.util

import app.map.view.MapLatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The track maths: distances, legs, bearings and interpolation between track points. */
class GeoUtilsTest {

    @Test
    fun oneDegreeOfLongitudeOnTheEquatorIsAbout111Km() {
        assertEquals(111_195.0, GeoUtils.distanceMeters(MapLatLng(0.0, 0.0), MapLatLng(0.0, 1.0)), 1.0)
    }

    @Test
    fun legDistancesHaveOneEntryPerLegAndALeadingLegWithAFirstPoint() {
        val path = listOf(MapLatLng(0.0, 0.0), MapLatLng(0.0, 1.0), MapLatLng(0.0, 2.0))
        val legs = MapGeoUtil.legDistances(path, null)
        assertEquals(2, legs.size)
        assertEquals(222_390.0, legs.sum(), 2.0)
        assertEquals(3, MapGeoUtil.legDistances(path, MapLatLng(0.0, -1.0)).size)
        assertEquals(0, MapGeoUtil.legDistances(path.take(1), null).size)
    }

    @Test
    fun bearingAndInterpolation() {
        assertEquals(90.0, MapGeoUtil.bearing(MapLatLng(0.0, 0.0), MapLatLng(0.0, 1.0)), 1e-6)
        assertEquals(0.0, MapGeoUtil.bearing(MapLatLng(0.0, 0.0), MapLatLng(1.0, 0.0)), 1e-6)
        val mid = GeoUtils.interpolate(MapLatLng(0.0, 0.0), MapLatLng(0.0, 2.0), 0.5)
        assertEquals(0.0, mid.lat, 1e-9)
        assertEquals(1.0, mid.lng, 1e-9)
        // coincident points fall back to the linear form
        assertEquals(MapLatLng(1.0, 1.0), GeoUtils.interpolate(MapLatLng(1.0, 1.0), MapLatLng(1.0, 1.0), 0.3))
    }
}
