/*
 * Simulates movement for testing by emitting a fake GPS fix about once per second on the main
 * thread, tracing a square 0.01 degrees per side from a fixed start point. The only running state
 * is one coroutine job. Start returns early while that job exists, and stop cancels it and clears
 * the reference so a later start launches a fresh loop that continues from the last point.
 */
package com.transsion.module.sport.maps.lcoation

import config.SdkConfig
import android.location.Location
import android.location.LocationManager
import com.transsion.common.utils.LogUtil
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MockTestLocationProvider : LocationProvider {
    private var locationJob: Job? = null;

    private var lastLocation = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 22.527775
        longitude = 113.939311
    }

    /**
     * Degrees moved per fix, scaled by SdkConfig.scale; for example, a scale of 10 gives 0.0001
     * degrees per tick.
     */
    private val moveStep = 0.00001f * SdkConfig.scale

    private val listeners = CopyOnWriteArraySet<LocationUpdateListener>()
    override fun getLocationListeners(): CopyOnWriteArraySet<LocationUpdateListener> = listeners
    override fun stopLocationUpdates() {
        locationJob?.cancel()
        locationJob = null
    }

    override fun isAvailable(): Boolean = true

    override fun addLocationListener(listener: LocationUpdateListener) {
        LocationProvider.ListenerRegistry.addListenerTo(this, listener)
    }


    override fun startLocationUpdates(): Boolean {
        if (locationJob != null) {
            LogUtil.logInfo("startLocationUpdate return")
            return true
        }
        // The job is launched in a new scope tied to no lifecycle, so only stopLocationUpdates
        // ends it.
        locationJob = CoroutineScope(Dispatchers.Main).launch {

            if (!coroutineContext.isActive) return@launch
            delay(1000)

            while (true) {
                LogUtil.logInfo("MockTestLocationProvider")
                // lastLocation advances once per listener, so with two listeners each tick moves
                // two steps and each listener sees a different point.
                listeners.forEach { listener ->

                    val location = Location(LocationManager.GPS_PROVIDER)

                    // walk around a square whose south-west corner is the start position
                    val minLatitude = 22.527775
                    val maxLatitude = minLatitude + 0.01f
                    val minLongitude = 113.939311
                    val maxLongitude = minLongitude + 0.01f
                    // The square's edges are taken in order: north along the west edge, east along
                    // the north edge, south along the east edge, then west along the south edge.
                    // The start point (minLatitude, minLongitude) matches this first branch, so
                    // movement begins northward.
                    if (lastLocation.latitude <= maxLatitude && lastLocation.longitude <= minLongitude) {
                        location.latitude = lastLocation.latitude + moveStep
                        location.longitude = lastLocation.longitude
                    } else if (lastLocation.latitude >= maxLatitude && lastLocation.longitude <= maxLongitude) {
                        location.longitude = lastLocation.longitude + moveStep
                        location.latitude = lastLocation.latitude
                    } else if (lastLocation.longitude >= maxLongitude && lastLocation.latitude > minLatitude) {
                        location.latitude = lastLocation.latitude - moveStep
                        location.longitude = lastLocation.longitude
                    } else {
                        location.latitude = lastLocation.latitude
                        location.longitude = lastLocation.longitude - moveStep
                    }

                    lastLocation = location
                    listener.onLocation(location)
                }

                // This check runs before the delay so a cancelled job leaves the loop; delay
                // itself also throws CancellationException on cancel.
                if (!coroutineContext.isActive) return@launch
                delay(1000)
            }
        }
        // Always reports success, because the mock needs no permission or provider.
        return true
    }

}
