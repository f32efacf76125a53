package com.transsion.module.sport.maps.lcoation

/**
 * A location provider that also reports the GPS status (SportLocationProvider).
 */
interface LocationProvider2 : LocationProvider, GpsStatusController {
    fun attachListener(listener: LocationUpdateListener)
}
