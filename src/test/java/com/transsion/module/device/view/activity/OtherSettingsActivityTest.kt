package com.transsion.module.device.view.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.common.view.CurrencyDialog
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.module.device.TestWatch
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.global.deviceModule
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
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

    /** The watch's drink-water period is longer than every choice: the period wheel opens on the longest. */
    @Test
    fun aDrinkPeriodLongerThanEveryChoiceOpensTheWheelOnTheLongest() {
        val activity = Robolectric.buildActivity(OtherSettingsActivity::class.java, Intent(app, OtherSettingsActivity::class.java))
            .create().get()
        val client = HealthDeviceClient(SupportDevice(TestWatch()), TestWatch.MAC)
        activity.functionViewModel.drinkWaterBean.value = WatchDrinkWaterBean(true, 8, 0, 3, "240", 0)

        activity.handleOperate(HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity(client, 131072, 0, "", null, 1))
        shadowOf(Looper.getMainLooper()).idle()

        val wheel = activity.supportFragmentManager.fragments.filterIsInstance<CurrencyDialog>().single()
        assertEquals(activity.functionViewModel.drinkWaterPeriodList.size - 1, wheel.bean!!.mDefaultData)
    }
}
