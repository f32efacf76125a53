/*
 * Streams locations from Google Play services' fused location client to a set of listeners.
 * startLocationUpdates checks location permission, configures one reused high-accuracy request and
 * registers a single callback. That callback forwards the first location of each result to every
 * listener. stopLocationUpdates unregisters the callback, and listeners are managed through the
 * set that getLocationListeners returns.
 */
package com.transsion.healthlife.googlemap

import android.Manifest
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.hasAnyPermission
import com.transsion.module.sport.maps.lcoation.LocationProvider
import com.transsion.module.sport.maps.lcoation.LocationUpdateListener
import java.util.concurrent.CopyOnWriteArraySet
import settings.LocationRequestConfig

class FusedLocationProvider(
    private val context: Context,
    private val locationSettings: LocationRequestConfig,
) : LocationProvider {
    private val fusedLocationClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest = LocationRequest.create()

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Duplicates are ignored, and the callback iterates a snapshot, so listeners can be added or
     * removed while locations are being delivered.
     */
    private val listeners = CopyOnWriteArraySet<LocationUpdateListener>()

    /**
     * Reports true unconditionally; permission is checked only when updates start.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    override fun getLocationListeners(): CopyOnWriteArraySet<LocationUpdateListener> {
        return listeners
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location of a batch is forwarded; an empty batch reaches no listener
            // but is still logged as null.
            val location = if (locationResult.locations.size > 0) {
                locationResult.locations.first()
            } else {
                null
            }
            LogUtil.logInfo("location Change $location")
            location?.let {
                listeners.forEach { listener -> listener.onLocation(it) }
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            LogUtil.logInfo("onLocationAvailability")
        }
    }

    override fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun startLocationUpdates(): Boolean {
        LogUtil.logInfo("location startLocationUpdate")

        // Either permission suffices; with neither, nothing is registered and false is returned.
        if (!context.hasAnyPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            return false
        }

        locationRequest.apply {
            // Updates are requested every 1000 ms and never faster.
            interval = 1000
            fastestInterval = 1000
            smallestDisplacement = locationSettings.smallestDisplacement
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        } // 设置请求位置间的最短距离。

        // Callbacks are delivered on the calling thread's Looper.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
            .addOnSuccessListener {
                LogUtil.logInfo("fused start success")
            }
            .addOnFailureListener {
                LogUtil.logError("fused start failure: ${it.message}")
            }
        // True only means the request was submitted; success or failure is merely logged above.
        return true
    }
}
