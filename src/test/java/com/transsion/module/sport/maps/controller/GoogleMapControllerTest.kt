package com.transsion.module.sport.maps.controller

import com.transsion.common.utils.waitFor
import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.transsion.common.db.HealthDataBase
import com.transsion.module.sport.R
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.utils.globalApplication
import com.transsion.module.sport.view.SportRunningMapFragment
import com.transsion.module.sport.view.SportRunningRecordActivity
import com.transsion.module.sport.view.SportRunningRecordFragment
import com.transsion.module.sport.view.widget.CountDownAnimatorFragment
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sport.databinding.SportRunningRecordBinding2

/**
 * The running screen's map, through the maps SDK's own MapView and GoogleMap over a
 * renderer that keeps what it is given. The run's filtered fixes are drawn as the track's polyline
 * and the camera follows the runner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleMapControllerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        globalApplication = app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocalServiceBinder.viewModelStore.clear()
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
        FakeMapRenderer.install()
    }

    @After
    fun tearDown() = FakeMapRenderer.uninstall()


    private fun fix(north: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.0 + north
        longitude = 2.0
        accuracy = 5f
        time = System.currentTimeMillis()
    }

    @Test
    fun theRunningMapDrawsTheTrackAndFollowsTheRunner() {
        val serviceIntent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, serviceIntent).create().get()
        val binder = service.onBind(serviceIntent) as LocalServiceBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationUpdateService::class.java), binder)
        val activity = Robolectric.buildActivity(
            SportRunningRecordActivity::class.java,
            Intent(app, SportRunningRecordActivity::class.java).putExtra("key_motion_type", 1)
                .putExtra("key_source", SportRunningRecordActivity.Companion.Source.OTHER)
        ).setup().get()
        val fragments = activity.supportFragmentManager
        // the countdown ends and the run starts
        waitFor("the countdown") { fragments.findFragmentById(R.id.sport_run_record_fragment_container) is CountDownAnimatorFragment }
        (fragments.findFragmentById(R.id.sport_run_record_fragment_container) as CountDownAnimatorFragment).onFinish!!()
        waitFor("the run to start") { binder.state == 3 }
        // the record screen's map button
        waitFor("the record screen") { fragments.findFragmentById(R.id.sport_run_record_fragment_container) is SportRunningRecordFragment }
        val record = fragments.findFragmentById(R.id.sport_run_record_fragment_container) as SportRunningRecordFragment
        (record.binding as SportRunningRecordBinding2).stopRecordButton.performClick()
        // the map view's map is ready on the next pass of the main looper
        waitFor("the map screen") {
            (fragments.findFragmentById(R.id.sport_run_record_fragment_container) as? SportRunningMapFragment)?.view != null
        }
        shadowOf(Looper.getMainLooper()).idle()

        binder.onLocationFiltered(fix(0.0), 0f, true, false)
        binder.onLocationFiltered(fix(0.001), 111f, true, false)
        waitFor("the track") { FakeMapRenderer.polylines.firstOrNull()?.size == 2 }
        assertEquals(listOf(LatLng(48.0, 2.0), LatLng(48.001, 2.0)), FakeMapRenderer.polylines[0])
        waitFor("the camera") { FakeMapRenderer.cameraUpdates.last() == listOf("newLatLng", LatLng(48.001, 2.0)) }
        binder.stopRecord()
        waitFor("the run to end") { !OutputSportState.isActive }
    }
}
