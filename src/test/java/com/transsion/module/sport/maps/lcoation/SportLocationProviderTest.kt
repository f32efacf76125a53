package com.transsion.module.sport.maps.lcoation

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.LocationRequestConfig

/**
 * The phone's own GPS as a workout reads it: the factory's system provider, fed by Robolectric's
 * location manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportLocationProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun gpsFixesReachTheWorkoutsListener() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val provider = LocationProviderFactory.createProvider(app, 4, LocationRequestConfig.DEFAULT)
        val received = mutableListOf<Location?>()
        provider.addLocationListener { received.add(it) }

        assertTrue(provider.startLocationUpdates())
        assertTrue(provider.isGpsProviderEnabled())
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566
            longitude = 2.3522
            time = System.currentTimeMillis()
        }
        shadowOf(locationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        assertEquals(48.8566, received[0]!!.latitude, 1e-9)
        assertEquals(2.3522, received[0]!!.longitude, 1e-9)
    }

    @Test
    fun noUpdatesWithoutPermissionOrWithGpsOff() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val provider = LocationProviderFactory.createProvider(app, 4, LocationRequestConfig.DEFAULT)
        // no location permission
        assertFalse(provider.startLocationUpdates())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertFalse(provider.startLocationUpdates())
    }
}
