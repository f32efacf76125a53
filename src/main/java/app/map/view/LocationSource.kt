/*
 * Declares a location provider that feeds a possibly null Location to a LocationCallback and can
 * be deactivated.
 */
package app.map.view

import android.location.Location
interface LocationSource {
    interface LocationCallback {
        fun onLocationChanged(location: Location?)
    }

    fun setMapListener(googleMapListener: LocationCallback?)

    fun deactivate()
}
