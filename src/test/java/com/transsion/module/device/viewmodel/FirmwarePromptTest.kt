package com.transsion.module.device.viewmodel

import android.app.Application
import android.os.Looper
import com.elvishew.xlog.XLog
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.TestWatch
import com.transsion.module.device.bean.FirmwareUpdateBean
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.utils.FirmwareUpdateManager
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The prompt on the device page: a watch with a newer firmware marks the update item, and
 * on the first visit of a day the page prompts again a week after the last prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwarePromptTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // the day's first visit is left unspent for the tests after this one
        runBlocking { DataStoreUtil.input(app, "firmware_update_first_enter_time", "") }
        DeviceManager.currentClientRef.set(null)
        DeviceManager.getCachedDevices().clear()
    }

    @Test
    fun aWeekOldPromptIsShownAgainOnTheFirstVisitOfTheDay() {
        AppContextHolder.sApplication = app
        XLog.init()
        val watch = TestWatch()
        watch.answers["queryFirmwareVersion"] = { Triple(3, "1.0.0", "1.1.0") }
        watch.answers["queryDrinkWaterInfo"] = { WatchDrinkWaterBean(false, 8, 0, 20, 0, 60) }
        val client = watch.connect()
        DeviceManager.getCachedDevices().clear()
        DeviceManager.getCachedDevices().add(client)
        runBlocking {
            // last visited yesterday; prompted for this version eight days ago
            DataStoreUtil.input(app, "firmware_update_first_enter_time", "yesterday")
            FirmwareUpdateManager(app).saveRecord(
                FirmwareUpdateBean(TestWatch.MAC, "1.1.0", false, false, System.currentTimeMillis() - 8 * 86_400_000L))
        }

        val page = DeviceConnectedListViewModel(app)
        page.initData()
        shadowOf(Looper.getMainLooper()).idle()
        page.asyncData(false)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.showFirmwareDialog.value == true) break
            Thread.sleep(10)
        }
        assertEquals(true, page.showFirmwareDialog.value)
        // the update item is marked
        assertEquals(26, (page.connectedDeviceControlList.value!![0] as HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity).viewState)
    }
}
