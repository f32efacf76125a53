package com.transsion.module.mine.view.activity

import android.app.Application
import android.os.Looper
import com.transsion.module.mine.viewmodel.AboutViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The about page; ten taps on the app icon within two seconds open the debug screen by
 * its action, fewer open nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutActivityTest {
    @Before
    fun startKoinWithTheMineModule() {
        val app = RuntimeEnvironment.getApplication()
        // the view model's definition from the mine module; a Koin left started by an earlier test goes first
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(module { viewModel { AboutViewModel(get()) } })
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    @Test
    fun tenQuickTapsOnTheIconOpenTheDebugScreen() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // the clock of a phone that has been up a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        repeat(9) { about.mBinding.ivIconApp.performClick() }
        assertNull(shadowOf(about).nextStartedActivity)

        about.mBinding.ivIconApp.performClick()
        val debug = shadowOf(about).nextStartedActivity
        assertEquals("com.transsion.healthlife.DebugActivity", debug.action)
        assertEquals(about.packageName, debug.getPackage())
    }
}
