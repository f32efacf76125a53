package com.transsion.module.sport.view

import android.app.Application
import android.location.Location
import android.os.Looper
import android.view.ViewRootImpl
import com.google.android.gms.maps.model.LatLng
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.module.sport.maps.controller.FakeMapRenderer
import com.transsion.module.sport.utils.globalApplication
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import track.TrackRecorder
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * A saved run opened in its detail screen, as the program opens it, plays its track on
 * the map (over the maps SDK and a renderer that keeps what it is given): the track's polyline is
 * drawn, then the start and end markers stand at its first and last points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportRunningDetailTrackTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        globalApplication = app
        // what App's start sets up: Koin (the tracker tab takes the screen's model through it)
        GlobalContext.stopKoin()
        startKoin { androidContext(app) }
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
        FakeMapRenderer.install()
    }

    @After
    fun tearDown() {
        FakeMapRenderer.uninstall()
        // the database outlives the test: a later screen would find this run
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
        GlobalContext.stopKoin()
    }

    @Test
    fun aSavedRunPlaysItsTrackBetweenStartAndEndMarkers() {
        val start = 1_700_000_000_000L
        val track = listOf(LatLng(48.0, 2.0), LatLng(48.001, 2.0), LatLng(48.002, 2.001))
        val record = MotionRecordEntity(1).apply {
            mStartTime = start
            mEndTime = start + 600_000
            mDurationInSecond = 600
            mTotalDistance = 250
            mTrackerFilePath = File(app.filesDir, "detail_track.txt").apply { delete() }.path
            TrackRecorder(mTrackerFilePath!!, "filter").run {
                track.forEach { record(Location("gps").apply { latitude = it.latitude; longitude = it.longitude }, 7) }
                close()
            }
        }
        HealthDataBase.getInstance().motionRecordDao().insert(record)
        // the history list's item (a phone run) opens the detail this way
        SportRunningDetailActivity.Starter.start(app, start, false, 1)
        val screen = Robolectric.buildActivity(SportRunningDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        // the window manager tells the app its window shows (Robolectric's does not): the
        // markers' animations play only in a shown window
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)

        // the track animation runs on the clock: the start marker's pop-in, three seconds of
        // track, the end of the marker's loop, the end marker's pop-in
        val end = System.currentTimeMillis() + 60_000
        while (FakeMapRenderer.markers.size < 2) {
            assertTrue("timed out waiting for the markers", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(FakeMapRenderer.polylines.flatten().containsAll(track))
        // each marker stands a few pixels (3 dp) along the track from its point; either may come first
        fun near(a: LatLng, b: LatLng) = abs(a.latitude - b.latitude) < 1e-4 && abs(a.longitude - b.longitude) < 1e-4
        assertEquals(2, FakeMapRenderer.markers.size)
        assertTrue(FakeMapRenderer.markers.any { near(it, track.first()) })
        assertTrue(FakeMapRenderer.markers.any { near(it, track.last()) })
        // leaving the screen gives back its model, which screens share process-wide while one holds it
        screen.pause().stop().destroy()
    }
}
