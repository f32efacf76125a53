package com.transsion.watchute

import android.app.Application
import android.os.Looper
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.sun.net.httpserver.HttpServer
import com.transsion.baselib.net.RetrofitClient
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.HealthApiService
import com.transsion.common.api.UserRepository
import com.transsion.common.device.BaseDevice
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.healthlife.rtk.RtkUpdateUtil
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.elvishew.xlog.XLog
import et.AppContextHolder
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uteble.UteManager

/** UTE: the update call on a connected UTE watch downloads the image and runs the Realtek DFU; the watch's progress reaches the device manager's flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UteFirmwareUpdateTest {
    private val firmware = ByteArray(5000) { (it * 3).toByte() }
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
        UteManager.sInstance = null
        UteRtkUtils.btServerVersion = null
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun updateRunsThroughTheRealtekDfuAndReportsCompletion() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT")
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/fw/2.0.bin") { ex -> ex.sendResponseHeaders(200, firmware.size.toLong()); ex.responseBody.use { it.write(firmware) } }
        s.start()
        server = s
        UteRtkUtils.btServerVersion = "http://127.0.0.1:${s.address.port}/fw/2.0.bin"
        UteRtkUtils.serverVersion = "2.0"
        // The API client that the app's first request makes.
        runBlocking {
            DataStoreUtil.input(app, "key_url", "127.0.0.1")
            UserRepository.retrofitInit(app)
        }
        UserRepository.mClient = RetrofitClient.retrofit.create(HealthApiService::class.java)

        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity("0x000000040e0310100a", "", "", "", null, 1, "", "", null, null, null)))
        val device = local.supportDeviceMap["0x000000040e0310100a"] as SupportDevice
        device.connect("AA:BB:CC:DD:EE:05", ConnectReason.CLICK_RECONNECT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idleUntil { UteManager.getInstance()?.device != null }

        val seen = java.util.concurrent.CopyOnWriteArrayList<DeviceFirmwareUpdateEntity>() // filled on the update's threads
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { DeviceManager.firmwareUpdateFlow.collect { seen.add(it) } }
        val watch = GattDfuAdapter.getInstance(app)
        watch.close()
        val result = GlobalScope.async(Dispatchers.IO) { device.queryOperateState(1024, Pair(null, null)) }
        // The watch's DFU link comes up (state 527), then the image is handed over and it reports 100 %.
        idleUntil { watch.callback != null }
        val linkCallback = watch.callback!!
        linkCallback.onStateChanged(527)
        // Once the watch has taken the image, the update is reported started (after the download's own "start").
        idleUntil { seen.count { it is DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity } == 2 }
        watch.callback!!.onProgressChanged(DfuProgressInfo().apply { progress = 100 })
        idleUntil { result.isCompleted }

        assertEquals(4, runBlocking { result.await() })
        assertArrayEquals(firmware, File(app.filesDir, "2.0.bin").readBytes())
        collector.cancel()
        assertTrue(seen.first() is DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadStartEntity)
        assertTrue(seen.any { it is DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity })
        assertTrue(seen.last() is DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateCompleteEntity)
    }

    /** An image that can't be downloaded ends the update with the failure code; it doesn't wait for the watch. */
    @Test
    fun aFailedDownloadEndsTheUpdateWithTheFailureCode() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        // the failed download logs through XLog, which App sets up
        XLog.init()
        // a server with no image on it
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.start()
        server = s
        runBlocking {
            DataStoreUtil.input(app, "key_url", "127.0.0.1")
            UserRepository.retrofitInit(app)
        }
        UserRepository.mClient = RetrofitClient.retrofit.create(HealthApiService::class.java)
        val watch = GattDfuAdapter.getInstance(app)
        watch.close()
        val result = GlobalScope.async(Dispatchers.IO) {
            RtkUpdateUtil.update(app, "http://127.0.0.1:${s.address.port}/fw/2.1.bin", "AA:BB:CC:DD:EE:06", "2.1", null)
        }
        idleUntil { watch.callback != null }
        watch.callback!!.onStateChanged(527)
        idleUntil { result.isCompleted }

        assertTrue(result.isCompleted)
        assertEquals(5, runBlocking { result.await() })
    }
}
