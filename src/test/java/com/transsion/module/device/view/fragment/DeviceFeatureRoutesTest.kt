package com.transsion.module.device.view.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.transsion.common.flutter.MainEngineManager
import com.transsion.module.device.TestWatch
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.view.activity.AlarmActivity
import com.transsion.module.device.view.activity.AppMesActivity
import com.transsion.module.device.view.activity.CallInActivity
import com.transsion.module.device.view.activity.CameraActivity
import com.transsion.module.device.view.activity.OtherSettingsActivity
import com.transsion.module.device.view.activity.UteZenActivity
import com.transsion.module.device.view.activity.ZenActivity
import com.transsion.spi.devicemanager.device.HealthDeviceClient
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
 * The connected watch's feature list on the device tab: a tapped feature opens its settings screen
 * or Flutter page, and "find my watch" makes the watch ring. The watch is a test watch
 * behind the brand driver; one with its own do-not-disturb switch gets the UTE screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceFeatureRoutesTest {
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
        TestWatch.disconnect()
        GlobalContext.stopKoin()
    }

    private fun openConnectedPage(): DeviceConnectedFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = DeviceConnectedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun tap(page: DeviceConnectedFragment, client: HealthDeviceClient, operateType: Int) {
        page.itemClickListener.onClick(View(page.requireContext()).apply { tag = "row" },
            HistoryConnectDeviceFunctionEntity(client, operateType, 0, "feature", null, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachFeatureOpensItsScreenAndFindMyWatchRingsIt() {
        val watch = TestWatch()
        val client = watch.connect()
        val page = openConnectedPage()
        val screens = mapOf(64 to CallInActivity::class.java, 16 to AlarmActivity::class.java,
            128 to AppMesActivity::class.java, 256 to ZenActivity::class.java,
            262144 to CameraActivity::class.java, 1073741824 to OtherSettingsActivity::class.java)
        for ((operateType, screen) in screens) {
            tap(page, client, operateType)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(screen.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        }
        for ((operateType, route) in mapOf(1048576 to "id_contact", 4194304 to "id_mes_quick_reply", 2097152 to "id_electron_card")) {
            tap(page, client, operateType)
            assertEquals(route, MainEngineManager.currentRoute)
        }

        tap(page, client, 8)
        assertEquals(1, watch.values("findDevice").size)
    }

    @Test
    fun aWatchWithItsOwnDoNotDisturbSwitchGetsTheUteScreen() {
        val client = TestWatch(noDisturbSwitch = true).connect()
        val page = openConnectedPage()
        tap(page, client, 256)
        assertEquals(UteZenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
