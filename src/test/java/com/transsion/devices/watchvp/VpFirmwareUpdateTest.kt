package com.transsion.devices.watchvp

import android.app.Application
import app.download.DownloadApi
import app.ota.OtaController
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.model.settings.OadSetting
import com.sun.net.httpserver.HttpServer
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import et.AppContextHolder
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A VP watch's firmware check and update: the SDK's OAD checker asks the update server (here on this machine), downloads and checks the file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpFirmwareUpdateTest {
    private val firmware = ByteArray(3000) { (it * 7).toByte() }
    private val queries = mutableListOf<String>()
    private var server: HttpServer? = null
    private val sdk = VPOperateManager.getInstance()

    private fun md5(data: ByteArray) = MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) }

    /** The update server: version 1.0.2 of device 42, with the given MD5; or no server at all. */
    private fun device(md5: String?): VpWatchDevice {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        VPOperateManager.mContext = app
        sdk.otaListener = null
        if (md5 != null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val base = "http://127.0.0.1:${s.address.port}"
            s.createContext("/api/Version/GetVersionForSport") { ex ->
                queries.add(ex.requestURI.query)
                val body = ("{\"Version3\":{\"DeviceType\":\"42\",\"NewVersion\":\"1.0.2\",\"NewMD5\":\"$md5\"," +
                    "\"NewUrl\":\"$base/fw/42.zip\",\"NewSize\":\"${firmware.size}\",\"Des\":\"fixes\"}}").toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            s.createContext("/fw/42.zip") { ex -> ex.sendResponseHeaders(200, firmware.size.toLong()); ex.responseBody.use { it.write(firmware) } }
            s.start()
            server = s
            DownloadApi.baseUrl = "$base/api/"
        } else {
            DownloadApi.baseUrl = "http://127.0.0.1:9/api/"
        }
        val pid = "0x00000002130310100f"
        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity(pid, "", "", "", null, 1, "", "", null, null, null)))
        WatchVpConnection.deviceAddress = "AA:BB:CC:DD:EE:42"
        WatchVpConnection.oadSetting = OadSetting("AA:BB:CC:DD:EE:42", "1.0.1", "0", 42, false)
        return (local.supportDeviceMap[pid] as SupportDevice).mDelegate as VpWatchDevice
    }

    private fun <T> Deferred<T>.awaitIdling(until: () -> Boolean = { isCompleted }): Deferred<T> {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return this
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun firmwareDownloadedCheckedAndHandedToTheWatchUpdate() {
        val device = device(md5(firmware))
        val result = GlobalScope.async(Dispatchers.IO) { device.queryOperateState(1024, Pair(null, null)) }
        result.awaitIdling { sdk.otaListener != null }
        assertTrue(queries.single().contains("devicetype=42"))
        assertArrayEquals(firmware, File(sdk.otaFile).readBytes())
        assertEquals(UpdateUtil.firmwarePath, sdk.otaFile)

        val ota = sdk.otaListener as OtaController.OtaListener
        ota.onOtaStarted()
        ota.onProgress(50f)
        ota.onOtaStopped()
        assertEquals(4, runBlocking { result.await() })
    }

    @Test
    fun firmwareWithAnotherMd5IsNotSentToTheWatch() {
        val device = device("0123456789abcdef0123456789abcdef")
        val result = GlobalScope.async(Dispatchers.IO) { device.queryOperateState(1024, Pair(null, null)) }
        assertEquals(5, runBlocking { result.awaitIdling().await() })
        assertNull(sdk.otaListener)
    }

    @Test
    fun updateWithoutTheServerFails() {
        val device = device(null)
        val result = GlobalScope.async(Dispatchers.IO) { device.queryOperateState(1024, Pair(null, null)) }
        assertTrue(result.awaitIdling().isCompleted)
        assertEquals(5, runBlocking { result.await() })
    }

    @Test
    fun versionCheckReportsTheServerVersionOrFails() {
        val device = device(md5(firmware))
        val found = GlobalScope.async(Dispatchers.IO) { device.queryOperateState(512, Pair(null, null)) }
        assertEquals(Triple(3, "1.0.1", "1.0.2"), runBlocking { found.awaitIdling().await() })

        val offline = device(null)
        val failed = GlobalScope.async(Dispatchers.IO) { offline.queryOperateState(512, Pair(null, null)) }
        assertEquals(Triple(2, "1.0.1", ""), runBlocking { failed.awaitIdling().await() })
    }
}
