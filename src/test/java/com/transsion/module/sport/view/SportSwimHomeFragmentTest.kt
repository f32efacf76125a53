package com.transsion.module.sport.view

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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

/** A watch sport's home (swimming) shows the newest swim the watch recorded, and its card opens that workout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportSwimHomeFragmentTest {
    @Test
    fun theNewestSwimIsShownAndItsCardOpensTheWorkout() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        val dao = HealthDataBase.getInstance().watchSportDao()
        dao.deleteAll()
        val start = 1_700_200_000_000L
        dao.insertAndReturnId(WatchSportListEntity(start - 86_400_000L, start - 85_000_000L, 900, 7, 0, 500, 60, null, ""))
        dao.insertAndReturnId(WatchSportListEntity(start, start + 1_200_000L, 1_200, 7, 0, 800, 90, null, ""))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = SportSwimHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(start, home.viewModel.watchRecord.value?.startTime)
        assertEquals(View.VISIBLE, home.mBinding.rootLayout.visibility)

        home.mBinding.cardView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SportWatchDetailActivity::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        val entity = opened.getParcelableExtra<ISportTodayDistSpi.SportCommonEntity>("KEY_WACTH")!!
        assertEquals(start, entity.startTime)
        assertEquals(7, entity.type)
    }
}
