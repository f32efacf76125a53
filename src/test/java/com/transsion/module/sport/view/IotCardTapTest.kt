package com.transsion.module.sport.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.device.channel.DeviceMeasuringResult
import com.elvishew.xlog.XLog
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.ActivityUtil
import com.transsion.healthlife.view.MainActivity
import com.transsion.module.sport.global.OutputSportState
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A card tap: the OS IoT card of heart rate and blood oxygen opens the app, and once its main screen is up,
 * the phone's measuring page opens on the home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IotCardTapTest {
    @Test
    fun theBloodOxygenCardOpensTheMeasuringPageOnTheHomeTab() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        XLog.init()
        // no workout is running (an earlier test's may still be asking to stop)
        OutputSportState.isActive = false
        MainEngineManager.initEngine(app)
        val launched = CopyOnWriteArrayList<Any?>()
        val dart = MethodChannel(FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.getDartMessenger(),
            "com.transsion.healthlife.platform_channel")
        dart.setMethodCallHandler { call, result ->
            when (call.method) {
                "get_device_measuring", "in_ring_sport_page" -> result.success(false)
                "launch_page" -> launched += call.arguments
            }
        }
        val tap = Intent("transsion.intent.action.IOTCARD").putExtra("controlId", "health-bloodOxygen")
        val card = Robolectric.buildActivity(ActionActivity::class.java, tap).setup().get()
        // the main screen comes up
        val main = Robolectric.buildActivity(FragmentActivity::class.java).create()
        ActivityUtil.topActivityRef = WeakReference(main.get())
        main.start().resume()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (launched.isNotEmpty()) break
            Thread.sleep(10)
        }
        dart.setMethodCallHandler(null)

        assertEquals(listOf("""id_phone_measure_heart_blood_page{"fromWay":"IoTCard"}"""), launched.toList())
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val home = started.single { it.component?.className == MainActivity::class.java.name }
        assertEquals(0, home.getIntExtra("index", -1))
        assertTrue(card.isFinishing)
    }

    /** An error reply to the measuring query counts as not measuring: the card's flow goes on. */
    @Test
    fun anErrorReplyToTheMeasuringQueryCountsAsNotMeasuring() {
        val measuring = runBlocking {
            withTimeout(1000) {
                suspendCancellableCoroutine<Boolean> { DeviceMeasuringResult(it).error("1", "no watch", null) }
            }
        }
        assertFalse(measuring)
    }
}
