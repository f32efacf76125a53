package com.transsion.module.sport.utils.spi

import android.app.Application
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.spi.sport.ISportTodayDistSpi
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.ServiceLoader

/** The sport handler that the health pages load: today's steps, distance and calories of the phone's and the watch's workouts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportTodayDistSpiTest {
    @Test
    fun aPhoneAndAWatchWorkoutAddUpAsStepsKilometresAndCalories() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val start = 1_700_000_000_000L
        HealthDataBase.getInstance().motionRecordDao().insert(MotionRecordEntity().apply {
            mStartTime = start; mEndTime = start + 600_000; mDurationInSecond = 600
            mStepCount = 1000; mTotalDistance = 1500; mCalories = 80
        })
        HealthDataBase.getInstance().watchSportDao().upsert(
            WatchSportListEntity(start + 3_600_000, start + 4_200_000, 600, 1, 2000, 2500, 120, null, "AA:BB")
        )

        val spi = ServiceLoader.load(ISportTodayDistSpi::class.java).first()
        assertEquals(Triple(3000, 4.0f, 200), spi.getTodayStepDistCal(start - 1000, start + 86_000_000))
    }
}
