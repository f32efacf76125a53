package com.transsion.module.health.view.activity

import android.app.Application
import android.os.Looper
import android.view.View
import com.transsion.common.flutter.MainEngineManager
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.emitConnectStateWithMac
import com.transsion.module.health.R
import com.transsion.spi.devicemanager.device.ConnectState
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the blood-oxygen about page, "add a device" asks a signed-out user to sign in and
 * waits for a watch; once one connects, the page hands over to the watch's blood-oxygen chart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BloodOxygenAboutActivityTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
    }

    @After
    fun forgetTheWatch() {
        // the flow replays its last state to every later collector (a device screen opened by a
        // later test would take a replayed disconnect for its own and close): back to no state
        DeviceManager.heartRateFlow.resetReplayCache()
    }

    private fun idle() = repeat(20) {
        looper.idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    @Test
    fun aWatchConnectingOpensTheBloodOxygenChart() {
        MainEngineManager.currentRoute = "id_main"
        val activity = Robolectric.buildActivity(BloodOxygenAboutActivity::class.java).setup().get()
        // the card drops clicks within half a second of the last one
        looper.idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.cv_add_device)!!.performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("login_dialog"))

        runBlocking { emitConnectStateWithMac("AA:BB:CC:DD:EE:56", ConnectState.STATE_CONNECTED) }
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BloodOxygenDataActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)

        val data = Robolectric.buildActivity(BloodOxygenDataActivity::class.java, next).setup().get()
        assertEquals("id_blood_oxygen{\"type\":1}", MainEngineManager.currentRoute)
        assertTrue(data.isFinishing)
    }
}
