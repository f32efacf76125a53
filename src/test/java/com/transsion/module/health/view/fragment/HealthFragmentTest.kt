package com.transsion.module.health.view.fragment

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import com.transsion.common.db.entity.PhoneHeartRateEntity
import com.transsion.common.db.entity.SleepBean
import com.transsion.common.db.entity.StepEntity
import com.transsion.common.db.entity.WatchHrvEntity
import com.transsion.common.db.entity.WatchPressureEntity
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.step.StepTool
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.view.BgProcessDialog
import com.transsion.module.health.R
import com.transsion.module.health.global.healthModule
import com.transsion.module.health.view.activity.BloodOxygenAboutActivity
import com.transsion.module.health.view.activity.HeartRateAboutActivity
import com.elvishew.xlog.XLog
import et.AppContextHolder
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The health tab asks for activity recognition to count steps; the rings
 * open the Flutter step page; with no heart-rate or blood-oxygen data yet their cards open the about
 * pages, and the weight card opens the Flutter weight page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthFragmentTest {
    @Before
    fun startKoinWithTheHealthModule() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(healthModule)
        }
        // the tab loads what is stored: no data and no watch left by an earlier test
        Thread {
            runBlocking { DataStoreUtil.input(RuntimeEnvironment.getApplication(), "key_has_connected_devices", false) }
            HealthDataBase.getInstance().clearAllTables()
        }.apply { start(); join() }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    private fun idle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    @Test
    fun theTabAsksForStepsAndItsCardsOpenTheAboutPages() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HealthFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "health:1").commitNow()
        idle()
        val requested = shadowOf(activity).lastRequestedPermission
        assertTrue(requested.requestedPermissions.contains(Manifest.permission.ACTIVITY_RECOGNITION))

        MainEngineManager.currentRoute = "id_main"
        fragment.mBinding.heartRateCard.root.performClick()
        idle()
        assertEquals("id_step", MainEngineManager.currentRoute)

        fragment.mBinding.calorieIndicator.root.performClick()
        idle()
        assertEquals(HeartRateAboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        fragment.mBinding.stepIndicator.root.performClick()
        idle()
        assertEquals(BloodOxygenAboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        MainEngineManager.currentRoute = "id_main"
        fragment.mBinding.weeklyTrend.root.performClick()
        idle()
        assertEquals("id_weight", MainEngineManager.currentRoute)
    }

    /**
     * On a phone whose system type names none of the three systems and where battery optimisation
     * still applies, the tab shows the background-process dialog, and only once.
     */
    @Test
    fun withBatteryOptimisationOnTheTabShowsTheBackgroundProcessDialogOnce() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = HealthFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "health:1").commitNow()
        idle()
        controller.pause().stop().start().resume()
        idle()
        val dialogs = fragment.childFragmentManager.fragments.filterIsInstance<BgProcessDialog>()
        assertEquals(1, dialogs.size)
        assertTrue(dialogs[0].dialog!!.isShowing)
    }

    /** Polls until the page opened (some cards open theirs from a background coroutine). */
    private fun awaitRoute(prefix: String) {
        for (i in 0 until 200) {
            if (MainEngineManager.currentRoute.startsWith(prefix)) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("$prefix not opened: ${MainEngineManager.currentRoute}")
    }

    /** With no watch, sleep, stress and HRV open their pages with the watches to add; menstruation its chart. */
    @Test
    fun withNoWatchTheSleepStressAndHrvCardsOfferAWatchAndTheMenstrualCardOpensItsChart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HealthFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "health:1").commitNow()
        idle()
        fragment.mBinding.healthSummary.root.performClick()
        awaitRoute("id_sleep_des{")
        assertTrue(MainEngineManager.currentRoute.contains("\"isShowAddButton\":true"))
        fragment.mBinding.goalStatus.root.performClick()
        awaitRoute("id_pressure{")
        fragment.mBinding.sportDuration.root.performClick()
        awaitRoute("id_hrv{")
        fragment.mBinding.heartRate.root.performClick()
        awaitRoute("id_menstrual_chart_page")
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    private fun storeStress(value: Int) {
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        HealthDataBase.getInstance().watchPressureDao().save(WatchPressureEntity(today, mutableListOf(value, 0), intervalTime = 60))
    }

    /** The tab loads stored data by itself when its view starts, and a pull-down loads it again. */
    @Test
    fun theTabLoadsStoredDataOnItsOwnAndAPullDownReloadsIt() {
        storeStress(37)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HealthFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "health:1").commitNow()
        val model = fragment.getViewModel()
        assertTrue(waitFor { model.pressureValueLiveData.value == 37 })
        assertTrue(model.pressureTimeLiveData.value!!.isNotEmpty())

        storeStress(55)
        val layout = fragment.mBinding.dampingLayout
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 600f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 600f, 0))
        assertTrue(layout.refreshHelper.isRefreshing)
        assertTrue(waitFor { model.pressureValueLiveData.value == 55 })
        // the header goes back once the refresh's 2.5 s have passed
        assertTrue(waitFor { !layout.refreshHelper.isRefreshing })
        assertFalse(layout.refreshHelper.loadingView.isRunning)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cards show the stored heart rate, SpO2, sleep, stress, HRV and weight, and the rings take the
     * stored steps. Under a named locale (the test's en) the rings' count patterns are empty, so they show no counts;
     * under the default (empty) language the counts show as plain numbers.
     */
    @Test
    fun theCardsShowTheStoredValues() {
        val now = System.currentTimeMillis()
        val db = HealthDataBase.getInstance()
        db.stepDao().insertAndReturnId(StepEntity(StepTool.getTodayDateHour().first, 0, 4321))
        db.phoneHeartRateDao().insert(PhoneHeartRateEntity(now - 60000, 73, true, "", 0))
        db.phoneBloodOxygenDao().insert(PhoneBloodOxygenEntity(now - 60000, 96, true, "", 0))
        db.watchSleepListDao().insert(WatchSleepListEntity(now - 3600000, listOf(SleepBean(0, 455, 455, 2)), "m"))
        storeStress(37)
        db.watchHrvDao().save(WatchHrvEntity(now - 60000, mutableListOf(48), intervalTime = 60))
        db.weightDao().insert(WeightEntity(now - 60000, 62.5f))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HealthFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "health:1").commitNow()
        val wanted = listOf("73", "96", "7", "35", "37", "48", "62.5")
        val rings = fragment.getViewModel().threeCircleLiveData
        waitFor {
            rings.value?.threeCircleSteps == 4321 &&
                texts(fragment.mBinding.root).joinToString("|").let { all -> wanted.all { all.contains(it) } }
        }
        val shown = texts(fragment.mBinding.root)
        for (v in wanted) assertTrue("$v in $shown", shown.any { it.contains(v) })
        val card = fragment.mBinding.heartRateCard
        assertEquals(fragment.getString(R.string.health_step_num, ""), card.stepText.text.toString())
        assertEquals("", card.kcalText.text.toString())
        assertEquals("", card.sportTimeText.text.toString())
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.ROOT)
        try { fragment.updateThreeCircleData(rings.value!!) } finally { Locale.setDefault(saved) }
        assertEquals(fragment.getString(R.string.health_step_num, "4321 /${rings.value!!.stepGoal}"), card.stepText.text.toString())
    }
}
