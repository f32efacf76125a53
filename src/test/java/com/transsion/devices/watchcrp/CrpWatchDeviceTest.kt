package com.transsion.devices.watchcrp

import android.app.Application
import android.os.Looper
import com.caltenex.ble.CRPBleClient
import com.caltenex.ble.conn.CRPBleConnection
import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback
import et.AppContextHolder
import java.time.Duration
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A CRP watch found by its pid connects through the vendor SDK stand-in; the watch's answer "connected" reaches the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrpWatchDeviceTest {
    private val mac = "AA:BB:CC:DD:EE:01"

    @Test
    fun connectsAndTakesCommands() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity("0x000000040603101010", "", "", "", null, 1, "", "", null, null, null)))
        val supportDevice = local.supportDeviceMap["0x000000040603101010"] as SupportDevice
        assertEquals("Infinix Watch 1", supportDevice.getDeviceName())
        val device = supportDevice.mDelegate as CrpWatchDevice
        val states = mutableListOf<ConnectState>()
        device.setProxy(mac, object : IHealthDeviceOperateProxy {
            override fun onConnectChange(macAddress: String, connectState: ConnectState) {
                states.add(connectState)
            }
        })

        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect(mac, ConnectReason.CLICK_RECONNECT))
        // The first connect after start waits out the 3 s reconnect pause on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val connection = device.mCrpWatchConnection!!
        assertEquals(mac, connection.address)

        // The SDK reports the link as connected (state 2).
        device.onConnectionStateChange(2)
        assertEquals(ConnectState.STATE_CONNECTED, states.last())

        supportDevice.sendDisplayTime(8)
        supportDevice.sendTimeFormat(1)
        assertEquals(8, supportDevice.getDisplayTime())
        assertEquals(1, supportDevice.queryTimeFormat())
    }

    @Test
    fun dialSlotsMapBothWays() {
        val device = ISW32CrpDevice()
        for (slot in 1..6) {
            assertEquals(slot, device.getDialPosition(device.getWatchDialEntity(slot)))
        }
        assertEquals("dial_type_bin", device.getWatchDialEntity(6).dialType)
        // Slot 0 and unknown slots are "other", which goes back to 0.
        assertEquals(0, device.getDialPosition(device.getWatchDialEntity(9)))
    }

    @Test
    fun newMessageRemindIsTheWatchsAnswer() {
        val app = RuntimeEnvironment.getApplication()
        val connection = CrpWatchConnection(ISW32CrpDevice(), false, mac, CRPBleClient.create(app), CoroutineScope(Dispatchers.Default))
        connection.bleConnection = object : CRPBleConnection {
            override fun queryOtherMessageState(callback: CRPDeviceOtherMessageCallback) = callback.onOtherMessage(true)
        }
        // The answer ends the 10 s wait.
        assertEquals(true, runBlocking { withTimeout(5000) { connection.queryNewMessageRemind(connection.scope) } })
    }
}
