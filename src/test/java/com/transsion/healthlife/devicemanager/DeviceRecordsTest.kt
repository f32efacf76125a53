package com.transsion.healthlife.devicemanager

import android.app.Application
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.healthlife.devicemanager.spi.DeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.elvishew.xlog.XLog
import et.AppContextHolder
import android.os.Looper
import androidx.startup.InitializationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Bound-device records, kept on connect (AddDeviceWorker, through the WorkManager that
 * the manifest's start-up provider sets up) and dropped on unbind.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceRecordsTest {
    private val mac = "AA:BB:CC:DD:EE:02"

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        // the connection paths log through XLog, which App sets up; and no watch is left current
        XLog.init()
        DeviceManager.currentClientRef.set(null)
        // Android names the app's default process after the package (WorkManager runs work only there), and
        // creates the manifest's providers before the app starts: the start-up one sets WorkManager up (once a
        // process: a WorkManager set up before throws, and stands)
        app.applicationInfo.processName = app.packageName
        runCatching { Robolectric.buildContentProvider(InitializationProvider::class.java).create() }
    }

    @Test
    fun aConnectedWatchIsSavedToTheHistoryAndUnbindingDropsIt() = runBlocking {
        val spi = DeviceManagerSpi()
        val client = HealthDeviceClient(UnSupportDevice("0x0000000000000000a1b2", "Watch"), mac)
        spi.addQrScanClient(client)
        // collecting before the watch connects: the flow keeps nothing for a late collector
        val added = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { spi.getAddNewDeviceFlow().first { it.mac == mac } }
        spi.getProxyDeviceOperateCallback(client).onConnectChange(mac, ConnectState.STATE_CONNECTED)

        // WorkManager starts AddDeviceWorker on the main thread: the main looper runs while we wait
        val deadline = System.currentTimeMillis() + 20000
        while (!added.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the new watch is reported", added.isCompleted)
        assertEquals(mac, added.getCompleted().mac)
        assertNotNull(HealthDataBase.getInstance().deviceHistoryDao().getByMac(mac))
        assertTrue(spi.getHistoryConnectDeviceSync().any { it?.mac == mac })

        spi.removeConnectedClient(listOf(mac))
        assertFalse(spi.getHistoryConnectDeviceSync().any { it?.mac == mac })
    }

    @Test
    fun autoConnectStopsWhenTheHistoryIsEmptyAndDropsAnUnknownWatch() = runBlocking {
        val dao = HealthDataBase.getInstance().deviceHistoryDao()
        dao.deleteAll()
        DeviceManager.autoConnectEnabled = true
        val stranger = HealthDeviceClient(UnSupportDevice("0x0000000000000000a1b2", "Watch"), mac)
        DeviceManager.realConnect(stranger, ConnectReason.MAINACT_AUTO_CONNECT_TIMER)
        assertFalse(DeviceManager.autoConnectEnabled)

        dao.insertAndReturnId(DeviceHistoryEntity("AA:BB:CC:DD:EE:03", "Other", "Other", "0x0000000000000000a1b2", 1L, 0L))
        DeviceManager.autoConnectingClients[mac] = stranger
        DeviceManager.realConnect(stranger, ConnectReason.MAINACT_AUTO_CONNECT_TIMER)
        assertFalse(DeviceManager.autoConnectingClients.containsKey(mac))
        assertEquals(ConnectState.STATE_INIT, stranger.mConnectState)
    }
}
