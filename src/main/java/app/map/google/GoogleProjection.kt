/*
 * Converts between screen pixels and MapLatLng by reading the map's current projection on each
 * call, so results follow the camera at that moment.
 */
package app.map.google

import android.graphics.Point
import app.map.view.MapLatLng
import app.map.view.MapProjection
import com.google.android.gms.maps.GoogleMap

/**
 * Wraps the projection of a [GoogleMap].
 *
 * 谷歌地图投影的包装
 */
class GoogleProjection(private val googleMap: GoogleMap) : MapProjection {

    fun fromScreenLocation(point: Point) =
        googleMap.projection.fromScreenLocation(point).run { MapLatLng(latitude, longitude) }

    fun toScreenLocation(latLng: MapLatLng): Point =
        googleMap.projection.toScreenLocation(latLng.toLatLng())

}
