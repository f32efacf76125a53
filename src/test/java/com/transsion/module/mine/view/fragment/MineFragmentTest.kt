package com.transsion.module.mine.view.fragment

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.elvishew.xlog.XLog
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.view.activity.RunAppBgActivity
import com.transsion.module.mine.R
import com.transsion.module.mine.global.mineModule
import com.transsion.module.mine.view.activity.AboutActivity
import com.transsion.module.mine.view.activity.MessageSettingsActivity
import com.transsion.module.mine.view.activity.PersonActivity
import et.AppContextHolder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The mine tab's entries open their screens; a signed-out user who taps the
 * profile header is asked for the privacy consent first, and agreeing stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init() // App sets the logger up at start
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(mineModule)
        }
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun openMineTab(): Pair<AppCompatActivity, MineFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // the clock of a phone that has been up a while (the header's clicks are debounced)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return activity to tab
    }

    @Test
    fun theEntriesOpenTheirScreens() {
        val (activity, tab) = openMineTab()
        val entries = listOf(
            tab.mBinding.itemAddress to PersonActivity::class.java,
            tab.mBinding.itemQrCode to MessageSettingsActivity::class.java,
            tab.mBinding.itemNickname to AboutActivity::class.java,
            tab.mBinding.itemAvatar to RunAppBgActivity::class.java,
        )
        for ((item, screen) in entries) {
            item.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
    @Test
    fun theHeaderAsksToSignInAgainOnceTheNameIsCleared() {
        val (_, tab) = openMineTab()
        val name = tab.mBinding.viewModel!!.userName
        name.value = "Ann"
        shadowOf(Looper.getMainLooper()).idle()
        name.value = ""
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.mine_login), tab.mBinding.logoutText.text.toString())
    }

    /** Idles the main looper until the check holds: the code under test hops to IO and back. */
    private fun awaitMain(check: () -> Boolean): Boolean {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(20)
        }
        return check()
    }

    @Test
    fun aSignedOutUserIsAskedForConsentBeforeSigningIn() {
        runBlocking { DataStoreUtil.input(app, "key_privacy_policy_click", false) }
        val (activity, tab) = openMineTab()
        tab.mBinding.llIntro.performClick()
        val fm = activity.supportFragmentManager
        assertTrue("the consent dialog comes first", awaitMain { fm.findFragmentByTag("gdpr") != null })

        val gdpr = fm.findFragmentByTag("gdpr") as DialogFragment
        gdpr.dialog!!.findViewById<android.view.View>(R.id.right_button)!!.performClick()
        // the choice is stored on the main dispatcher, then the dialog goes
        assertTrue("the dialog goes once the choice is stored", awaitMain { fm.findFragmentByTag("gdpr") == null })
        assertTrue(runBlocking { DataStoreUtil.output(app, "key_privacy_policy_click", false) })
    }
}
