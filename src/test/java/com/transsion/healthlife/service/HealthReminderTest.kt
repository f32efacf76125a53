package com.transsion.healthlife.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.transsion.common.R
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.global.Contants
import com.transsion.common.step.KolunStep
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.kolun.living.KolunLiving
import com.transsion.module.health.global.WholePlanManager
import et.AppContextHolder
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The weight-record alarm and the yesterday-steps sync, as the alarms deliver them to
 * HealthReceiver. Runs in the `plan` execution: the Kolun step source it sets up keeps a collector
 * of the goal flow for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthReminderTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun holdTheApp() {
        AppContextHolder.sApplication = app
        XLog.init()
    }

    private fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun theWeightAlarmOfAPlanShowsTheWeightReminder() {
        val plans = HealthDataBase.getInstance().wholePlanDao()
        val day = 24 * 3_600_000L
        val now = System.currentTimeMillis()
        // a plan saved earlier, with no exercise day today: the manager reads it from the database
        plans.deleteAll()
        WholePlanManager.clear()
        plans.insert(WholePlanEntity(now - day, now + 13 * day, emptyList()))
        try {
            val nm = app.getSystemService(NotificationManager::class.java)!!
            app.sendBroadcast(Intent("com.transsion.healthlife.RECORD_WEIGHT_ALARM_ACTION").setClass(app, HealthReceiver::class.java))
            assertTrue(waitUntil { shadowOf(nm).getNotification(0x2008) != null })
            val view = shadowOf(nm).getNotification(0x2008).contentView.apply(app, FrameLayout(app))
            assertEquals(app.getString(R.string.common_weight_notification), view.findViewById<TextView>(R.id.tv_sport_plan)!!.text.toString())
        } finally {
            plans.deleteAll()
            WholePlanManager.clear()
        }
    }

    @Test
    fun theYesterdayStepsSyncSavesTheOsCountsOfEachHourWithSteps() {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val date = Contants.getDateFormat().format(yesterday.time)
        // the OS step service's counts of yesterday, hour by hour
        KolunLiving.daySteps[date] = IntArray(24).also { it[7] = 1200; it[18] = 350 }
        // on a phone whose OS counts the steps, the step source is a KolunStep
        val source = StepUtil::class.java.getDeclaredField("mStepObj").apply { isAccessible = true }
        val before = source.get(null)
        StepUtil.mStepObj = KolunStep(app)
        val steps = HealthDataBase.getInstance().stepDao()
        val start = HealthCalculator.getMillisAtHour(0, date)
        val end = HealthCalculator.getMillisAtHour(23, date)
        try {
            app.sendBroadcast(Intent("com.transsion.healthlife.KOLUN_YESTERDAY_STEPS_SYNC_ACTION").setClass(app, HealthReceiver::class.java))
            assertTrue(waitUntil { steps.getBetween(start, end).size == 2 })
            assertEquals(listOf(7 to 1200, 18 to 350), steps.getBetween(start, end).map { it.getHour() to it.step }.sortedBy { it.first })
        } finally {
            KolunLiving.daySteps.clear()
            steps.deleteBetween(start, end)
            source.set(null, before)
        }
    }
}
