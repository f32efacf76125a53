package com.transsion.module.sport.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.module.sport.utils.globalApplication
import com.transsion.spi.sport.ISportTodayDistSpi
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watch workout detail shows the stored record that the list or the Flutter page names by start time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportWatchDetailActivityTest {
    @Test
    fun aWatchWorkoutOpensWithItsRecordAndHeartRates() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        val start = 1_700_000_000_000L
        HealthDataBase.getInstance().watchSportDao().insertAndReturnId(
            WatchSportListEntity(start, start + 600_000L, 600, 5, 800, 0, 90, listOf(100, 140), "", did = "d1")
        )
        val entity = ISportTodayDistSpi.SportCommonEntity(ISportTodayDistSpi.SportSource.WATCH, start, type = 5)
        val intent = Intent(app, SportWatchDetailActivity::class.java).putExtra("KEY_WACTH", entity)
        val activity = Robolectric.buildActivity(SportWatchDetailActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(start, activity.viewModel.watchRecord.value?.startTime)
        assertEquals(5, activity.viewModel.sportType)
        // the summary pair is (maximum, average)
        assertEquals("140", activity.viewModel.maxHeartRate.value)
        assertEquals("120", activity.viewModel.heartRateText.value)
    }
}
