package com.transsion.module.device.view.activity

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.transsion.common.utils.DeviceUtil
import com.transsion.module.device.global.deviceModule
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Remote camera shutter: a watch's camera request reaches DeviceUtil.showCameraNotification.
 * In the foreground it starts the camera action, which the manifest gives to CameraActivity; in the
 * background it posts a notification that opens CameraActivity. With no watch connected the camera
 * screen closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKoinWithTheDeviceModule() {
        // the device module's Koin definitions, as its initializer loads them at the app's start
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(deviceModule)
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    private fun setForeground(foreground: Boolean) {
        val process = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (foreground) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
    }

    @Test
    fun inTheForegroundTheCameraActionOpensCameraActivityWhichClosesWithNoWatch() {
        setForeground(true)
        DeviceUtil.showCameraNotification(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.transsion.healthlife.device.CAMERA", intent.action)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!
        assertEquals(CameraActivity::class.java.name, resolved.activityInfo.name)

        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inTheBackgroundANotificationOpensCameraActivity() {
        setForeground(false)
        DeviceUtil.showCameraNotification(app)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(4353)
        val target = shadowOf(notification.contentIntent).savedIntent
        assertEquals(CameraActivity::class.java.name, target.component!!.className)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
