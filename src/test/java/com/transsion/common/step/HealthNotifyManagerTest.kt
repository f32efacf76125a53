package com.transsion.common.step

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.transsion.common.R
import com.transsion.common.global.Contants
import com.elvishew.xlog.XLog
import et.AppContextHolder
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The phone's steps saved for today show in the ongoing step notification that the
 * hourly step update posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthNotifyManagerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    @Test
    fun todaysPhoneStepsShowInTheStepNotification() {
        StepTool.saveStep(1, 1500, Contants.getDateFormat().format(Date()))
        HealthNotifyManager.sendTodayTotalNotify(app, 1500)

        val manager = app.getSystemService(NotificationManager::class.java)
        var notification: Notification? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            notification = shadowOf(manager).getNotification(0x2001)
            if (notification != null) break
            Thread.sleep(20)
        }
        assertNotNull(notification)
        val view = notification!!.contentView.apply(app, FrameLayout(app))
        assertEquals("1500", view.findViewById<TextView>(R.id.tvStepNum)!!.text.toString())
    }
}
