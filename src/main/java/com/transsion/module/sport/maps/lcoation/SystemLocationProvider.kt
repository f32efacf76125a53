/*
 * Feeds fixes from the Android LocationManager into its listener set. It requests GPS updates and,
 * when the constructor flag allows, network updates as well. Two LocationListener objects forward
 * every fix unchanged to all listeners, so with both providers active the listeners receive
 * interleaved GPS and network fixes. Stopping removes both objects, whichever of them start
 * actually registered.
 */
package com.transsion.module.sport.maps.lcoation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import annotations.Keep2
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.hasAnyPermission
import java.util.concurrent.CopyOnWriteArraySet
import settings.LocationRequestConfig

internal class SystemLocationProvider(
    mContext: Context,
    mLocationSettings: LocationRequestConfig,
    private val useNetworkProvider: Boolean
) :
    LocationProvider {

    private val context = mContext;
    private val locationSettings = mLocationSettings

    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Kept separate from networkListener so each provider gets its own registration; both forward
     * fixes the same way.
     */
    private val gpsListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listeners.forEach { it.onLocation(location) }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit
    }

    private val networkListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listeners.forEach { it.onLocation(location) }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit
    }

    /**
     * Declared after the listener objects but read only when a fix arrives, by which time
     * construction has finished.
     */
    private val listeners = CopyOnWriteArraySet<LocationUpdateListener>()

    override fun getLocationListeners(): CopyOnWriteArraySet<LocationUpdateListener> = listeners

    override fun stopLocationUpdates() {
        locationManager.removeUpdates(gpsListener)
        locationManager.removeUpdates(networkListener)
    }

    override fun isAvailable(): Boolean = true

    override fun addLocationListener(listener: LocationUpdateListener) {
        LocationProvider.ListenerRegistry.addListenerTo(this, listener)
    }


    @Keep2
    override fun startLocationUpdates(): Boolean {
        // Either coarse or fine permission is enough. Without both, the method returns false
        // without touching the LocationManager.
        val hasLocationPermission = context.hasAnyPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Outcomes: with GPS on, the result is true and GPS updates are requested. With GPS off
        // and network on, the result is true only when useNetworkProvider is set, with network
        // updates. With both off, or with no permission, the result is false.
        var result = true
        if (hasLocationPermission) {
            val hasGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val hasNetworkProvider =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Returns true when GPS is enabled, or when network is enabled and
            // useNetworkProvider is set.
            if (hasGpsProvider || (hasNetworkProvider && useNetworkProvider)) {
                if (hasGpsProvider) {
                    // Updates come every 1000 ms, and locationSettings.minDistance, in metres,
                    // filters out fixes closer than that to the previous one.
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000L,
                        locationSettings.minDistance,
                        gpsListener
                    )
                }

                if (hasNetworkProvider) {
                    if (useNetworkProvider) {
                        locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1000L,
                            locationSettings.minDistance,
                            networkListener
                        )
                    }
                }
            } else {
                LogUtil.logInfo("location:don't have location provider")
                result = false
            }
        } else {
            result = false
        }
        // Calling start again re-requests with the same listener objects, and LocationManager
        // replaces the earlier request for that listener instead of adding a second one.
        return result
    }


}
