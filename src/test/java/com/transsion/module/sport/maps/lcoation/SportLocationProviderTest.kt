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
 * The phone GPS of a workout: the system provider, wrapped as LocationProviderFactory wraps it for
 * GPS-only type 4, hands the fixes of LocationManager on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportLocationProviderTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun provider(useNetwork: Boolean) =
        SportLocationProvider(SystemLocationProvider(app, LocationRequestConfig.DEFAULT, useNetwork), app)

    @Test
    fun gpsFixesReachTheWorkoutListener() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val provider = provider(false)
        val fixes = mutableListOf<Location?>()
        provider.attachListener { fixes.add(it) }
        assertTrue(provider.startLocationUpdates())

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2; longitude = 121.5; time = System.currentTimeMillis()
        }
        shadowOf(manager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
        assertEquals(31.2, fixes[0]!!.latitude, 1e-9)
        assertTrue(provider.isGpsEnabled())
    }

    @Test
    fun withoutLocationPermissionNothingIsRequested() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(provider(true).startLocationUpdates())
    }
}
