package app.map.google

import com.google.android.gms.maps.UiSettings

/**
 * The user controls of a Google map: its gestures and its my-location button.
 */
class GoogleUiSettings(private val uiSettings: UiSettings) {

    /** Turns every gesture and the my-location button off: the map only shows. */
    fun disable() {
        uiSettings.setAllGesturesEnabled(false)
        uiSettings.isMyLocationButtonEnabled = false
    }

    fun disableGestures() {
        uiSettings.setAllGesturesEnabled(false)
    }

    fun enableZoomGestures() {
        uiSettings.isZoomGesturesEnabled = true
    }

    fun enableScrollGestures() {
        uiSettings.isScrollGesturesEnabled = true
    }

    fun enableRotateGestures() {
        uiSettings.isRotateGesturesEnabled = true
    }

    /** The my-location button, which centres the map on the location layer's position. */
    fun enableLocation() {
        uiSettings.isMyLocationButtonEnabled = true
    }

    /** The Google map has no separate switch for this: its location layer shows the position. */
    fun showMyLocation() {}

    /** The Google map's location layer has no stale-location handling to turn off. */
    fun disableLocationListenerStaleProcess() {}

    /** The Google map's location layer takes its positions only from the location source. */
    fun disableUpdateLocation() {}
}
