package com.transsion.module.sport.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import java.time.Duration
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.module.sport.utils.globalApplication
import com.transsion.spi.sport.ISportTodayDistSpi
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
import sport.databinding.SportActivityShareBinding4
import sport.databinding.SportControlBinding

/**
 * A watch workout: the detail's share button opens the share preview with the workout's
 * card, and a tap on the card shares it as a picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportWatchShareActivityTest {
    // FileProvider keeps each authority's roots for the process: another test's files folder is gone
    @Before
    @After
    fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun theDetailsShareButtonOpensTheCardThatSharesAsAPicture() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        val start = 1_700_200_000_000L
        HealthDataBase.getInstance().watchSportDao().insertAndReturnId(
            WatchSportListEntity(start, start + 600_000L, 600, 5, 800, 0, 90, listOf(100, 140), "", did = "d1")
        )
        val entity = ISportTodayDistSpi.SportCommonEntity(ISportTodayDistSpi.SportSource.WATCH, start, type = 5)
        val detail = Robolectric.buildActivity(
            SportWatchDetailActivity::class.java,
            Intent(app, SportWatchDetailActivity::class.java).putExtra("KEY_WACTH", entity)
        ).setup().get()
        settle()
        // the title bar's share icon
        (detail.mBinding.mTitleBar as SportControlBinding).leftButton.performClick()
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(SportWatchShareActivity::class.java.name, open.component!!.className)

        val share = Robolectric.buildActivity(SportWatchShareActivity::class.java, open).setup().get()
        settle()
        val card = share.supportFragmentManager.findFragmentByTag("share") as SportShareFragment<*>
        share.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        // the card's click debounce counts from boot: the phone has been up for more than 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.mBinding.cardContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun aMountainRunsCardShowsItsDistanceAndCalories() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        val start = 1_700_300_000_000L
        // sport type 8, mountain running: a watch sport with a distance
        val record = WatchSportListEntity(start, start + 600_000L, 600, 8, 800, 2000, 90, listOf(100, 140), "", did = "d1")
        val share = Robolectric.buildActivity(
            SportWatchShareActivity::class.java,
            Intent(app, SportWatchShareActivity::class.java).putExtra("data", record)
        ).setup().get()
        settle()
        val card = share.supportFragmentManager.findFragmentByTag("share") as SportWatchShareActivity.SportWatchMontainShareFragment
        val content = card.mBinding.frameContainer.getChildAt(0)
            .getTag(androidx.databinding.library.R.id.dataBinding) as SportActivityShareBinding4
        assertEquals(View.VISIBLE, content.distanceText.visibility)
        assertEquals(View.VISIBLE, content.caloriesText.visibility)
    }
}
