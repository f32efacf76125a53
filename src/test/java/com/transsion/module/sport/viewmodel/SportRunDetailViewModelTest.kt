package com.transsion.module.sport.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.OneKmRecord
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 12: the running detail screen's model shows the saved record whose start time it is given. */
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
    }
}
