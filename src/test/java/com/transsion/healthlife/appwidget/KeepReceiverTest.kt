package com.transsion.healthlife.appwidget

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The keep-alive receiver, as the manifest registers it, only logs what it is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeepReceiverTest {
    @Test
    fun aBroadcastToTheReceiverIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.transsion.healthlife.KEEP").setClass(app, KeepReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("HealthLife.full").any { it.msg.startsWith("KeepReceiver onReceive") })
    }
}
