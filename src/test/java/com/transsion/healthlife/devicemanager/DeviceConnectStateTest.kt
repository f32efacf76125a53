package com.transsion.healthlife.devicemanager

import android.app.Application
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.healthlife.devicemanager.spi.DeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.elvishew.xlog.XLog
import et.AppContextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A watch's connection states, as its driver reports them to the proxy the SPI hands out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceConnectStateTest {
    private val mac = "AA:BB:CC:DD:EE:01"

    @Before
    fun setUp() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        // the connection paths log through XLog, which App sets up; and no watch is left current
        XLog.init()
        DeviceManager.currentClientRef.set(null)
    }

    @Test
    fun connectingThenDisconnectedReachTheClientAndTheStateFlows() = runBlocking {
        val spi = DeviceManagerSpi()
        val client = HealthDeviceClient(UnSupportDevice("0x0000000000000000a1b2", "Watch"), mac)
        spi.addQrScanClient(client)
        val proxy = spi.getProxyDeviceOperateCallback(client)

        proxy.onConnectChange(mac, ConnectState.STATE_CONNECTING)
        assertEquals(ConnectState.STATE_CONNECTING, client.mConnectState)
        assertSame(client, spi.getConnectingDevice())
        withTimeout(5000) { spi.getConnectStateWithMacFlow().first { it.mac == mac && it.connectState == ConnectState.STATE_CONNECTING } }

        proxy.onConnectChange(mac, ConnectState.STATE_DISCONNECTED)
        assertNull(spi.getConnectingDevice())
        assertNull(spi.getConnectedDevice())
        assertEquals(ConnectState.STATE_DISCONNECTED, withTimeout(5000) { spi.getConnectStateFlow().first { it == ConnectState.STATE_DISCONNECTED } })
    }

    @Test
    fun withNoConnectedDeviceNothingIsSupportedAndSyncReportsIt() = runBlocking {
        val spi = DeviceManagerSpi()
        assertFalse(spi.isConnectedDeviceSupported(1))
        assertEquals(0, spi.getConnectedDeviceFunctions())
        assertEquals(com.transsion.spi.devicemanager.device.AsyncDataState.STATE_ASYNC_NO_CONNECTED_DEVICE, spi.asyncData())
    }
}
