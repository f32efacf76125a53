package com.transsion.module.sport.viewmodel

import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.OneKmRecord
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import track.TrackRecorder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The running detail screen's model shows the saved record whose start time it is given, with its track. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportRunDetailViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theDetailLoadsTheSavedRecordByItsStartTime() {
        AppContextHolder.sApplication = app
        val start = 1_700_000_000_000L
        val record = MotionRecordEntity(1).apply {
            mStartTime = start
            mEndTime = start + 600_000
            mDurationInSecond = 600
            mTotalDistance = 1_500
            mCalories = 90
            oneKmRecords = listOf(OneKmRecord(360, 1, 48.0, 2.0))
            // the run's filtered track, as the workout's GPS recorder writes it: two points, a GPS
            // loss, one point
            mTrackerFilePath = File(app.filesDir, "system_track.txt").path
            TrackRecorder(mTrackerFilePath!!, "filter").run {
                listOf(0.0, 0.001, null, 0.002).forEach { north ->
                    if (north == null) startSegment()
                    else record(Location("gps").apply { latitude = 48.0 + north; longitude = 2.0 }, 7)
                }
                close()
            }
        }
        HealthDataBase.getInstance().motionRecordDao().insert(record)
        val viewModel = SportRunDetailViewModel(app, SavedStateHandle(mapOf("save_state_motion_type" to 1)))
        viewModel.loadRecord(false, start)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.isReady.value) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = viewModel.motionRecordLiveData.value!!
        assertEquals(1_500, shown.mTotalDistance)
        assertEquals(600, shown.mDurationInSecond)
        assertEquals(true, viewModel.isPaused.value)
        assertEquals(360, viewModel.oneKmRecords.value!!.single().mTimeCost)
        assertEquals(1, viewModel.getMotionType())
        assertEquals(listOf(listOf(48.0, 48.001), listOf(48.002)), viewModel.locationSegments.value!!.map { part -> part.map { it.latitude } })
    }
}
