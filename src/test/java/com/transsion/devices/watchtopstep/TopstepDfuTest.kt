package com.transsion.devices.watchtopstep

import android.app.Application
import android.os.Looper
import app.sdk.FcSdkManager
import app.sdk.FcWatchAdapter
import app.sdk.FirmwareVersionQuery
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.sun.net.httpserver.HttpServer
import com.transsion.common.device.BaseDevice
import com.transsion.common.device.WatchFaceTransListener
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import deviceadapter.AdapterHolder
import et.AppContextHolder
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import melritec.formatCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** For the MelriTec family: a connected Topstep watch is checked for newer firmware and takes it and watch faces through the SDK's DFU manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopstepDfuTest {
    private var server: HttpServer? = null

    @After
    fun release() {
        server?.stop(0)
        FirmwareVersionQuery.checkVersionUrl = "https://melritec.hetangsmart.com/public/checkVersion/v2"
        FcSdkManager.sdk?.component?.bleClient?.getBleDevice("AA:BB:CC:DD:EE:07")?.deviceInfo = null
        AdapterHolder.sAdapter?.disconnect()
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun topstep(): SupportDevice {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity("0x000000040603101016", "", "", "", null, 1, "", "", null, null, null)))
        return local.supportDeviceMap["0x000000040603101016"] as SupportDevice
    }

    /** Connects and waits for the driver's connect set-up, which hands the adapter its firmware listener. */
    private fun connected(): Pair<SupportDevice, FcWatchAdapter> {
        val supportDevice = topstep()
        supportDevice.connect("AA:BB:CC:DD:EE:07", ConnectReason.CLICK_RECONNECT)
        val adapter = (supportDevice.mDelegate as XWatch3E).device as FcWatchAdapter
        idleUntil { adapter.connector.state == FcConnectorState.CONNECTED && adapter.firmwareListener != null }
        return supportDevice to adapter
    }

    @Test
    fun theCheckCallFindsNewerFirmwareAndTheUpdateCallHandsItToTheWatch() {
        val firmware = ByteArray(5000) { it.toByte() }
        // the watch's device info (application version 120) and what the server has (130)
        val watchHex = "40" + "0".repeat(50) + "0120" + "0".repeat(20)
        val newHex = "40" + "0".repeat(50) + "0130" + "0".repeat(20)
        val asked = CopyOnWriteArrayList<String>()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/checkVersion") { ex ->
            asked.add(ex.requestBody.readBytes().decodeToString())
            val answer = """{"errorCode":0,"data":{"hardwareInfo":"$newHex","hardwareUrl":"http://127.0.0.1:${s.address.port}/fw/1.3.bin","hardwareType":"A"}}""".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong()); ex.responseBody.use { it.write(answer) }
        }
        s.createContext("/fw/1.3.bin") { ex -> ex.sendResponseHeaders(200, firmware.size.toLong()); ex.responseBody.use { it.write(firmware) } }
        s.start()
        server = s
        FirmwareVersionQuery.checkVersionUrl = "http://127.0.0.1:${s.address.port}/checkVersion"
        val (supportDevice, adapter) = connected()
        FcSdkManager.sdk!!.component.bleClient.getBleDevice("AA:BB:CC:DD:EE:07").deviceInfo =
            watchHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val check = GlobalScope.async(Dispatchers.IO) { supportDevice.queryOperateState(512, Pair(null, null)) }
        idleUntil { check.isCompleted }
        assertEquals(listOf("hardwareInfo=$watchHex"), asked)
        assertEquals(Triple(3, formatCode(watchHex), formatCode(newHex)), check.getCompleted())
        // the driver's listener, which tells the device manager, seen on its way (the manager's flow drops what
        // collectors earlier tests left do not take)
        val driverListener = adapter.firmwareListener!!
        val seen = CopyOnWriteArrayList<String>()
        adapter.setOnFirmwareUpgradeListener(object : OnFirmwareUpgradeListener by driverListener {
            override fun onFirmwareDownloadStarting() { seen.add("download"); driverListener.onFirmwareDownloadStarting() }
            override fun onFirmwareDownloadComplete() { seen.add("downloaded"); driverListener.onFirmwareDownloadComplete() }
            override fun onUpgradeProgressChanged(progress: Int) { seen.add("$progress"); driverListener.onUpgradeProgressChanged(progress) }
            override fun onUpgradeCompleted() { driverListener.onUpgradeCompleted(); seen.add("completed") }
            override fun onError(code: Int, message: String) { seen.add("error"); driverListener.onError(code, message) }
        })

        val result = GlobalScope.async(Dispatchers.IO) { supportDevice.queryOperateState(1024, Pair(null, null)) }
        idleUntil { result.isCompleted && ("completed" in seen || "error" in seen) }

        assertEquals(listOf("download", "downloaded"), seen.take(2))
        assertTrue(seen.toString(), seen.any { it.toIntOrNull() in 1..99 })
        assertEquals(listOf("100", "completed"), seen.takeLast(2))
    }

    @Test
    fun aWatchFaceGoesToTheWatchWithItsProgressBackToTheDriver() {
        val (supportDevice, adapter) = connected()
        val device = supportDevice.mDelegate as XWatch3E
        val dial = File(RuntimeEnvironment.getApplication().cacheDir, "face.bin").apply { writeBytes(ByteArray(3000) { 7 }) }
        // what the device manager's "set dial bin" operation hands the adapter, seen on its way
        val driverListener = WatchFaceTransListener(device)
        val seen = CopyOnWriteArrayList<String>()

        adapter.sendDialBinFile(dial, object : OnWatchFaceTransListener by driverListener {
            override fun onTransProgressStarting() { seen.add("start"); driverListener.onTransProgressStarting() }
            override fun onTransProgressChanged(progress: Int) { seen.add("$progress"); driverListener.onTransProgressChanged(progress) }
            override fun onTransCompleted() { driverListener.onTransCompleted(); seen.add("completed") }
            override fun onTransError(error: THDError, message: String) { seen.add("error"); driverListener.onTransError(error, message) }
        })
        idleUntil { "completed" in seen || "error" in seen }

        assertEquals("start", seen.first())
        assertTrue(seen.toString(), seen.any { it.toIntOrNull() in 1..98 })
        assertEquals(listOf("99", "completed"), seen.takeLast(2))
        assertEquals("dial_type_bin", device.watchDial?.dialType)
    }

    @Test
    fun aWatchFaceWithTheLinkDownEndsDisconnected() {
        val adapter = (topstep().mDelegate as XWatch3E).device as FcWatchAdapter
        adapter.disconnect()
        val dial = File(RuntimeEnvironment.getApplication().cacheDir, "face.bin").apply { writeBytes(ByteArray(300) { 7 }) }
        val errors = CopyOnWriteArrayList<THDError>()
        adapter.sendDialBinFile(dial, object : OnWatchFaceTransListener {
            override fun onTransProgressStarting() {}
            override fun onTransProgressChanged(progress: Int) { errors.add(THDError.None) }
            override fun onTransCompleted() { errors.add(THDError.None) }
            override fun onTransError(error: THDError, message: String) { errors.add(error) }
            override fun onInstallStateChange(installed: Boolean) {}
        })
        idleUntil { errors.isNotEmpty() }

        assertEquals(listOf(THDError.Disconnected), errors)
    }
}
