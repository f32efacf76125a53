package com.transsion.dalnolix.qiwo

import android.app.Application
import app.ble.connect.BleConnectionHub
import app.ble.request.SetReminderConfigRequest
import app.bluetooth.task.SetTask
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The watch driver's settings and weather: each request waits in the task queue until the test
 * answers for the watch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HwLordanixDeviceTest {
    private lateinit var taskManager: TaskManager
    private lateinit var device: HwLordanixDevice

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        BleConnectionHub.initialize(app)
        device = HwLordanixDevice(app)
        taskManager = TaskManager.INSTANCE
        // a request in flight keeps every new one in the queue
        taskManager.taskQueue.clear()
        taskManager.currentTask = null
        taskManager.taskBusy = true
    }

    @After
    fun tearDown() {
        taskManager.taskQueue.clear()
        taskManager.taskBusy = false
        RxJavaPlugins.reset()
    }

    /** The watch accepts the queued setting. */
    private fun watchAccepts() {
        val task = taskManager.taskQueue.poll() as SetTask
        task.success = true
        task.complete()
    }

    @Test
    fun aForecastDayReachesTheWatchWithItsLowAsMinimumAndItsHighAsMaximum() {
        device.sendTodayWeatherInfo(WatchTodayWeatherBean("Town", 20, 1, 12, 25))
        device.sendFutureWeatherInfo(mutableListOf(WatchFutureWeatherBean(1, 12, 25)))

        val request = taskManager.taskQueue.poll() as SetReminderConfigRequest
        assertEquals(12, request.items[0].minimumTemperature)
        assertEquals(25, request.items[0].maximumTemperature)
    }

    @Test
    fun fahrenheitAcceptedByTheWatchIsWhatTheQueryReports() {
        device.sendTemperatureFormat(TemperatureFormat.TEMPERATURE_FAHRENHEIT)
        watchAccepts()

        assertEquals(TemperatureFormat.TEMPERATURE_FAHRENHEIT, device.queryTemperatureFormat())
    }

    @Test
    fun theTwentyFourHourClockAcceptedByTheWatchIsWhatTheQueryReports() {
        device.sendTimeFormat(TimeFormat.TIME_FORMAT_24)
        watchAccepts()

        assertEquals(TimeFormat.TIME_FORMAT_24, device.queryTimeFormat())
    }
}
