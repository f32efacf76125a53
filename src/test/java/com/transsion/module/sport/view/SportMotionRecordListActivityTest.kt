package com.transsion.module.sport.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.module.sport.repository.SportMotionRecordListRepo
import com.transsion.module.sport.view.adapter.MonthHeaderItem
import com.transsion.module.sport.view.adapter.SportMotionRecordListAdapter
import com.transsion.module.sport.view.adapter.SportRecordItem
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The motion record list lists one sport type's records under month headers, newest month first and open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportMotionRecordListActivityTest {
    private fun time(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month, day, 10, 0) }.timeInMillis

    @Test
    fun recordsOfTheTypeAreGroupedByMonth() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        val dao = HealthDataBase.getInstance().watchSportDao()
        // the database outlives each test: records other tests stored would add their months
        dao.deleteAll()
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
        val march = time(2024, Calendar.MARCH, 10)
        val may = time(2024, Calendar.MAY, 3)
        dao.insertAndReturnId(WatchSportListEntity(march, march + 60_000L, 60, 5, 0, 0, 20, null, ""))
        dao.insertAndReturnId(WatchSportListEntity(may, may + 60_000L, 60, 5, 0, 0, 30, null, ""))
        // another type: not listed
        dao.insertAndReturnId(WatchSportListEntity(may + 3_600_000L, may + 3_660_000L, 60, 6, 0, 0, 40, null, ""))
        val intent = Intent(app, SportMotionRecordListActivity::class.java).putExtra("KEY_MOTION", 5)
        val activity = Robolectric.buildActivity(SportMotionRecordListActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val data = (activity.mBinding.mMotionList.adapter as SportMotionRecordListAdapter).data
        val headers = data.filterIsInstance<MonthHeaderItem>()
        assertEquals(2, headers.size)
        assertEquals(Calendar.MAY, headers[0].date.month)
        assertEquals(true, headers[0].isExpanded)
        val shown = data.filterIsInstance<SportRecordItem>().map { it.entity.startTime }
        assertEquals(listOf(may), shown)
    }

    @Test
    fun aMonthsRecordsIncludeThoseOfItsLastDay() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val dao = HealthDataBase.getInstance().watchSportDao()
        dao.deleteAll()
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
        val lastDay = time(2024, Calendar.MARCH, 31)
        dao.insertAndReturnId(WatchSportListEntity(lastDay, lastDay + 60_000L, 60, 5, 0, 0, 20, null, ""))
        val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }.timeInMillis
        val found = runBlocking { SportMotionRecordListRepo.queryOneMonthData(5, march) }
        assertEquals(listOf(lastDay), found.map { it.startTime })
    }
}
