package com.transsion.module.health.view.fragment

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.transsion.module.health.view.activity.BloodOxygenAboutActivity
import com.transsion.module.health.view.activity.HeartRateAboutActivity
import android.app.Application
import com.transsion.module.health.global.healthModule
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
 * Job 51: the health tab. The main screen adds HealthFragment under a "health:" key into the view
 * that the Flutter page gives it; the tab binds its cards to HealthViewModel (the health module's Koin
 * definition).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthFragmentTest {
    @Before
    fun startKoinWithTheHealthModule() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(healthModule)
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    private fun showTab(): Pair<FragmentActivity, HealthFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = HealthFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment, "health:1")
            .commitNowAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theTabShowsItsCardsAndSpinsWhileRefreshing() {
        val (_, fragment) = showTab()
        assertNotNull(fragment.binding)
        assertFalse(fragment.viewDestroyed)
        assertTrue(fragment.isStarted)

        fragment.refreshPage(true)
        assertTrue(fragment.animator!!.isStarted)
        fragment.refreshPage(false)
        assertFalse(fragment.animator!!.isStarted)
    }

    @Test
    fun aboutPagesAndTheBackgroundTips() {
        val (activity, fragment) = showTab()
        fragment.openHeartBloodDes("1")
        assertEquals(HeartRateAboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        HealthFragment.openHeartBloodDes(fragment, "2")
        assertEquals(BloodOxygenAboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        HealthFragment.setBgTipsVisible(fragment, false)
        assertTrue(fragment.isBgProcessTipsClosed)
        assertEquals(View.GONE, fragment.mBinding.csBgProcessTopTips.visibility)
    }
}
