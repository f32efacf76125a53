package com.transsion.devices.watchqiwo

import android.app.Application
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A Qiwo watch found by its pid sets up the watch SDK and connects through the Qiwo device class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiwoWatchDeviceTest {

    @Test
    fun connectsThroughTheQiwoDevice() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(
            listOf(HealthDeviceOnlineEntity("0x00000002160310101b", "", "", "", null, 1, "", "", null, null, null))
        )
        val supportDevice = local.supportDeviceMap["0x00000002160310101b"] as SupportDevice
        val watch = supportDevice.mDelegate as ItelISWN8

        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect("AA:BB:CC:DD:EE:03", ConnectReason.CLICK_RECONNECT))
        assertTrue(watch.device is HwLordanixDevice)
    }
}
