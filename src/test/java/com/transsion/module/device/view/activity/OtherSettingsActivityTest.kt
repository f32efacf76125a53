package com.transsion.module.device.view.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.module.device.global.deviceModule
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
 * The device tab's other settings screen, opened as the connected watch's settings list opens it
 * (an explicit intent that the manifest resolves): it lays out its list, and with no watch connected
 * it closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherSettingsActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKoinWithTheDeviceModule() {
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    @Test
    fun withNoWatchTheOtherSettingsScreenCloses() {
        val intent = Intent(app, OtherSettingsActivity::class.java)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!
        assertEquals(OtherSettingsActivity::class.java.name, resolved.activityInfo.name)

        val activity = Robolectric.buildActivity(OtherSettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.mBinding.recyclerView.layoutManager)
        assertTrue(activity.isFinishing)
    }
}
