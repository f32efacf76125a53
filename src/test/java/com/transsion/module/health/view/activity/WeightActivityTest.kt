package com.transsion.module.health.view.activity

import android.app.Application
import android.os.Looper
import java.time.Duration
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WeightEntity
import com.transsion.module.health.global.healthModule
import common.WheelDialogFragment
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The weight screen, named by the manifest: it shows the latest stored weight, and its day page
 * the weights stored today; a weight confirmed in its picker reaches the pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightActivityTest {
    @Before
    fun startKoinWithTheHealthModule() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(healthModule)
        }
    }

    @After
    fun dropTheWeights() {
        HealthDataBase.getInstance().weightDao().deleteAll()
        GlobalContext.stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        // the pager lays its pages out in some seconds alone, more on a busy machine
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // time moves on, so that the pagers lay their pages out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theScreenShowsTheStoredWeights() {
        val now = System.currentTimeMillis()
        HealthDataBase.getInstance().weightDao().insert(listOf(WeightEntity(now - 60_000, 71.0f), WeightEntity(now, 72.5f)))

        val weight = Robolectric.buildActivity(WeightActivity::class.java).setup().get()
        waitFor { weight.mBinding.tvWeight.text.toString() == "72.5" }
        assertEquals("72.5", weight.mBinding.tvWeight.text.toString())

        // the day page, once the tab pager has made it: today's two weights
        val day = { weight.dayFragment?.takeIf { it.view != null }?.binding?.viewPager?.adapter }
        waitFor { day()?.itemCount == 2 }
        assertEquals(2, day()!!.itemCount)
    }

    @Test
    fun aConfirmedWeightShowsOnTheWeekPage() {
        val now = System.currentTimeMillis()
        HealthDataBase.getInstance().weightDao()
            .insert(listOf(WeightEntity(now - 2_000, 69.1f), WeightEntity(now - 1_000, 68.3f)))
        val weight = Robolectric.buildActivity(WeightActivity::class.java).setup().get()
        // the week page the screen made is held weakly until the pager asks for it: it is collected
        waitFor { System.gc(); weight.fragmentRefs[1].get() == null }

        weight.mBinding.tbDayWeekMonth.getTabAt(1)!!.view.performClick()
        val week = { weight.weekFragment?.takeIf { it.view != null }?.binding?.viewPager?.adapter }
        waitFor { week()?.itemCount == 2 }
        weight.mBinding.tvWeight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the picker opens on the latest weight, 68.3; confirm stores it again
        val picker = weight.supportFragmentManager.findFragmentByTag("weight_picker_dialog") as WheelDialogFragment
        picker.mBinding.confirmButton.performClick()
        waitFor { week()?.itemCount == 3 }
        assertEquals(3, week()!!.itemCount)
    }
}
