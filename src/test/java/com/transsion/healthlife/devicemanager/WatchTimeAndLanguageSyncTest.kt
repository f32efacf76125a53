package com.transsion.healthlife.devicemanager

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.elvishew.xlog.XLog
import com.transsion.module.device.TestWatch
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import et.AppContextHolder
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timechange.TimeChangeRegistry

/**
 * Once a watch reports its link connected through the device manager's proxy, the phone's
 * language goes to it, and later language, time and time-zone changes are synced to it. The watch
 * is a test watch behind the brand driver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchTimeAndLanguageSyncTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val watch = TestWatch()
    private val client = HealthDeviceClient(watch, TestWatch.MAC)
    private val proxy = DeviceManager.createOperateProxy(client)
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        runCatching { WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build()) }
        // App registers the time receiver at start; the locale receiver is the device manager's own,
        // registered with the first connected watch of this application
        app.registerReceiver(TimeChangeRegistry.receiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED).apply {
            addAction(Intent.ACTION_TIME_CHANGED)
        }, Context.RECEIVER_EXPORTED)
        DeviceManager.healthDeviceCallback = null
        DeviceManager.autoConnectingClients[TestWatch.MAC] = client
    }

    @After
    fun tearDown() {
        proxy.onConnectChange(TestWatch.MAC, ConnectState.STATE_DISCONNECTED)
        // the disconnect's state is published on another thread; later tests start with none
        Thread.sleep(200)
        DeviceManager.heartRateFlow.resetReplayCache()
        DeviceManager.autoConnectingClients.clear()
        DeviceManager.getCachedDevices().clear()
        app.unregisterReceiver(TimeChangeRegistry.receiver)
        Locale.setDefault(locale)
    }

    @Test
    fun languageAndTimeChangesReachTheConnectedWatch() {
        Locale.setDefault(Locale.ENGLISH)
        proxy.onConnectChange(TestWatch.MAC, ConnectState.STATE_CONNECTED)
        assertEquals(client, DeviceManager.getConnectedDevice())
        assertEquals(1, watch.values("syncLanguage").size)

        Locale.setDefault(Locale.FRENCH)
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        val synced = watch.values("syncTime").size
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, watch.values("syncLanguage").size)
        assertTrue("the time is synced again", watch.values("syncTime").size > synced)
    }
}
