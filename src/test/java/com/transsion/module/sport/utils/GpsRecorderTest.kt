package com.transsion.module.sport.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import com.transsion.module.sport.service.LocationDataListener
import config.SdkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A workout's GPS recorder as the sport service sets it up: the phone's GPS (Robolectric's
 * location manager) feeds it fixes, and its filter turns them into the track's distance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsRecorderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private class Workout : LocationDataListener {
        val raw = mutableListOf<Location>()
        val distances = mutableListOf<Float>()
        override fun onAccuracyChanged(signal: Int) = Unit
        override fun onLocationFiltered(location: Location, distanceIncrement: Float, accurate: Boolean, gpsloss: Boolean) {
            distances.add(distanceIncrement)
        }
        override fun onLocationChanged(it: Location) {
            raw.add(it)
        }
        override fun onProviderMessage(it: String) = Unit
        override fun onStatusChanged(i: Int, isLastGpsLost: Boolean, isNowGpsLost: Boolean) = Unit
        override fun onGpsLost() = Unit
    }

    private fun start(workout: Workout): GpsRecorder {
        // the debug screen's workout mode off
        SdkConfig.selectedOption = 0
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val recorder = GpsRecorder(workout, app)
        recorder.coroutineScope = CoroutineScope(Dispatchers.Unconfined)
        recorder.distanceTracker.listener = recorder.distanceCallback
        assertTrue(recorder.locationProvider.startLocationUpdates())
        recorder.locationProvider.addLocationListener(recorder.locationListener)
        return recorder
    }

    private fun fix(index: Int, t0: Long, north: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        // about 10 m a step
        latitude = 48.0 + north * index
        longitude = 2.0
        accuracy = 5f
        time = t0 + index * 1000L
    }

    /** A second passes on the phone's clock, then the GPS reports the fix. */
    private fun report(location: Location) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(locationManager).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aStraightRunAddsUpToItsLength() {
        val workout = Workout()
        start(workout)
        val t0 = System.currentTimeMillis()
        for (i in 0 until 12) {
            report(fix(i, t0, 0.00009))
        }
        assertEquals(12, workout.raw.size)
        val total = workout.distances.sum()
        val line = FloatArray(1).also {
            Location.distanceBetween(48.0, 2.0, 48.0 + 0.00009 * 11, 2.0, it)
        }[0]
        assertTrue("filtered distance $total", total > 0f && total <= line + 1f)
    }

    @Test
    fun aJumpFasterThanTheLimitIsHeldBack() {
        val workout = Workout()
        val recorder = start(workout)
        recorder.distanceTracker.maxSpeed = 10f
        val t0 = System.currentTimeMillis()
        for (i in 0 until 6) {
            report(fix(i, t0, 0.00009))
        }
        val before = workout.distances.sum()
        // one fix 1 km away a second later
        report(fix(6, t0, 0.00009).apply { latitude += 0.009 })
        assertEquals(before, workout.distances.sum(), 0.01f)
    }

    /** A pause resets the filter; the way between the pause and the resume is no part of the run. */
    @Test
    fun aPausedRunDoesNotCountTheWayToWhereItResumes() {
        val workout = Workout()
        val recorder = start(workout)
        val t0 = System.currentTimeMillis()
        for (i in 0 until 6) {
            report(fix(i, t0, 0.00009))
        }
        val before = workout.distances.size
        // paused, as the sport service's pauseRecord does
        recorder.distanceTracker.reset()
        // resumed 250 m further on
        for (i in 30 until 36) {
            report(fix(i, t0, 0.00009))
        }
        val resumed = workout.distances.drop(before).sum()
        val line = FloatArray(1).also {
            Location.distanceBetween(48.0 + 0.00009 * 30, 2.0, 48.0 + 0.00009 * 35, 2.0, it)
        }[0]
        assertTrue("distance after the resume $resumed", resumed <= line + 1f)
    }

    @Test
    fun mockFixesAreRejectedOutsideTheDebugModes() {
        val workout = Workout()
        start(workout)
        val mock = fix(0, System.currentTimeMillis(), 0.0).apply { setMock(true) }
        report(mock)
        assertTrue(workout.raw.isEmpty())
    }
}
