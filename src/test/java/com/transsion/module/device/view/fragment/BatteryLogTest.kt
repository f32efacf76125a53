package com.transsion.module.device.view.fragment

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.TestWatch
import com.transsion.module.device.global.deviceModule
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The battery log: a battery reading the connected watch reports reaches the device tab's
 * connected page through the battery log collector, which shows it (a charging watch shows the
 * charging label instead).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryLogTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
    }

    @After
    fun tearDown() {
        DeviceManager.batteryFlow.resetReplayCache()
        TestWatch.disconnect()
        GlobalContext.stopKoin()
    }

    @Test
    fun theWatchsBatteryReadingIsShownThenItsCharging() {
        TestWatch().connect()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = DeviceConnectedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        DeviceManager.sendBattery(DeviceBatteryEntity(TestWatch.MAC, 85, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("85%", page.mBinding.batteryText.text.toString())

        DeviceManager.sendBattery(DeviceBatteryEntity(TestWatch.MAC, 101, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(com.transsion.module.device.R.string.device_battery_charging), page.mBinding.batteryText.text.toString())
    }
}
