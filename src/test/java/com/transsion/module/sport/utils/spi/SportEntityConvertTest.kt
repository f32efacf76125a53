package com.transsion.module.sport.utils.spi

import android.app.Application
import androidx.room.Room
import app.health.dao.StepRecord
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.spi.sport.ISportTodayDistSpi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Workouts read for the sport homes' totals keep their time, type, distance and calories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportEntityConvertTest {
    private lateinit var db: HealthDataBase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HealthDataBase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun aWatchWorkoutInTheWindowBecomesACommonEntityFieldForField() {
        db.watchSportDao().insertAndReturnId(
            WatchSportListEntity(100_000L, 160_000L, 60, 7, 500, 1200, 85, null, "", openId = "o", did = "d1")
        )
        // no valid time: left out of the window
        db.watchSportDao().insertAndReturnId(
            WatchSportListEntity(110_000L, 120_000L, 0, 7, 0, 10, 1, null, "", openId = "o")
        )
        val read = db.watchSportDao().getBetween(0L, 200_000L).map { (it as StepRecord).watchToCommonEntity() }
        assertEquals(1, read.size)
        val e = read[0]
        assertEquals(ISportTodayDistSpi.SportSource.WATCH, e.source)
        assertEquals(100_000L, e.startTime)
        assertEquals(160_000L, e.endTime)
        assertEquals(60, e.duration)
        assertEquals(7, e.type)
        assertEquals(500, e.steps)
        assertEquals(1200, e.distance)
        assertEquals(85, e.calories)
        assertEquals("d1", e.did)
    }

    @Test
    fun aPhoneWorkoutReadByTimeBecomesACommonEntityFieldForField() {
        db.motionRecordDao().insertAndReturnId(MotionRecordEntity(2).apply {
            mStartTime = 300_000L
            mEndTime = 900_000L
            mDurationInSecond = 600
            mTotalDistance = 2500
            mCalories = 140
            mStepCount = 3000
        })
        val read = db.motionRecordDao().getByTimeRange(0L, 1_000_000L).map { it.mobileToCommonEntity() }
        assertEquals(1, read.size)
        val e = read[0]
        assertEquals(ISportTodayDistSpi.SportSource.MOBILE, e.source)
        assertEquals(300_000L, e.startTime)
        assertEquals(900_000L, e.endTime)
        assertEquals(600, e.duration)
        assertEquals(2, e.type)
        assertEquals(3000, e.steps)
        assertEquals(2500, e.distance)
        assertEquals(140, e.calories)
        assertEquals(0, db.motionRecordDao().getByTimeRange(1_000_000L, 2_000_000L).size)
    }
}
