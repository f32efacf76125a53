package com.transsion.module.device.viewmodel

import android.app.Application
import android.os.Looper
import com.elvishew.xlog.XLog
import com.transsion.common.db.entity.City
import com.transsion.common.flutter.MainEngineManager
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.module.device.TestWatch
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.ServiceLoader

/**
 * Other settings and the device tab: the connected-device view model reads the history
 * and the connected watch from the device manager the program finds through ServiceLoader. With no
 * watch bound, the history comes back empty and the load is marked complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceConnectedListViewModelTest {

    @Test
    fun withNoWatchTheHistoryIsEmptyAndComplete() {
        val viewModel = DeviceConnectedListViewModel(
            RuntimeEnvironment.getApplication(),
            ServiceLoader.load(IDeviceManagerSpi::class.java).first()
        )
        viewModel.initData()
        viewModel.asyncData(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, viewModel.historyDeviceList.value!!.size)
        assertTrue(viewModel.isDataComplete.value!!)
    }

    /** The device page's list ends with the untying row, which stays out of the full list behind it. */
    @Test
    fun theUntyingRowStaysOutOfTheFullList() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        XLog.init()
        val watch = TestWatch()
        watch.answers["queryDrinkWaterInfo"] = { WatchDrinkWaterBean(false, 8, 0, 20, 0, 60) }
        DeviceManager.getCachedDevices().add(watch.connect())
        try {
            val page = DeviceConnectedListViewModel(app)
            page.initData()
            shadowOf(Looper.getMainLooper()).idle()
            page.asyncData(false)
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (page.connectedDeviceControlList.value!!.isNotEmpty()) break
                Thread.sleep(10)
            }
            assertTrue(page.connectedDeviceControlList.value!!.last() is HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity)
            assertFalse(page.deviceControlAllList.any { it is HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity })
        } finally {
            DeviceManager.currentClientRef.set(null)
            DeviceManager.getCachedDevices().clear()
        }
    }

    /** Dart reports both AI services stopped, and the watch's AI features are marked expired. */
    @Test
    fun bothAiServicesStoppedMarkTheAiServiceExpired() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        XLog.init()
        MainEngineManager.initEngine(app)
        val dart = MethodChannel(FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.dartMessenger,
            "com.transsion.healthlife.platform_channel")
        dart.setMethodCallHandler { call, result ->
            assertEquals("get_ai_service_expiration_date", call.method)
            result.success(mapOf("expire_at" to 1_700_000_000_000L, "service_state" to 3,
                "picture_expire_at" to 1_700_000_000_000L, "picture_service_state" to 3))
        }
        val deviceManager = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
        val viewModel = DeviceConnectedListViewModel(app, deviceManager)

        runBlocking { viewModel.getAiServiceExpirationDate() }
        shadowOf(Looper.getMainLooper()).idle()

        val expired = deviceManager.getIsAiserviceExpiredFlow() as MutableSharedFlow<Boolean>
        assertEquals(listOf(true), expired.replayCache)
        assertTrue(viewModel.aiServiceAvailable.value!!)
        expired.resetReplayCache()
        dart.setMethodCallHandler(null)
    }

    /** A page, and a client of the watch for its rows; no list is laid out yet. */
    private fun pageWith(watch: TestWatch): Pair<DeviceConnectedListViewModel, HealthDeviceClient> {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        XLog.init()
        val client = HealthDeviceClient(SupportDevice(watch), TestWatch.MAC)
        return DeviceConnectedListViewModel(app, ServiceLoader.load(IDeviceManagerSpi::class.java).first()) to client
    }

    private fun row(client: HealthDeviceClient, operateType: Int) =
        HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity(client, operateType, 0, "", null, 2)

    /** The chosen city names the weather row, whatever row ends the list. */
    @Test
    fun aChosenCityNamesTheWeatherRow() {
        val (page, client) = pageWith(TestWatch())
        // nine rows before the other settings, then weather and camera control
        repeat(9) { page.deviceControlAllList.add(row(client, 512)) }
        val weather = row(client, 65536)
        val camera = row(client, 262144)
        page.deviceControlAllList.add(weather)
        page.deviceControlAllList.add(camera)

        page.updateCity(City("1", "Paris, France"))

        assertEquals("Paris", weather.subTitle)
        assertNull(camera.subTitle)
    }

    /** A drink-water period longer than the longest choice selects the longest. */
    @Test
    fun aDrinkPeriodLongerThanEveryChoiceSelectsTheLongest() {
        val watch = TestWatch()
        watch.answers["queryDrinkWaterInfo"] = { WatchDrinkWaterBean(true, 8, 0, 20, 0, 240) }
        val (page, client) = pageWith(watch)
        page.deviceControlList.value = listOf(row(client, 131072))

        runBlocking { page.handleDrinkWater(client) }

        assertEquals(page.drinkWaterPeriodList.size - 1, page.selectedDrinkWaterIndex)
    }
}
