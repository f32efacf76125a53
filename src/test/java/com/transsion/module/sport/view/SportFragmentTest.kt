package com.transsion.module.sport.view

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.transsion.module.sport.R
import com.transsion.module.sport.flutter.FlutterMethodHandler
import com.transsion.module.sport.global.feature.FeatureFactory
import et.AppContextHolder
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sport tab shows its sport-type tabs in the default order, and the order the Flutter
 * page sends back ("set_sport_sort_result") replaces the tabs and is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
    }

    private fun idle() {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun titles(fragment: SportFragment): List<String> {
        val tabs = fragment.requireBinding().mTabLayout
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun tabsFollowTheDefaultOrderThenTheOrderFlutterSends() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val defaults = FeatureFactory.DefaultSportTabConfig().defaultTabOrder()
            .map { app.getString(FeatureFactory.createTabData(it).title) }
        assertEquals(defaults, titles(fragment))
        assertEquals(app.getString(R.string.sport_outdoor_running), titles(fragment)[0])

        var reply: Any? = null
        val result = object : MethodChannel.Result {
            override fun success(r: Any?) { reply = r }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        }
        FlutterMethodHandler().onMethodCall(
            MethodCall("set_sport_sort_result", listOf(2, 0, 7)), result, app, MethodChannel(null, "test")
        )
        idle()
        assertEquals(true, reply)
        assertEquals(
            listOf(R.string.sport_outdoor_cycling, R.string.sport_Walk, R.string.sport_swim).map { app.getString(it) },
            titles(fragment)
        )
        assertEquals(listOf(2, 0, 7), runBlocking { FeatureFactory.outPutHomeSportTabList() })
    }
}
