package com.transsion.module.sport.maps.lcoation

/** Told when the GPS provider or the location providers are switched on or off. */
interface GpsStatusListener {
    fun onSearchEnabledChanged(gpsEnabled: Boolean, networkEnabled: Boolean)

    fun onGpsStatusChanged(gpsEnabled: Boolean, networkEnabled: Boolean) =
        onSearchEnabledChanged(gpsEnabled, networkEnabled)
}
