package com.transsion.devices.watchtopstep

import android.app.Application
import android.os.Looper
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.transsion.common.device.BaseDevice
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import app.sdk.FcWatchAdapter
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.bean.WatchDialBean
import deviceadapter.AdapterHolder
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A Topstep watch found by its pid connects through the shared link adapter, which starts the
 * MelriTec SDK and opens its link to the watch: the link reports the watch connected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopstepWatchDeviceTest {

    /** The connecting flag and the shared adapter's link are process-wide: released for the tests after this one. */
    @After
    fun release() {
        AdapterHolder.sAdapter?.disconnect()
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
    }

    @Test
    fun connectsThroughTheSharedAdapter() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        // (a connect another test left pending would hold this one back)
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(
            listOf("0x000000040603101016", "0x000000040e03101017").map {
                HealthDeviceOnlineEntity(it, "", "", "", null, 1, "", "", null, null, null)
            }
        )
        val supportDevice = local.supportDeviceMap["0x000000040603101016"] as SupportDevice
        assertEquals("Sample Smart Watch A", supportDevice.getDeviceName())
        val device = supportDevice.mDelegate as XWatch3E
        val states = CopyOnWriteArrayList<ConnectState>()
        device.setProxy("AA:BB:CC:DD:EE:02", object : IHealthDeviceOperateProxy {
            override fun onConnectChange(macAddress: String, connectState: ConnectState) {
                states.add(connectState)
            }
        })

        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect("AA:BB:CC:DD:EE:02", ConnectReason.CLICK_RECONNECT))
        assertTrue(device.device is FcWatchAdapter)
        val end = System.currentTimeMillis() + 10_000
        // the stand-in's link comes up at once on its own thread, so its report may overtake the "connecting" one
        while (ConnectState.STATE_CONNECTED !in states && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(ConnectState.STATE_CONNECTED in states)
        val adapter = device.device as FcWatchAdapter
        assertEquals(FcConnectorState.CONNECTED, adapter.connector.state)
        assertEquals("AA:BB:CC:DD:EE:02", adapter.connector.device?.address)
        // Another Topstep model reuses the adapter the first one made.
        val other = (local.supportDeviceMap["0x000000040e03101017"] as SupportDevice).mDelegate as XWatch3
        assertSame(device.device, other.device)
    }

    @Test
    fun dialSlotsOfTheTwoGenerations() {
        val w4e = XWatch4E()
        assertEquals(5, w4e.toWatchDialEntity(WatchDialBean("dial_type_custom", 2, false)).dialIndex)
        assertEquals(3, w4e.toWatchDialEntity(WatchDialBean("dial_type_in_watch", 3, false)).dialIndex)
        // Unknown types go back as bin dials: slot 6 on the 4E, slot 5 on the 3E.
        val bean = w4e.toWatchDialBean(WatchDialEntity("dial_type_other", 7, false))
        assertEquals("dial_type_bin", bean.dialType)
        assertEquals(6, bean.dialIndex)
        assertEquals(5, XWatch3E().toWatchDialBean(WatchDialEntity("dial_type_other", 7, false)).dialIndex)
    }
}
