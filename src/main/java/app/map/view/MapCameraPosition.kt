package app.map.view

/**
 * The camera state that callers read: its zoom level.
 */
data class MapCameraPosition(val zoom: Float)
