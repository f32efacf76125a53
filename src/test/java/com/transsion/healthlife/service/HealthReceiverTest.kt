package com.transsion.healthlife.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.transsion.baselib.utils.DataStoreUtil
import et.AppContextHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The boot, start and alarm broadcasts, as the manifest delivers them to BootReceiver and HealthReceiver. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthReceiverTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val boot get() = ComponentName(app, BootReceiver::class.java)

    @Before
    fun holdTheApp() {
        AppContextHolder.sApplication = app
    }

    @After
    fun enableBoot() {
        app.packageManager.setComponentEnabledSetting(boot, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0)
    }

    /** The receiver works on a background coroutine: the main looper runs while we wait. */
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
    fun bootSendsTheHealthActionToHealthReceiver() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.transsion.common.HEALTH_ACTION" }
        assertEquals(ComponentName(app, HealthReceiver::class.java), sent.component)
    }

    @Test
    fun theOsBootSignalDisablesBootReceiver() {
        app.sendBroadcast(Intent("com.transsion.common.KOLUN_BOOT_COMPLETE_ACTION").setClass(app, HealthReceiver::class.java))
        assertTrue(waitUntil {
            app.packageManager.getComponentEnabledSetting(boot) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        })
    }

    @Test
    fun theHourlyAlarmClearsRemindersNotSentToday() {
        val nm = app.getSystemService(NotificationManager::class.java)!!
        val notification = Notification.Builder(app, "remind").setSmallIcon(android.R.drawable.stat_notify_more).build()
        nm.notify(8196, notification)
        nm.notify(8193, notification)
        app.sendBroadcast(Intent("com.transsion.common.AlarmReceiver").setClass(app, HealthReceiver::class.java))
        assertTrue(waitUntil { shadowOf(nm).allNotifications.isEmpty() })
    }

    @Test
    fun theHealthActionAfterTheFirstUseStartsTheMainService() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        DataStoreUtil.input(app, "first_use", false)
        try {
            app.sendBroadcast(Intent("com.transsion.common.HEALTH_ACTION").setClass(app, HealthReceiver::class.java))
            var started: Intent? = null
            assertTrue(waitUntil { started = shadowOf(app).nextStartedService; started != null })
            assertEquals(ComponentName(app, MainService::class.java), started!!.component)
        } finally {
            DataStoreUtil.input(app, "first_use", true)
            shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        }
    }
}
