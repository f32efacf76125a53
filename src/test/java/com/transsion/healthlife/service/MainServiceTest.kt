package com.transsion.healthlife.service

import android.app.Application
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.media.RemoteControlClient
import android.os.Process
import android.service.notification.StatusBarNotification
import app.watch2.WatchConfigCache
import com.transsion.common.db.entity.NotificationAppBean
import com.transsion.common.db.entity.WatchConfigEntity
import com.transsion.common.utils.RemoteMediaUpdateListener
import com.transsion.module.device.TestWatch
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Started as HealthReceiver starts it, the main service runs sticky (no Kolun channel here) and says so while it lives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainServiceTest {
    @After
    fun tearDown() = TestWatch.disconnect()

    @Test
    fun theStartedServiceIsStickyAndKnownToRun() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainService::class.java)
        val controller = Robolectric.buildService(MainService::class.java, intent).create()
        assertTrue(MainService.serviceRunning)
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(intent, 0, 1))
        controller.destroy()
        assertFalse(MainService.serviceRunning)
    }

    /** A posted notification of an app switched on for the watch reaches it as an app reminder; one of a switched-off app doesn't. */
    @Test
    fun aNotificationOfASwitchedOnAppReachesTheConnectedWatch() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        // a MAC of its own: the notification list is kept process-wide, and the settings screens' notification-list test reads the test watch's
        val watch = TestWatch().also { it.connect(MAC) }
        WatchConfigCache.saveConfig(WatchConfigEntity.getDefault(MAC).apply {
            appList.add(NotificationAppBean("com.whatsapp", true))
            appList.add(NotificationAppBean("com.facebook.katana", false))
        })
        val service = Robolectric.buildService(MainService::class.java).create().get()
        for (pkg in listOf("com.whatsapp", "com.facebook.katana")) {
            val notification = Notification.Builder(app, "chat").setContentTitle("Bob").setContentText("hi").build()
            service.onNotificationPosted(
                StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L)
            )
        }
        assertEquals(
            listOf(listOf(WatchPushMessageBean(true, "", "Bob:hi", DeviceMessageEntity.MESSAGE_WHATSAPP, "com.whatsapp"))),
            watch.values("sendPushMessageInfo")
        )
    }

    /** The media listener's play state goes to the connected watch. */
    @Test
    fun thePlayStateReachesTheConnectedWatch() {
        val watch = TestWatch().also { it.connect() }
        RemoteMediaUpdateListener().onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PLAYING, 0L, 0L, 1f)
        RemoteMediaUpdateListener().onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PAUSED, 0L, 0L, 0f)
        assertEquals(listOf(listOf(1), listOf(0)), watch.values("sendMediaControlAction"))
    }

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:88"
    }
}
