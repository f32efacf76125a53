package com.transsion.healthlife.devicemanager

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.healthlife.devicemanager.spi.DeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.elvishew.xlog.XLog
import et.AppContextHolder
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs 24 and 93: bound-device records, kept on connect (AddDeviceWorker) and dropped on unbind. */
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
        runCatching {
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
    }

    @Test
    fun aConnectedWatchIsSavedToTheHistoryAndUnbindingDropsIt() = runBlocking {
        val spi = DeviceManagerSpi()
        val client = HealthDeviceClient(UnSupportDevice("0x0000000000000000a1b2", "Watch"), mac)
        spi.addQrScanClient(client)
        spi.getProxyDeviceOperateCallback(client).onConnectChange(mac, ConnectState.STATE_CONNECTED)

        val added = withTimeout(20000) { spi.getAddNewDeviceFlow().first() }
        assertEquals(mac, added.mac)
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
