package com.transsion.module.device.view.activity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import cloud.weather.WeatherServer
import com.elvishew.xlog.XLog
import com.transsion.baselib.net.RetrofitClient
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.HealthApiService
import com.transsion.common.api.UserRepository
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.TestWatch
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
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
 * Weather on the watch: the other settings' weather row opens the city list; the city the
 * user picks comes back, its forecast is fetched from the weather service (the stand-in on this
 * machine, through UserRepository.weatherBaseUrl) and sent to the connected watch (a test watch
 * behind the brand driver).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceWeatherActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val watch = TestWatch()
    private lateinit var server: WeatherServer
    private val defaultBase = UserRepository.weatherBaseUrl

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
        server = WeatherServer()
        UserRepository.weatherBaseUrl = server.url()
        // The API client that the app's first request makes (its host is the one kept under key_url)
        runBlocking {
            DataStoreUtil.input(app, "key_url", "127.0.0.1")
            UserRepository.retrofitInit(app)
        }
        UserRepository.mClient = RetrofitClient.retrofit.create(HealthApiService::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        UserRepository.weatherBaseUrl = defaultBase
        TestWatch.disconnect()
        DeviceManager.getCachedDevices().clear()
        GlobalContext.stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPickedCitysForecastIsSentToTheWatch() {
        val day = 86_400_000L
        server.putCity("lagos", "Lagos, Nigeria", 6.52f, 3.38f,
            WeatherServer.Day(day, 31, 25, 33, 1, "sunny"), WeatherServer.Day(2 * day, 29, 24, 32, 2, "rain"))
        runBlocking { DataStoreUtil.input(app, WeatherDataManager.locateKey, false) }
        val client = watch.connect()
        // a connected watch is one of the bound watches (the settings screen takes its client from them)
        DeviceManager.getCachedDevices().add(client)
        val settings = Robolectric.buildActivity(OtherSettingsActivity::class.java).setup().get()
        settings.handleOperate(HistoryConnectDeviceFunctionEntity(client, 65536, 0, "Weather", null, 0))
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(8193, request.requestCode)
        assertEquals(DeviceWeatherActivity::class.java.name,
            app.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name)

        val picker = Robolectric.buildActivity(DeviceWeatherActivity::class.java, request.intent).setup().get()
        waitFor("the city list") { picker.getCityAdapter()?.a?.isNotEmpty() == true }
        val adapter = picker.getCityAdapter()!!
        adapter.d!!.onItemClick(adapter, View(picker), adapter.a.indexOfFirst { it.cityId == "lagos" })
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        waitFor("the city saved") { runBlocking { WeatherDataManager.getSavedCity(app) }?.cityId == "lagos" }
        // the saved city then reaches the settings screen's list (its weather row names it)
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("the forecast on the watch") { watch.values("sendFutureWeatherInfo").isNotEmpty() }
        assertEquals(WatchTodayWeatherBean("Lagos", 31, 1, 25, 33), watch.values("sendTodayWeatherInfo").single()[0])
        // the service gave two days; the rest of the week repeats the last one, rising a degree a day
        @Suppress("UNCHECKED_CAST")
        val future = watch.values("sendFutureWeatherInfo").single()[0] as List<WatchFutureWeatherBean>
        assertEquals(listOf(24, 24, 25, 26, 27, 28), future.map { it.lowTemperature })
    }
}
