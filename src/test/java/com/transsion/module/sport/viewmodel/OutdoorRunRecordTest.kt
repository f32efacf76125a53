package com.transsion.module.sport.viewmodel

import com.transsion.common.utils.waitFor
import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.service.SportStateListener
import com.transsion.module.sport.utils.PaceUpdater
import com.transsion.module.sport.utils.SportTimerCounter
import com.transsion.module.sport.utils.globalApplication
import et.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import sport.databinding.RunningRecordBinding
import sport.databinding.SportRunningRecordBinding2
import com.transsion.module.sport.R
import java.time.Duration

/**
 * An outdoor run as the record screen drives it. Its view model binds the workout
 * service, starts the run, the service's notification pauses it, the stop ends it, and the run is
 * saved as a motion record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutdoorRunRecordTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        globalApplication = app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the record screen's view model lives as long as the service's store
        LocalServiceBinder.viewModelStore.clear()
        // runs started within the same second share a start time
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
    }


    private fun fix(north: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.0 + north
        longitude = 2.0
        accuracy = 5f
        time = System.currentTimeMillis()
    }

    @Test
    fun anOutdoorRunStartedPausedAndEndedIsSavedAsARecord() {
        val intent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, intent).create()
            .startCommand(0, 1).get()
        val binder = service.onBind(intent) as LocalServiceBinder
        val viewModel = ViewModelProvider(
            LocalServiceBinder, ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        )[SportRunningRecordActivityViewModel::class.java]
        // a run (type 1) with no goal, as the countdown's end starts it
        viewModel.setMotionType(1)
        viewModel.serviceConnection.onServiceConnected(ComponentName(app, LocationUpdateService::class.java), binder)
        viewModel.startRecord()
        waitFor("the run to start") { binder.state == 3 }
        val start = binder.recordEntity.mStartTime

        // the filtered GPS track grows by 260 m
        binder.onLocationFiltered(fix(0.0), 130f, true, false)
        binder.onLocationFiltered(fix(0.001), 130f, true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.26", viewModel.distanceText.value)

        // the notification's pause button
        app.sendBroadcast(
            Intent(LocationUpdateService.MOTION_NOTIFY_ACTION).setPackage(app.packageName)
                .putExtra(
                    LocationUpdateService.MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_CHANGE,
                    LocationUpdateService.STATE_CHANGE_ACTION_PAUSE
                )
        )
        waitFor("the pause") { binder.state == 2 && viewModel.pauseState == 2 }

        // the stop button: long enough, so the service ends the run
        viewModel.prepareStopRecord()
        var saved: MotionRecordEntity? = null
        waitFor("the record to be saved") {
            saved = HealthDataBase.getInstance().motionRecordDao().getByTime(start)
            saved != null
        }
        assertNotNull(saved)
        assertEquals(1, saved!!.type)
        assertEquals(260, saved!!.mTotalDistance)
        assertTrue(saved!!.mEndTime >= start)
        waitFor("the screen's end state") { viewModel.pauseState == 0 }
    }

    @Test
    fun aRunUnder200MetresIsNotSaved() {
        val intent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, intent).create()
            .startCommand(0, 1).get()
        val binder = service.onBind(intent) as LocalServiceBinder
        val viewModel = ViewModelProvider(
            LocalServiceBinder, ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        )[SportRunningRecordActivityViewModel::class.java]
        viewModel.setMotionType(1)
        viewModel.serviceConnection.onServiceConnected(ComponentName(app, LocationUpdateService::class.java), binder)
        viewModel.startRecord()
        waitFor("the run to start") { binder.state == 3 }
        val start = binder.recordEntity.mStartTime
        // 194 m rounds down to 190 m
        binder.onLocationFiltered(fix(0.0), 194f, true, false)
        binder.pauseRecord()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.prepareStopRecord()
        // too short: the screen asks first, and the run goes on
        waitFor("the distance dialog") { viewModel.showDistanceDialogEvent.tryReceive().isSuccess }
        assertEquals(2, binder.state)
        binder.stopRecord()
        waitFor("the run to end") { viewModel.pauseState == 0 }
        assertEquals(null, HealthDataBase.getInstance().motionRecordDao().getByTime(start))
    }

    @Test
    fun theScreensPauseButtonPausesTheRunAndItsContinueButtonResumesIt() {
        val intent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, intent).create()
            .startCommand(0, 1).get()
        val binder = service.onBind(intent) as LocalServiceBinder
        val viewModel = ViewModelProvider(
            LocalServiceBinder, ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        )[SportRunningRecordActivityViewModel::class.java]
        viewModel.setMotionType(1)
        viewModel.serviceConnection.onServiceConnected(ComponentName(app, LocationUpdateService::class.java), binder)
        viewModel.startRecord()
        waitFor("the run to start") { binder.state == 3 }
        val binding = SportRunningRecordBinding2.inflate(LayoutInflater.from(app), null, false)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        binding.pauseRecordButton.performClick()
        assertEquals(2, binder.state)
        binding.continueRecordButton.performClick()
        assertEquals(3, binder.state)
        binder.stopRecord()
        waitFor("the run to end") { viewModel.pauseState == 0 }
    }

    @Test
    fun theScreensGpsIconsShowNoGoodSignalWithoutAFixHoweverLongTheRun() {
        val viewModel = ViewModelProvider(
            LocalServiceBinder, ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        )[SportRunningRecordActivityViewModel::class.java]
        val binding = SportRunningRecordBinding2.inflate(LayoutInflater.from(app), null, false) as RunningRecordBinding
        binding.setViewModel(viewModel)
        // ten minutes in, and no GPS fix
        viewModel.runningTimeSeconds.value = 600
        viewModel.gpsAvailable.value = false
        binding.executePendingBindings()
        assertEquals(R.drawable.sport_ic_gps_signal_bad, shadowOf(binding.mboundView12.drawable).createdFromResId)
        assertEquals(R.drawable.sport_ic_gps_signal_off, shadowOf(binding.mboundView14.drawable).createdFromResId)
    }

    @Test
    fun aSecondStartKeepsTheRunningOrPausedRun() {
        val intent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, intent).create()
            .startCommand(0, 1).get()
        val binder = service.onBind(intent) as LocalServiceBinder
        binder.startRecord(1, 60f, null)
        val run = binder.recordEntity
        binder.onLocationFiltered(fix(0.0), 130f, true, false)

        // a second start while the run goes on leaves it as it is
        binder.startRecord(1, 60f, null)
        assertEquals(3, binder.state)
        assertSame(run, binder.recordEntity)
        assertEquals(130, binder.recordEntity.mTotalDistance)

        // and so does one while it is paused
        binder.pauseRecord()
        binder.startRecord(1, 60f, null)
        assertEquals(2, binder.state)
        assertSame(run, binder.recordEntity)
        binder.stopRecord()
    }

    @Test
    fun eachSecondOfTheRunAddsOnePaceSampleHoweverManyListenersThereAre() {
        val intent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, intent).create()
            .startCommand(0, 1).get()
        val binder = service.onBind(intent) as LocalServiceBinder
        binder.startRecord(1, 60f, null)
        // a second listener beside the service's own, as the record screen adds
        binder.listeners.add(object : SportStateListener {
            override fun onStarted(binder: LocalServiceBinder, state: Int) {}
            override fun onPausedChanged(pause: Boolean) {}
            override fun onFinished() {}
            override fun onStepsUpdated(steps: Int) {}
            override fun onLocationReceived(location: Location?) {}
            override fun onDistanceUpdated(distance: Int) {}
            override fun onStopped(binder: LocalServiceBinder, state: Int) {}
        })
        binder.updateDistance(100f)
        // the timer's first tick only takes the clock's reading
        Thread.sleep(500)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        waitFor("one second of the run") { binder.recordEntity.mDurationInSecond > 0 }
        val pace = LocalServiceBinder::class.java.getDeclaredField("paceCalculator")
            .apply { isAccessible = true }.get(binder) as PaceUpdater
        assertEquals(listOf(Pair(1, 100f)), pace.paceSamples.toList())
        binder.stopRecord()
    }

    @Test
    fun theRunsTimerKeepsUpWithTheClockWhenTicksRunLong() {
        val seconds = mutableListOf<Int>()
        val timer = SportTimerCounter(app, { true }, { seconds.add(it) }, CoroutineScope(Dispatchers.Unconfined))
        timer.sync()
        // three ticks of 1.4 s: 4.2 s in all
        repeat(3) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1400))
            timer.sync()
        }
        assertEquals(4, seconds.sum())
    }
}
