package com.transsion.module.health.view.fragment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.StepEntity
import com.transsion.healthlife.R
import com.transsion.module.health.view.activity.StepShareActivity
import et.AppContextHolder
import java.time.Duration
import java.util.Calendar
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
import share.StepShareHost
import share.StepShareListener

/** The step pages, hosted by a plain activity with a share action: they show the stored steps and share them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepPagesTest {
    class Host : FragmentActivity(), StepShareHost {
        var listener: StepShareListener? = null
        override fun setShareListener(listener: StepShareListener) {
            this.listener = listener
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fl_share })
        }
    }

    @Before
    fun setUp() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
    }

    @After
    fun dropTheSteps() {
        HealthDataBase.getInstance().stepDao().deleteAll()
    }

    private fun open(page: Fragment): Pair<Host, TextView> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(R.id.fl_share, page).commitNow()
        val steps = page.requireView().findViewById<TextView>(R.id.step_num)!!
        val end = System.currentTimeMillis() + 10_000
        while (steps.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return host to steps
    }

    @Test
    fun theDayPageShowsTodaysStepsAndItsShareActionOpensTheShareScreen() {
        val hour = Calendar.getInstance().apply { set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        HealthDataBase.getInstance().stepDao().insert(listOf(StepEntity(hour.timeInMillis, 1234)))

        val (host, steps) = open(StepDayFragment.newInstance())
        assertEquals("1234", steps.text.toString())

        host.listener!!.shareStepData()
        val share = shadowOf(host).nextStartedActivity
        assertEquals(StepShareActivity::class.java.name, share.component!!.className)
        assertEquals("1234", share.getStringExtra("step_num"))
        assertEquals(true, share.getBooleanExtra("is_day", false))
    }

    @Test
    fun theMonthPageSumsTheMonthsDaysAndSharesTheSumAsText() {
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9) }
        val now = Calendar.getInstance().apply { set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val rows = listOf(StepEntity(first.timeInMillis, 500), StepEntity(now.timeInMillis, 700))
        HealthDataBase.getInstance().stepDao().insert(rows.distinctBy { it.time })
        val expected = rows.distinctBy { it.time }.sumOf { it.step }.toString()

        val (host, steps) = open(StepMonthFragment())
        assertEquals(expected, steps.text.toString())

        host.listener!!.shareStepData()
        assertEquals(expected, shadowOf(host).nextStartedActivity.getStringExtra("step_num"))
    }
}
