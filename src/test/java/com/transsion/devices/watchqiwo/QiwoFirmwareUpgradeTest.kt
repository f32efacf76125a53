package com.transsion.devices.watchqiwo

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.transsion.dalnolix.qiwo.DeviceUpgradeManager
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import com.transsion.dalnolix.qiwo.bean.DeviceUpgradeInfo
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import et.AppContextHolder
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/** For the Qiwo family: the firmware update goes through the Qiwo device and DeviceUpgradeManager to the SiFli update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiwoFirmwareUpgradeTest {

    private val events = CopyOnWriteArrayList<String>()

    private val listener = object : OnFirmwareUpgradeListener {
        override fun onFirmwareDownloadStarting() { events.add("downloadStarting") }
        override fun onFirmwareDownloadProgress(progress: Int) {}
        override fun onFirmwareDownloadComplete() {}
        override fun onUpgradeProgressStarting() {}
        override fun onUpgradeProgressChanged(progress: Int) { events.add("progress $progress") }
        override fun onUpgradeAborted() {}
        override fun onUpgradeCompleted() { events.add("completed") }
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
    fun theDownloadedImagesGoToTheSiFliUpdate() {
        // the firmware server, on this machine: a zip of the update's images
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                for (name in listOf("hcpu.bin", "ctrl.bin")) {
                    z.putNextEntry(ZipEntry(name)); z.write(name.toByteArray()); z.closeEntry()
                }
            }
        }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fw.zip") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
        server.start()
        try {
            val device = connectedQiwoDevice()
            DeviceUpgradeManager.setDeviceUpgradeInfo(DeviceUpgradeInfo().apply {
                firmwares = listOf(DeviceUpgradeInfo.Firmware().apply {
                    url = "http://127.0.0.1:${server.address.port}/fw.zip"
                    md5 = MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }
                })
            })

            device.sendStartFirmwareUpgrade()
            val end = System.currentTimeMillis() + 10_000
            while ("completed" !in events && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(listOf("downloadStarting", "progress 100", "completed"), events)
        } finally {
            server.stop(0)
        }
    }
}
