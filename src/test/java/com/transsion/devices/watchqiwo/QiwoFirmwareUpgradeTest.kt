package com.transsion.devices.watchqiwo

import android.app.Application
import com.transsion.dalnolix.qiwo.DeviceUpgradeManager
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import com.transsion.dalnolix.qiwo.bean.DeviceUpgradeInfo
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/** Job 45 for the Qiwo family: the firmware update starts through the Qiwo device and DeviceUpgradeManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiwoFirmwareUpgradeTest {

    private val events = ArrayList<String>()

    private val listener = object : OnFirmwareUpgradeListener {
        override fun onFirmwareDownloadStarting() { events.add("downloadStarting") }
        override fun onFirmwareDownloadProgress(progress: Int) {}
        override fun onFirmwareDownloadComplete() {}
        override fun onUpgradeProgressStarting() {}
        override fun onUpgradeProgressChanged(progress: Int) {}
        override fun onUpgradeAborted() {}
        override fun onUpgradeCompleted() {}
        override fun onError(code: Int, message: String) { events.add("error $code") }
    }

    private fun connectedQiwoDevice(): HwLordanixDevice {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(
            listOf(HealthDeviceOnlineEntity("0x00000002160310101b", "", "", "", null, 1, "", "", null, null, null))
        )
        val supportDevice = local.supportDeviceMap["0x00000002160310101b"] as SupportDevice
        val device = (supportDevice.mDelegate as ItelISWN8).device as HwLordanixDevice
        // the driver's own connect, as BaseWearableDevice issues it (there in a coroutine)
        device.connect("AA:BB:CC:DD:EE:05")
        device.setOnFirmwareUpgradeListener(listener)
        return device
    }

    @After
    fun clearUpgradeInfo() {
        DeviceUpgradeManager.setDeviceUpgradeInfo(null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutUpgradeInfoTheWatchIsUpToDate() {
        val device = connectedQiwoDevice()
        DeviceUpgradeManager.setDeviceUpgradeInfo(null)

        device.sendStartFirmwareUpgrade()

        assertEquals(listOf("error 400"), events)
    }

    @Test
    fun withUpgradeInfoTheDownloadStarts() {
        val device = connectedQiwoDevice()
        DeviceUpgradeManager.setDeviceUpgradeInfo(DeviceUpgradeInfo().apply { firmwares = emptyList() })

        device.sendStartFirmwareUpgrade()

        assertEquals(listOf("downloadStarting"), events)
    }
}
