package app.map.view

/**
 * A position in degrees that belongs to no map SDK; the map adapters convert it to their own type.
 */
data class MapLatLng(val lat: Double, val lng: Double) {
    val latitude: Double get() = lat
    val longitude: Double get() = lng
}

/**
 * The files of this package name the same position LatLng.
 */
typealias LatLng = MapLatLng
