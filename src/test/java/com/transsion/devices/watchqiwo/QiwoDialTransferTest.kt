package com.transsion.devices.watchqiwo

import android.app.Application
import android.os.Looper
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import et.AppContextHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** For the Qiwo family: a dial file goes through the Qiwo device to the watch-face push engine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiwoDialTransferTest {

    @Test
    fun aDialFileThatIsNoZipEndsInATransferError() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(
            listOf(HealthDeviceOnlineEntity("0x00000002160310101b", "", "", "", null, 1, "", "", null, null, null))
        )
        val supportDevice = local.supportDeviceMap["0x00000002160310101b"] as SupportDevice
        val device = (supportDevice.mDelegate as ItelISWN8).device as HwLordanixDevice
        device.connect("AA:BB:CC:DD:EE:06")
        val dial = File(app.cacheDir, "dial.bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val errors = ArrayList<String>()

        device.sendDialBinFile(dial, object : OnWatchFaceTransListener {
            override fun onTransProgressStarting() {}
            override fun onTransProgressChanged(progress: Int) {}
            override fun onTransCompleted() { errors.add("completed") }
            override fun onTransError(error: THDError, message: String) { errors.add(error.name) }
            override fun onInstallStateChange(installed: Boolean) {}
        })
        // the unzip runs on a thread of its own and the failure is posted to the main looper
        val end = System.currentTimeMillis() + 5000
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(THDError.Other.name), errors)
    }
}
